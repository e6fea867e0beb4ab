/*
 * Runs the compass's right-click loop on the server. The first use, or any use after an event has
 * fired, picks a random surface spot near the player and stores it under the player's UUID in a
 * static map. Later uses either report the block distance to that spot or, once the player is
 * close enough, run one of eight randomly chosen events there and mark the entry as spent. The
 * structure events build around a surface height lookup and share one helper that places a chest
 * and attaches a seeded loot table. The item also renders with a glint and adds translated tooltip
 * lines.
 */
package mitedex.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

import mitedex.RandomEventCompass;

/**
 * Implementation of the Random Event Compass item.
 * 
 * Creates random events in a convienient, compass-like mechanic
 */
public class RandomEventCompassItem extends class_1792 {

    // Constants
    private static final int SEARCH_RADIUS = 200; // blocks
    /**
     * Used as a straight-line distance between block positions, with Y included, and the check is
     * strict: the squared distance must be below 100. A target exactly 10 blocks away, such as 6
     * east and 8 south on the same level, therefore does not trigger.
     */
    private static final int EVENT_TRIGGER_DISTANCE = 10; // blocks

    // Store player data for tracking their compass targets
    private static final Map<UUID, CompassData> COMPASS_DATA = new HashMap<>();

    /**
     * Constructor for the Random Event Compass Item.
     *
     * @param settings The item settings (max stack size, etc.)
     */
    public RandomEventCompassItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Called when the item is used (right-clicked).
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
          // On the client this returns success without touching the map, so targets and events
          // exist only on the server side. This early return is also what makes the server-world
          // cast further down valid.
          if (world.field_9236) return class_1269.field_5812; // Ensure server side

          UUID playerId = user.method_5667();
          CompassData data = COMPASS_DATA.get(playerId);

          // If no target or previous event triggered, set a new random one
          if (data == null || !data.hasTarget() || data.eventTriggered()) {
              // Choosing a target ends this use, so the distance check only starts on the next
              // right-click.
              generateNewTarget(world, user);
              return class_1269.field_5812;
          }

          // Check if close enough to trigger event
          class_2338 targetPos = data.getTargetPos();
          // If the player is out of range, this falls through to a distance report that sums the
          // per-axis differences. A target 30 east, 5 down and 40 north reads 75 blocks, even
          // though the straight-line distance is about 50.
          if (user.method_24515().method_19771(targetPos, EVENT_TRIGGER_DISTANCE)) {
              // Trigger random event
              triggerRandomEvent((class_3218) world, user, targetPos);
              // Flagging the entry instead of deleting it makes the next use take the new-target
              // branch above.
              data.setEventTriggered(true);
              // The true flag shows the text above the hotbar rather than in chat; the event
              // messages below pass false and go to chat.
              user.method_7353(class_2561.method_43470("§6Event completed! Right-click to find a new event location."), true);
              return class_1269.field_5812;
          }

          // Still compass feedback
          user.method_7353(class_2561.method_43470("§eCompass is pointing to an event location " +
                  user.method_24515().method_19455(targetPos) +
                  " blocks away!"), true);

