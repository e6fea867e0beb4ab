/* Stand-in for Minecraft's TooltipDisplayComponent: passed through appendTooltip. */
package net.minecraft;

public class class_10712 {
}
