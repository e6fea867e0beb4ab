/*
 * Tests the mod through ExampleHost, loading it once for the class with standard error captured.
 * Each test builds its own host around that shared item. The compass target is never read
 * directly: findTarget works it out from the distances reported in chat at three far corners.
 * Events are triggered by teleporting near the target and using the item again. They are checked
 * through chat, blocks, block entities and the world's effect log.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitedex.RandomEventCompass;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/* The mod as the example host loads it, and the item used as the example's commands use it. */
class ExampleHostTest {
    /**
     * Far enough that each corner used in findTarget lies beyond the target on every axis, so no
     * absolute value in the Manhattan distance changes sign.
     */
    static final int FAR = 100_000;
    static class_1792 item;
    static String log;

    @BeforeAll
    static void load() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Standard error is redirected for the load only, so log holds just what was written to it
        // during the load.
        System.setErr(new PrintStream(captured, true));
        try {
            item = ExampleHost.load();
        } finally {
            System.setErr(err);
        }
        log = captured.toString();
    }

    @Test
    void modLoadsWithItsItemInTheFunctionalTab() {
        class_1792 registered = class_7923.field_41178.entries.get(class_2960.method_60655(RandomEventCompass.MOD_ID, "mitedex"));
        assertEquals(1, registered.maxCount);
        assertSame(registered, item);
        assertEquals("Random Event Compass", item.getName().getString());
        assertTrue(log.contains("Random Event Compass Mod initialized successfully!"), log);
        assertTrue(log.contains("Client Initializer loaded"), log);
    }

    /** The distance the compass reports with the player standing at x y z. */
    static int reportedDistance(ExampleHost host, int x, int y, int z) {
        host.command("tp " + x + " " + y + " " + z);
        host.use();
        // The newest chat message has to end with "location N blocks away!".
        Matcher distance = Pattern.compile("location (\\d+) blocks away!$").matcher(last(host, 1));
        assertTrue(distance.find(), last(host, 1));
        return Integer.parseInt(distance.group(1));
    }

    /** Finds the target from three Manhattan distances, read far outside its range. */
    static class_2338 findTarget(ExampleHost host) {
        int low = reportedDistance(host, -FAR, -FAR, -FAR);
        int east = reportedDistance(host, FAR, -FAR, -FAR);
        int high = reportedDistance(host, -FAR, FAR, -FAR);
        // With F = FAR, low = (x+F)+(y+F)+(z+F), east = (F-x)+(y+F)+(z+F) and high =
        // (x+F)+(F-y)+(z+F), so low-east = 2x and low-high = 2y. For a target at (3, 65, -7), low
        // is 300061, east 300055 and high 299931, which gives x 3, y 65 and z = 300061-300000-3-65
        // = -7. This needs the same target to be in place for all three uses.
        int x = (low - east) / 2, y = (low - high) / 2;
        return new class_2338(x, y, low - 3 * FAR - x - y);
    }

    static String last(ExampleHost host, int back) {
        return host.player.messages.get(host.player.messages.size() - back);
    }

    @Test
    void compassSetsATargetReportsItsDistanceAndFiresAnEventWithinTenBlocks() {
        ExampleHost host = new ExampleHost(item);
        host.use();
        // The first use only sets a target, and the client's pass leaves its world with no log
        // entries and no blocks.
        assertEquals(List.of("§aCompass now points to a mysterious event location!"), host.player.messages);
        assertTrue(host.clientWorld.log.isEmpty() && host.clientWorld.blocks.isEmpty());

        class_2338 target = findTarget(host);
        assertTrue(Math.abs(target.x()) <= 200 && Math.abs(target.z()) <= 200, target.toString());

        // Ten blocks east is a Manhattan distance of 10, which still gets a distance report; one
        // block nearer, the event fires instead.
        assertEquals(10, reportedDistance(host, target.x() + 10, target.y(), target.z()));
        // The target sits one above the heightmap result, for example 65 over untouched ground
        // topped at 63.
        assertEquals(host.world.method_8598(class_2902.class_2903.field_13202, target).y() + 1, target.y());
        host.command("tp " + (target.x() + 9) + " " + target.y() + " " + target.z());
        host.use();
        assertTrue(last(host, 1).startsWith("§6Event completed!"), last(host, 1));
        host.use();
        assertEquals("§aCompass now points to a mysterious event location!", last(host, 1));
    }

    @Test
    void targetsOutsideTheLoadedChunksAlsoSitOnTheSurface() {
        // Thirty fresh hosts give thirty first targets; teleporting onto each target's column
        // loads it, so the heightmap there reports ground rather than -64.
        for (int tries = 0; tries < 30; tries++) {
            ExampleHost host = new ExampleHost(item);
            host.use();
            class_2338 target = findTarget(host);
            host.command("tp " + target.x() + " 64 " + target.z());
            assertEquals(host.world.method_8598(class_2902.class_2903.field_13202, target).y() + 1, target.y());
        }
    }

    static void assertChest(ExampleHost host, class_2338 pos, class_2350 facing, String lootTable) {
        // Expects a chest whose state is the default state plus the given facing, and whose block
        // entity holds that loot table.
        assertEquals(class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, facing), host.world.blocks.get(pos));
        assertEquals(class_2960.method_60656(lootTable), ((class_2595) host.world.method_8321(pos)).lootTable.value());
    }

    @Test
    void eachOfTheEightEventsHasItsEffect() {
        ExampleHost host = new ExampleHost(item);
        Set<String> seen = new HashSet<>();
        // Runs at most 300 rounds and stops once eight different event messages have been seen;
        // each round's first use sets a new target.
        for (int tries = 0; tries < 300 && seen.size() < 8; tries++) {
            host.use();
            class_2338 target = findTarget(host);
            class_2338 surface = target.method_10074();
            float health = host.player.health;
            int experience = host.player.experience;
            // Cleared so that effects holds only what this event logs; the tp itself adds nothing
            // to the log.
            host.world.log.clear();
            host.command("tp " + target.x() + " " + target.y() + " " + target.z());
            host.use();
            // The event's own message is second to last, because the completion message is the
            // newest.
            String event = last(host, 2), effects = String.join("\n", host.world.log);
            seen.add(event);
            if (event.contains("ancient cache")) {
                // A north-facing chest two blocks below the surface block, under sand at surface-1
                // and at the surface itself.
                assertChest(host, surface.method_10087(2), class_2350.field_11043, "chests/buried_treasure");
                assertEquals(class_2246.field_10102.method_9564(), host.world.blocks.get(surface.method_10074()));
                assertEquals(class_2246.field_10102.method_9564(), host.world.blocks.get(surface));
            } else if (event.contains("lost grave")) {
                assertEquals(class_2246.field_10552.method_9564(), host.world.blocks.get(surface));
                assertEquals(class_2246.field_10481.method_9564(), host.world.blocks.get(surface.method_10084()));
                int chests = 0;
                for (class_2350 direction : class_2350.values()) {
                    // Looks one block below each horizontal neighbour of the surface; exactly one
                    // of these may hold a block entity, a chest facing back toward the grave.
                    class_2338 beside = surface.method_10093(direction).method_10074();
                    if (host.world.method_8321(beside) != null) {
                        assertChest(host, beside, direction.method_10153(), "chests/simple_dungeon");
                        chests++;
                    }
                }
                assertEquals(1, chests);
            } else if (event.contains("weathered chest")) {
                assertChest(host, surface, class_2350.field_11043, "chests/simple_dungeon");
                assertTrue(effects.contains("minecraft:wax_off"), effects);
            } else if (event.contains("Magical particles")) {
                assertTrue(effects.contains("[particles] 50 minecraft:firework"), effects);
            } else if (event.contains("mysteriously healed")) {
                // The heal adds four health, capped at 20, so a player at 18 ends at 20.
                assertEquals(Math.min(20, health + 4), host.player.health);
            } else if (event.contains("Knowledge flows")) {
                int gained = host.player.experience - experience;
                assertTrue(gained >= 50 && gained <= 149, "gained " + gained);
            } else if (event.contains("Nature's blessing")) {
                assertTrue(effects.contains("minecraft:happy_villager") && effects.contains("minecraft:block.grass.break"), effects);
            } else {
                assertEquals("§fAn otherworldly wind carries strange scents!", event);
                assertTrue(effects.contains("minecraft:item.elytra.flying") && effects.contains("minecraft:cloud"), effects);
            }
        }
        assertEquals(8, seen.size(), seen.toString());
    }

    @Test
    void tooltipLinesComeFromTheLanguageFileAndOnlyTheAdvancedOneShowsTheModId() {
        ExampleHost host = new ExampleHost(item);
        List<String> basic = host.tooltip(false), advanced = host.tooltip(true);
        assertEquals(4, basic.size());
        basic.forEach(line -> assertFalse(line.contains("item.mitedex.mitedex"), line));
        assertEquals(basic, advanced.subList(0, 4));
        // The advanced tooltip is the four basic lines plus one more, the mod id after the § code
        // for colour 8.
        assertEquals(List.of("Mod ID: §8" + RandomEventCompass.MOD_ID), advanced.subList(4, advanced.size()));
    }
}
