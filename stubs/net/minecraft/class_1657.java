/* Stand-in for Minecraft's PlayerEntity: position, health, experience and the messages sent to it, printed. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 {
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float health = 20;
    public int experience;
    public final List<String> messages = new ArrayList<>();

    public UUID method_5667() {
        return uuid;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        String shown = message.getString();
        messages.add(shown);
        System.out.println((overlay ? "[action bar] " : "[chat] ") + shown);
    }

    public void method_6025(float amount) {
        health = Math.min(20, health + amount);
        System.out.println("[health] " + health + "/20");
    }

    /**
     * This only adds to a running total, while Minecraft's addExperience also adds to the score
     * and turns points into levels.
     */
    public void method_7255(int amount) {
        experience += amount;
        System.out.println("[experience] " + experience);
    }
}
