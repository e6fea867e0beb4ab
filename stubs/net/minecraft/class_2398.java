/* Stand-in for Minecraft's ParticleTypes: each particle by its id. */
package net.minecraft;

/**
 * These are id strings here, while Minecraft's fields are particle type objects.
 */
public class class_2398 {
    public static final String field_11201 = "minecraft:heart";
    public static final String field_11204 = "minecraft:cloud";
    public static final String field_11211 = "minecraft:happy_villager";
    public static final String field_11215 = "minecraft:enchant";
    public static final String field_11248 = "minecraft:firework";
    public static final String field_23114 = "minecraft:soul";
    public static final String field_29643 = "minecraft:wax_off";
}
