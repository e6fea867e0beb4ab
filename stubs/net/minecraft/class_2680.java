/* Stand-in for Minecraft's BlockState: a block with its property values. */
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public record class_2680(class_2246.Block block, Map<String, Object> properties) {
    /**
     * This adds any property, while Minecraft's with throws when the block lacks that property.
     */
    public class_2680 method_11657(String property, Object value) {
        Map<String, Object> changed = new TreeMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    @Override
    public String toString() {
        return block.id() + (properties.isEmpty() ? "" : properties.toString());
    }
}
