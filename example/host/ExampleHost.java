/*
 * Loads a Fabric mod from the classpath and drives the first item it adds to the Functional tab
 * from text commands. load() creates and runs each main entry point and then each client one by
 * reflection. It then fills the shared language map from the mod's en_us.json and fires the
 * Functional tab's event to collect the added items. An instance holds a server world, a client
 * world and one player, and command moves that player, uses the item or prints its tooltip. load()
 * has to finish before the constructor runs, because its result is the item every later call uses.
 */
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7706;

/*
 * The example host: does the part of Fabric Loader and Minecraft that the mod needs. It loads the
 * mod from fabric.mod.json, then lets a player in a flat world use the item, one command a line.
 */
public class ExampleHost {
    /** How many chunks on each side of the player the server keeps loaded, as Minecraft's default. */
    static final int VIEW_DISTANCE = 10;
    /**
     * Both worlds count unset blocks at or below y 63 as ground, so the surface lookup in a loaded
     * column gives 64.
     */
    public final class_3218 world = new class_3218(63);
    public final class_1937 clientWorld = new class_1937(true, 63);
    public final class_1657 player = new class_1657();
    private final class_1792 item;

    public ExampleHost(class_1792 item) {
        this.item = item;
        // Going through tp also loads the chunks around the start, so surface lookups near the
        // origin see ground instead of -64.
        command("tp 0.5 64 0.5");
        player.health = 10;
    }

    /** Runs the mod's entry points, loads its language file and returns the first item of the Functional tab. */
    public static class_1792 load() throws Exception {
        JsonObject mod = JsonParser.parseReader(resource("fabric.mod.json")).getAsJsonObject();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Any listener the entry points register on the Functional tab's event has to exist before
        // that event is fired, once, below.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        // An id of abc gives the path assets/abc/lang/en_us.json.
        String language = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(resource(language)).getAsJsonObject().entrySet()) {
            // Translatable texts read this map, so names and tooltips shown later use these
            // strings instead of raw keys.
            class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
        }

        FabricItemGroupEntries functional = new FabricItemGroupEntries();
        // Each registered listener appends to the same entries object, so index 0 below is the
        // first item added.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(functional);
        for (class_1792 entry : functional.items) {
            System.out.println("Functional tab: " + entry.key.value() + " \"" + entry.getName().getString() + "\""
                    + (entry.method_7886(new class_1799(entry)) ? ", with glint" : ""));
        }
        return functional.items.get(0);
    }

    private static Reader resource(String name) {
        // A missing resource gives a null stream, and InputStreamReader then throws
        // NullPointerException.
        return new InputStreamReader(ExampleHost.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public void command(String line) {
        line = line.trim();
        String[] words = line.split("\\s+");
        if (words[0].equals("tp") && words.length == 4) {
            player.x = Double.parseDouble(words[1]);
            player.y = Double.parseDouble(words[2]);
            player.z = Double.parseDouble(words[3]);
            // Clearing first leaves only the 21 by 21 chunks around the new position loaded; at x
            // 100000, which is chunk 6250, that is chunk columns 6240 to 6260 in x.
            world.loadedChunks.clear();
            class_2338 at = player.method_24515();
            for (int dx = -VIEW_DISTANCE; dx <= VIEW_DISTANCE; dx++) {
                for (int dz = -VIEW_DISTANCE; dz <= VIEW_DISTANCE; dz++) {
                    world.method_8500(at.method_10069(dx * 16, 0, dz * 16));
                }
            }
            System.out.println("Player at " + player.x + " " + player.y + " " + player.z);
        } else if (line.equals("use")) {
            use();
        } else if (line.matches("tooltip( advanced)?")) {
            tooltip(line.contains("advanced")).forEach(System.out::println);
        } else {
            System.out.println("Commands: tp X Y Z | use | tooltip | tooltip advanced");
        }
    }

    /** A right-click with the item in the main hand: first the client's pass, then the server's. */
    public void use() {
        // The client world is built with isClient true and the server world with false, so the
        // item can tell the two passes apart.
        item.method_7836(clientWorld, player, class_1268.MAIN_HAND);
        item.method_7836(world, player, class_1268.MAIN_HAND);
    }

    public List<String> tooltip(boolean advanced) {
        List<String> lines = new ArrayList<>();
        item.method_67187(new class_1799(item), new class_1792.class_9635(), new class_10712(),
                text -> lines.add(text.getString()), advanced ? class_1836.ADVANCED : class_1836.BASIC);
        return lines;
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(load());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            host.command(line);
        }
    }
}
