/* Stand-in for Minecraft's Formatting: a text colour, with its legacy code. */
package net.minecraft;

public enum class_124 {
    field_1054('e'), field_1060('a'), field_1063('8'), field_1075('b'), field_1080('7');

    public final char code;

    class_124(char code) {
        this.code = code;
    }
}
