/* Stand-in for Minecraft's RegistryKeys: the keys of the item and loot table registries. */
package net.minecraft;

public class class_7924 {
    private static final class_2960 ROOT = class_2960.method_60656("root");
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(ROOT, class_2960.method_60656("item"));
    public static final class_5321<class_2378<Object>> field_50079 = new class_5321<>(ROOT, class_2960.method_60656("loot_table"));
}
