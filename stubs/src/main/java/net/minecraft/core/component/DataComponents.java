// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;

public final class DataComponents {
    private DataComponents() {}

    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
}
