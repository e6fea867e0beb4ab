/* Stand-in for Minecraft's BlockEntity: marking it dirty prints what it holds. */
package net.minecraft;

public class class_2586 {
    protected final class_2338 pos;

    public class_2586(class_2338 pos) {
        this.pos = pos;
    }

    public void method_5431() {
        System.out.println("[block entity] " + pos + " " + this);
    }
}
