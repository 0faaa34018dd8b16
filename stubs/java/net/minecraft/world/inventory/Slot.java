// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public boolean mayPlace(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return true; }

    public boolean isActive() { return true; }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setByPlayer(ItemStack stack) { set(stack); }

    public void setChanged() { container.setChanged(); }

    public int getMaxStackSize() { return container.getMaxStackSize(); }

    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }

    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

    public ItemStack safeTake(int count, int decrement, Player player) {
        if (!mayPickup(player)) return ItemStack.EMPTY;
        // No onTake call follows here, unlike Minecraft, so taking from the slot runs no take
        // hooks.
        ItemStack taken = remove(Math.min(count, decrement));
        setChanged();
        return taken;
    }

    public ItemStack safeInsert(ItemStack stack) {
        // Unlike Minecraft's safeInsert, this stub neither checks mayPlace nor returns early for
        // an empty stack.
        int amount = Math.min(stack.getCount(), getMaxStackSize(stack) - getItem().getCount());
        if (amount > 0 && !hasItem()) {
            set(stack.split(amount));
        } else if (amount > 0) {
            getItem().grow(amount);
            stack.shrink(amount);
            setChanged();
        }
        return stack;
    }
}
