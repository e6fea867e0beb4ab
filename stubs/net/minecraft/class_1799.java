/* Stand-in for Minecraft's ItemStack: a stack of one item. */
package net.minecraft;

public record class_1799(class_1792 item) {
}
