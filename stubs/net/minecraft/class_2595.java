/* Stand-in for Minecraft's ChestBlockEntity: the block entity of a chest, with its loot table and seed. */
package net.minecraft;

public class class_2595 extends class_2586 {
    public class_5321<?> lootTable;
    public long lootTableSeed;

    public class_2595(class_2338 pos) {
        super(pos);
    }

    public void method_54867(class_5321<?> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    @Override
    public String toString() {
        return "chest, loot table " + lootTable.value() + ", seed " + lootTableSeed;
    }
}
