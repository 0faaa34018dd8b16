// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    /**
     * Minecraft leaves removeItem, removeItemNoUpdate and setChanged abstract; these defaults
     * exist only here.
     */
    default ItemStack removeItem(int slot, int amount) {
        ItemStack removed = getItem(slot).split(amount);
        setChanged();
        return removed;
    }

    default ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    default int getMaxStackSize() { return 99; }

    default int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }

    default void setChanged() {
    }
}
