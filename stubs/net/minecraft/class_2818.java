/* Stand-in for Minecraft's WorldChunk: only which 16 by 16 column of the world it is. */
package net.minecraft;

public record class_2818(int x, int z) {
    class_2818(class_2338 pos) {
        this(pos.x() >> 4, pos.z() >> 4);
    }
}
