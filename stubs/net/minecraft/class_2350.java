/* Stand-in for Minecraft's Direction: the four horizontal ones, with Type.HORIZONTAL. */
package net.minecraft;

public enum class_2350 {
    /**
     * Only four directions are defined here, while Minecraft's Direction also has down and up, so
     * its values() has six.
     */
    field_11043("north", 0, -1), field_11035("south", 0, 1), field_11039("west", -1, 0), field_11034("east", 1, 0);

    private final String name;
    public final int dx, dz;

    class_2350(String name, int dx, int dz) {
        this.name = name;
        this.dx = dx;
        this.dz = dz;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    @Override
    public String toString() {
        return name;
    }

    public enum class_2353 {
        field_11062;

        public class_2350 method_10183(class_5819 random) {
            return class_2350.values()[random.nextInt(4)];
        }
    }
}
