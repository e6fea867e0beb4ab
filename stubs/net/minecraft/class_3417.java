/* Stand-in for Minecraft's SoundEvents: each sound by its id. */
package net.minecraft;

/**
 * These are id strings here, while Minecraft's fields hold sound events.
 */
public class class_3417 {
    public static final String field_14572 = "minecraft:item.elytra.flying";
    public static final String field_14574 = "minecraft:block.stone.place";
    public static final String field_14627 = "minecraft:entity.experience_orb.pickup";
    public static final String field_15037 = "minecraft:block.grass.break";
    public static final String field_15144 = "minecraft:block.sand.place";
    public static final String field_23199 = "minecraft:item.lodestone_compass.lock";
}
