// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** A dropped stack lying in the world. */
public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, ItemStack stack) {
        this(EntityType.ITEM, level);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    /**
     * Nothing is saved or loaded here, whereas Minecraft's item entity stores its stack.
     */
    @Override protected void readAdditionalSaveData(ValueInput input) {}
    @Override protected void addAdditionalSaveData(ValueOutput output) {}
}
