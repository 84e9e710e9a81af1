// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {}

    /** The stack becomes an item entity at that spot and is left empty. */
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.isEmpty()) return;
        ItemEntity item = new ItemEntity(level, stack.copy());
        item.snapTo(x, y, z, 0, 0);
        level.addFreshEntity(item);
        stack.setCount(0);
    }
}
