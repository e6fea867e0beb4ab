/* Stand-in for Minecraft's ServerWorld: the server's side of the flat world, which also shows particles. */
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(int groundTop) {
        super(false, groundTop);
    }

    public int method_65096(String particle, double x, double y, double z, int count,
                            double deltaX, double deltaY, double deltaZ, double speed) {
        show("[particles] " + count + " " + particle + " at " + x + " " + y + " " + z);
        return count;
    }
}
