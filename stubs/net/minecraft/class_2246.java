/* Stand-in for Minecraft's Blocks, with a plain Block type whose default state has no properties. */
package net.minecraft;

import java.util.Map;

public class class_2246 {
    public static final Block field_10034 = new Block("minecraft:chest");
    public static final Block field_10102 = new Block("minecraft:sand");
    public static final Block field_10253 = new Block("minecraft:coarse_dirt");
    public static final Block field_10343 = new Block("minecraft:cobweb");
    public static final Block field_10481 = new Block("minecraft:skeleton_skull");
    public static final Block field_10552 = new Block("minecraft:chiseled_stone_bricks");

    public record Block(String id) {
        public class_2680 method_9564() {
            return new class_2680(this, Map.of());
        }
    }
}
