/* Stand-in for Minecraft's ItemGroups: the Functional creative tab's key. */
package net.minecraft;

public class class_7706 {
    public static final class_5321<Object> field_40197 =
            new class_5321<>(class_2960.method_60656("item_group"), class_2960.method_60656("functional"));
}
