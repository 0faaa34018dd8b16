// Stand-in for Minecraft: slots, clicks, shift-clicks and the copy of the slots to the client's menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    public void broadcastChanges() {
        // This stub copies each changed slot into the remote menu; Minecraft sends slot updates to
        // the client over the network, and also syncs the carried stack.
        for (int i = 0; remote != null && i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (!ItemStack.matches(stack, remote.slots.get(i).getItem())) remote.slots.get(i).set(stack.copy());
        }
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = slots.get(slotId);
        ItemStack stored = slot.getItem();
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && slot.getItem().is(moved.getItem())) moved = quickMoveStack(player, slotId);
        } else if (clickType == ClickType.SWAP) {
            Inventory inventory = player.getInventory();
            ItemStack held = inventory.getItem(button);
            if ((held.isEmpty() || slot.mayPlace(held)) && (stored.isEmpty() || slot.mayPickup(player))) {
                inventory.setItem(button, stored);
                slot.set(held);
            }
        } else if (carried.isEmpty()) {
            // The button is ignored here, so any pickup takes the whole stack; in Minecraft a
            // right-click takes half.
            if (!stored.isEmpty()) carried = slot.safeTake(stored.getCount(), stored.getCount(), player);
        } else if (slot.mayPlace(carried)) {
            if (stored.isEmpty() || ItemStack.isSameItemSameComponents(stored, carried)) {
                carried = slot.safeInsert(carried);
            } else if (slot.mayPickup(player) && carried.getCount() <= slot.getMaxStackSize(carried)) {
                slot.set(carried);
                carried = stored;
            }
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack held = slot.getItem();
                int max = slot.getMaxStackSize(stack);
                // This stub checks mayPlace before merging too; Minecraft checks it only when
                // filling empty slots.
                if (!slot.mayPlace(stack)) continue;
                if (pass == 0 && !held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack) && held.getCount() < max) {
                    int amount = Math.min(stack.getCount(), max - held.getCount());
                    held.grow(amount);
                    stack.shrink(amount);
                    slot.setChanged();
                } else if (pass == 1 && held.isEmpty()) {
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), max)));
                }
            }
        }
        return stack.getCount() < before;
    }

    public void removed(Player player) {
        if (!carried.isEmpty() && !player.getInventory().add(carried)) player.drop(carried, false);
        carried = ItemStack.EMPTY;
    }

    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.removeItemNoUpdate(i);
            if (!stack.isEmpty() && !player.getInventory().add(stack)) player.drop(stack, false);
        }
    }
}
