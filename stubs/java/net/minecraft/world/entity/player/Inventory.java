// Stand-in for Minecraft: slots 0-35 (hotbar 0-8), armour 36-39, offhand 40.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final ItemStack[] items = new ItemStack[41];
    public int selected;

    public Inventory(Player player) { Arrays.fill(items, ItemStack.EMPTY); }

    public int getContainerSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    /**
     * This stub merges into matching stacks in slots 0-35 in index order, then fills empty ones;
     * Minecraft tries the selected slot and the offhand first.
     */
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
                ItemStack held = items[i];
                if (pass == 0 && !held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                    int moved = Math.max(0, Math.min(stack.getCount(), getMaxStackSize(held) - held.getCount()));
                    held.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && held.isEmpty()) {
                    items[i] = stack.split(Math.min(stack.getCount(), getMaxStackSize(stack)));
                }
            }
        }
        return stack.isEmpty();
    }
}
