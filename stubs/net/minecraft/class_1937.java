/*
 * Stand-in for Minecraft's World: a flat world whose unset positions at or below groundTop are
 * ground. Only the chunks in loadedChunks have a surface; elsewhere it is the world's bottom, -64.
 * Block changes and sounds are printed and kept in log.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_1937 {
    public final boolean field_9236;
    private final int groundTop;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<String> log = new ArrayList<>();
    public final Set<class_2818> loadedChunks = new HashSet<>();

    public class_1937(boolean isClient, int groundTop) {
        this.field_9236 = isClient;
        this.groundTop = groundTop;
    }

    protected void show(String line) {
        log.add(line);
        System.out.println(line);
    }

    public class_2818 method_8500(class_2338 pos) {
        class_2818 chunk = new class_2818(pos);
        loadedChunks.add(chunk);
        return chunk;
    }

    /**
     * The heightmap type is ignored here; in Minecraft each type counts different blocks as the
     * surface.
     */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        if (!loadedChunks.contains(new class_2818(pos))) return new class_2338(pos.x(), -64, pos.z());
        int top = groundTop;
        for (class_2338 set : blocks.keySet()) {
            if (set.x() == pos.x() && set.z() == pos.z()) top = Math.max(top, set.y());
        }
        return new class_2338(pos.x(), top + 1, pos.z());
    }

    /**
     * This logs on both sides and ignores except, while Minecraft's client plays the sound only
     * when except is its own player.
     */
    public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category,
                             float volume, float pitch) {
        show("[sound] " + sound + " (" + category + ") at " + x + " " + y + " " + z);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        if (state.block() == class_2246.field_10034) blockEntities.computeIfAbsent(pos, class_2595::new);
        else blockEntities.remove(pos);
        show("[block] " + pos + " " + state);
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }
}