          return class_1269.field_5812;
    }

        /**
         * Picks a column within about 200 blocks of the player on each horizontal axis, resolves
         * its surface height, and overwrites the player's entry with a fresh, untriggered
         * CompassData.
         */
        private void generateNewTarget(class_1937 world, class_1657 user) {
            Random random = new Random();
            class_2338 playerPos = user.method_24515();

            // Generate random location within search radius
            int offsetX = random.nextInt(SEARCH_RADIUS * 2) - SEARCH_RADIUS;
            // nextInt(400) returns 0 to 399, so after subtracting 200 each offset ranges from -200
            // to 199. A roll of 0 gives -200 and a roll of 399 gives +199.
            int offsetZ = random.nextInt(SEARCH_RADIUS * 2) - SEARCH_RADIUS;

            // The Y of 64 is only a placeholder; the surface lookup below uses this column's X and
            // Z.
            class_2338 tempPos = new class_2338(playerPos.method_10263() + offsetX, 64, playerPos.method_10260() + offsetZ);

            // Load the target's chunk first, as an unloaded one has no surface to look up
            world.method_8500(tempPos);
            // Find the surface at that location
            int surfaceY = world.method_8598(
                    class_2902.class_2903.field_13202, tempPos).method_10264();
            // The target sits one block above the height the lookup returns, so a returned Y of 70
            // gives a target at Y 71. That Y counts toward the trigger distance.
            class_2338 targetPos = new class_2338(playerPos.method_10263() + offsetX, surfaceY + 1, playerPos.method_10260() + offsetZ);

            // Store target for this player
            COMPASS_DATA.put(user.method_5667(), new CompassData(targetPos));

            user.method_7353(class_2561.method_43470("§aCompass now points to a mysterious event location!"), true);

            // Play a sound at the player
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_23199, class_3419.field_15248, 0.8f, 1.2f);
    }

    /**
     * Trigger one of the possible random events at the target location.
     */
    private void triggerRandomEvent(class_3218 world, class_1657 player, class_2338 pos) {
        Random random = new Random();
        // Values 0 to 7 map one-to-one onto the eight cases below, each with equal chance.
        int eventType = random.nextInt(8); // Number of possible events

        // Sound feedback for event trigger
        world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                       class_3417.field_14627, class_3419.field_15248,
                       0.7f, 0.9f);

        switch (eventType) {
            case 0: // Built buried treasure structure with chest
                class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, pos);
                // The position passed here is already two blocks below the surface.
                // buildBuriedTreasure redoes the surface lookup on the same column before digging.
                class_2338 chestPos = surface.method_10087(2); // bury 2 blocks deep
                buildBuriedTreasure(world, chestPos, random);
                player.method_7353(class_2561.method_43470("§eAn ancient cache lies buried beneath your feet..."), false);
                break;

            case 1: // Lost grave
                class_2338 base = world.method_8598(class_2902.class_2903.field_13202, pos);
                // buildLostGrave repeats the surface lookup from this position, so it receives the
                // surface result it would compute itself.
                buildLostGrave(world, base, random);
                player.method_7353(class_2561.method_43470("§7You uncover a lost grave from ages past..."), false);
                break;

            case 2: // Weathered chest
                class_2338 chest = world.method_8598(class_2902.class_2903.field_13202, pos);
                // The chest goes directly at the looked-up position. Its loot seed comes from this
                // event's Random, so each weathered chest rolls differently.
                placeChestWithLoot(world, chest, class_2350.field_11043, class_2960.method_60656("chests/simple_dungeon"), random.nextLong());
                world.method_65096(class_2398.field_29643, chest.method_10263() + 0.5, chest.method_10264() + 1.2, chest.method_10260() + 0.5, 20, 0.3, 0.3, 0.3, 0.02);
                player.method_7353(class_2561.method_43470("§6A weathered chest appears at the site!"), false);
                break;

            case 3: // Magical particles burst
                world.method_65096(class_2398.field_11248,
                        pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        50, 2, 2, 2, 0.1);
                player.method_7353(class_2561.method_43470("§dMagical particles burst from the ground!"), false);
                break;

            case 4: // Player gets healed
                // Restores 4 health points, which is two hearts.
                player.method_6025(4.0F);
                world.method_65096(class_2398.field_11201,
                                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                                10, 1, 1, 1, 0.1);
                player.method_7353(class_2561.method_43470("§cYou feel mysteriously healed!"), false);
                break;

            case 5: // Random experience points
                // nextInt(100) returns 0 to 99, so the player gains between 50 and 149 experience
                // points.
                int exp = 50 + random.nextInt(100);
                player.method_7255(exp);
                world.method_65096(class_2398.field_11211,
                                pos.method_10263(), pos.method_10264() + 3, pos.method_10260(),
                                20, 2, 1, 2, 0.1);
                player.method_7353(class_2561.method_43470("§bKnowledge flows into your mind!"), false);
                break;

            case 6: // Nature blessing
                world.method_65096(class_2398.field_11211,
                                    pos.method_10263(), pos.method_10264(), pos.method_10260(),
                                    30, 2, 1, 2, 0.1);
                world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                                    class_3417.field_15037,
                                    class_3419.field_15245, 0.8f, 1.5f);
                player.method_7353(class_2561.method_43470("§aNature's blessing touches this place!"), false);
                break;

            case 7: // Mysterious scent
                world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                                    class_3417.field_14572,
                                    class_3419.field_15256, 0.6f, 0.8f);
               world.method_65096(class_2398.field_11204,
                                    pos.method_10263(), pos.method_10264() + 2, pos.method_10260(),
                                    20, 3, 1, 3, 0.2);
                player.method_7353(class_2561.method_43470("§fAn otherworldly wind carries strange scents!"), false);
                break;
            default: // Basic sparkle feedback
                world.method_65096(class_2398.field_11215,
                        pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        20, 1, 1, 1, 0.1);
                player.method_7353(class_2561.method_43470("§bSomething magical happened here!"), false);
                break;
        }
    }

    /**
     * Digs a 3 by 3 sand pit, three layers deep, with the chest in the top layer's centre. It then
     * covers the chest with two blocks and adds a sound and particles as cues.
     */
    private void buildBuriedTreasure(class_3218 world, class_2338 chestPos, Random random) {
        // Find surface and set base burial depth
        chestPos = world.method_8598(class_2902.class_2903.field_13202, chestPos)
                        .method_10087(2);

        // Small sand pit
        for (int dx = -1; dx <= 1; dx++) {
            // dy runs from 0 to 2 and is subtracted, so the pit spans the chest's own level and
            // the two levels beneath it. That is 27 blocks, one of which the chest then replaces.
            for (int dy = 0; dy <= 2; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 p = chestPos.method_10069(dx, -dy, dz);
                    world.method_8501(p, class_2246.field_10102.method_9564());
                }
            }
        }

        // Place chest and fill loot
        world.method_8501(chestPos, class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, class_2350.field_11043));
        // placeChestWithLoot sets the chest state again and then attaches the buried-treasure loot
        // table to its block entity, using a seed from the caller's Random.
        placeChestWithLoot(world, chestPos, class_2350.field_11043, class_2960.method_60656("chests/buried_treasure"), random.nextLong());

        // Seal with two blocks of sand above the chest.
        world.method_8501(chestPos.method_10084(), class_2246.field_10102.method_9564());
        // Fills the two positions directly above the chest with the same block as the pit, so the
        // chest is reached by digging down through them.
        world.method_8501(chestPos.method_10086(2), class_2246.field_10102.method_9564());

        // Subtle cues
        world.method_43128(null, chestPos.method_10263(), chestPos.method_10264(), chestPos.method_10260(),
                class_3417.field_15144, class_3419.field_15245, 0.8f, 1.0f);
        world.method_65096(class_2398.field_29643, chestPos.method_10263() + 0.5, chestPos.method_10264() + 1.2,
                chestPos.method_10260() + 0.5, 15, 0.3, 0.3, 0.3, 0.02);
    }

    // Lost grave: a marker, random blocks around it, and a chest beside the grave
    private void buildLostGrave(class_3218 world, class_2338 surface, Random random) {
        // Grave bottom
        class_2338 base = world.method_8598(class_2902.class_2903.field_13202, surface);

        // Grave marker
        world.method_8501(base, class_2246.field_10552.method_9564());
        // The marker is two blocks tall: one block at the surface position and a different block
        // on top of it.
        world.method_8501(base.method_10084(), class_2246.field_10481.method_9564());

        // Chest beside and below the grave
        class_2350 dir = class_2350.class_2353.field_11062.method_10183(class_5819.method_43047());
        // The direction is drawn at random from the horizontal ones. The chest is offset one block
        // that way and one block down, so it sits beside and below the marker.
        class_2338 chestPos = base.method_10093(dir).method_10074(); // One block in front, 1 block below
        // Facing the opposite of dir turns the chest's front back toward the marker column.
        world.method_8501(chestPos, class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, dir.method_10153()));
        placeChestWithLoot(world, chestPos, dir.method_10153(), class_2960.method_60656("chests/simple_dungeon"), random.nextLong());

        // A few random blocks around it
        for (class_2350 d : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) {
            class_2338 around = base.method_10093(d);
            // Each of the four sides rolls independently: a 60% chance to replace the block beside
            // the marker and a 30% chance for the block above it. These stay at marker level or
            // higher, so they never overwrite the chest one level lower.
            if (random.nextFloat() < 0.6f) world.method_8501(around, class_2246.field_10253.method_9564());
            if (random.nextFloat() < 0.3f) world.method_8501(around.method_10084(), class_2246.field_10343.method_9564());
        }

        world.method_43128(null, base.method_10263(), base.method_10264(), base.method_10260(),
                class_3417.field_14574, class_3419.field_15245, 0.8f, 1.2f);
        world.method_65096(class_2398.field_23114, base.method_10263() + 0.5, base.method_10264() + 1.1, base.method_10260() + 0.5,
                12, 0.2, 0.2, 0.2, 0.02);
    }


    /**
     * Sets the chest state with the given facing, then fetches the block entity at that spot. A
     * loot table is only attached when that entity is a chest block entity; the table key is built
     * in the loot-table registry from the given id. It is then marked dirty so the change is
     * saved.
     */
    private void placeChestWithLoot(class_3218 world, class_2338 chestPos, class_2350 facing,
                                    class_2960 lootTableId, long seed) {
        // Place the chest and assign its loot table
        class_2680 state = class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, facing);
        world.method_8501(chestPos, state);
        class_2586 be = world.method_8321(chestPos);
        // If any other block entity is present, or none at all, no loot table is assigned and the
        // method returns quietly.
        if (be instanceof class_2595 chestBe) {
            chestBe.method_54867(class_5321.method_29179(
                    class_7924.field_50079, lootTableId), seed);
            chestBe.method_5431();
        }
    }

    /**
     * Make the item glow to show it's special.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Returning true unconditionally gives every stack of this item the enchantment glint.
        return true;
    }

    /**
     * Custom tooltip to show the item's purpose and functionality.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                              Consumer<class_2561> textConsumer, class_1836 type) {
        // Four translated lines are always added, each in its own colour. Their text comes from
        // the language entries under these keys.
        textConsumer.accept(class_2561.method_43471("item.mitedex.mitedex.tooltip")
                .method_27692(class_124.field_1080));

        textConsumer.accept(class_2561.method_43471("item.mitedex.mitedex.tooltip.usage")
                .method_27692(class_124.field_1075));

        textConsumer.accept(class_2561.method_43471("item.mitedex.mitedex.tooltip.events")
                .method_27692(class_124.field_1054));

        textConsumer.accept(class_2561.method_43471("item.mitedex.mitedex.tooltip.range")
                .method_27692(class_124.field_1060));

        // The mod id line only appears when advanced tooltips are switched on.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Mod ID: ").method_10852(
                    class_2561.method_43470(RandomEventCompass.MOD_ID).method_27692(class_124.field_1063)));
        }
    }

    /**
     * Store data for each player's compass state.
     */
    private static class CompassData {
        /**
         * Final and set once per entry. A new target means a new CompassData, not a change to this
         * one.
         */
        private final class_2338 targetPos;
        private boolean eventTriggered;

        public CompassData(class_2338 targetPos) {
            this.targetPos = targetPos;
            this.eventTriggered = false;
        }

        public boolean hasTarget() {
            // This is false only for an entry built with a null position, and generateNewTarget
            // never builds one.
            return targetPos != null;
        }

        public class_2338 getTargetPos() {
            return targetPos;
        }

        public boolean eventTriggered() {
            return eventTriggered;
        }

        public void setEventTriggered(boolean triggered) {
            // This flag only ever goes from false to true on an existing entry.
            this.eventTriggered = triggered;
        }
    }
}
