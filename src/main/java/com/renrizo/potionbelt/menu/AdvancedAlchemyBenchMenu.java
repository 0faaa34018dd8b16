/*
 * Lets a belt item's stored potions be edited as ordinary menu slots. Slot 0 takes a belt, and
 * each change to it runs loadFromBelt, which copies every enabled belt index into mirror slots
 * 1-5. Each change to a mirror slot runs saveToBelt, which passes slots 1-5 back to
 * BeltStorage.set for the belt stack, and the updating flag keeps the two copies from running
 * inside each other. Slots 6-41 are the player's inventory. Shift-clicks and hotbar swaps take
 * potions out one at a time, and closing the menu returns only the belt.
 */
package com.renrizo.potionbelt.menu;

import com.renrizo.potionbelt.belt.BeltStorage;
import com.renrizo.potionbelt.belt.BeltTier;
import com.renrizo.potionbelt.item.AbstractPotionBeltItem;
import com.renrizo.potionbelt.registry.ModBlocks;
import com.renrizo.potionbelt.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class AdvancedAlchemyBenchMenu extends AbstractContainerMenu {
   /**
    * Screen pixel positions; slots sit 18 pixels apart, so the five potion slots have x values 78,
    * 96, 114, 132 and 150.
    */
   public static final int BELT_X = 35;
   public static final int WORK_SLOT_Y = 35;
   public static final int POTION_START_X = 78;
   public static final int PLAYER_INVENTORY_X = 8;
   public static final int PLAYER_INVENTORY_Y = 84;
   public static final int HOTBAR_Y = 142;
   // Slot 0 holds the belt, slots 1-5 mirror its potion slots; sized for the largest tier.
   private final Container input = new SimpleContainer(6) {
      public int getMaxStackSize(ItemStack stack) {
         return BeltTier.GRANDMASTER.maxPotionsPerSlot();
      }
   };
   /**
    * Bench block position, checked by stillValid.
    */
   private final BlockPos pos;
   /**
    * True while one copy direction is running, so that saveToBelt and loadFromBelt return without
    * work if reached during it.
    */
   private boolean updating;

   public AdvancedAlchemyBenchMenu(int id, Inventory inventory, BlockPos pos) {
      super(ModMenus.ADVANCED_ALCHEMY_BENCH.get(), id);
      this.pos = pos;
      // Any change to the belt slot, including taking the belt out, refills or clears the mirror
      // slots.
      this.addSlot(new Slot(this.input, 0, BELT_X, WORK_SLOT_Y) {
         public boolean mayPlace(ItemStack stack) {
            return stack.getItem() instanceof AbstractPotionBeltItem;
         }

         public void setChanged() {
            super.setChanged();
            AdvancedAlchemyBenchMenu.this.loadFromBelt();
         }
      });

      for(int i = 0; i < 5; ++i) {
         // Belt index for this slot; menu slot i + 1 mirrors belt index i.
         int beltSlot = i;
         this.addSlot(new Slot(this.input, i + 1, POTION_START_X + i * 18, WORK_SLOT_Y) {
            public boolean mayPlace(ItemStack stack) {
               return AdvancedAlchemyBenchMenu.this.enabled(beltSlot) && BeltStorage.isAllowed(stack);
            }

            // Both overloads follow the current belt's tier, falling back to 1 when slot 0 holds
            // no belt.
            public int getMaxStackSize() {
               return AdvancedAlchemyBenchMenu.this.maxPotionsPerSlot();
            }

            public int getMaxStackSize(ItemStack stack) {
               return AdvancedAlchemyBenchMenu.this.maxPotionsPerSlot();
            }

            // Hidden when there is no belt or when the index is at or past the tier's capacity.
            public boolean isActive() {
               return AdvancedAlchemyBenchMenu.this.enabled(beltSlot);
            }

            public boolean mayPickup(Player player) {
               return AdvancedAlchemyBenchMenu.this.enabled(beltSlot);
            }

            // Potions are taken out of the belt one at a time.
            public ItemStack remove(int amount) {
               return super.remove(Math.min(amount, 1));
            }

            // Every edit of a mirror slot is written straight back into the belt stack.
            public void setChanged() {
               super.setChanged();
               AdvancedAlchemyBenchMenu.this.saveToBelt();
            }
         });
      }

      // Container index col + row * 9 + 9 skips the hotbar: row 0, col 0 is index 9 and row 2, col
      // 8 is index 35, giving menu slots 6-32.
      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(inventory, col + row * 9 + 9, PLAYER_INVENTORY_X + col * 18, PLAYER_INVENTORY_Y + row * 18));
         }
      }

      // Hotbar indices 0-8 become menu slots 33-41.
      for(int col = 0; col < 9; ++col) {
         this.addSlot(new Slot(inventory, col, PLAYER_INVENTORY_X + col * 18, HOTBAR_Y));
      }

   }

   /**
    * True only if slot 0 holds a belt and the index is below its tier's capacity; with a capacity
    * of 3, indices 0, 1 and 2 are enabled.
    */
   private boolean enabled(int index) {
      return this.input.getItem(0).getItem() instanceof AbstractPotionBeltItem belt && index < belt.tier().capacity();
   }

   public boolean isBeltSlotEnabled(int index) {
      return this.enabled(index);
   }

   private int maxPotionsPerSlot() {
      return this.input.getItem(0).getItem() instanceof AbstractPotionBeltItem belt ? belt.tier().maxPotionsPerSlot() : 1;
   }

   /**
    * Disabled indices are set to empty rather than read, so a smaller belt never shows leftover
    * potions from a larger one. Setting the flag first makes saveToBelt a no-op while the mirrors
    * are refilled.
    */
   private void loadFromBelt() {
      if (!this.updating) {
         this.updating = true;
         ItemStack belt = this.input.getItem(0);

         for(int i = 0; i < 5; ++i) {
            this.input.setItem(i + 1, this.enabled(i) ? BeltStorage.get(belt, i) : ItemStack.EMPTY);
         }

         this.updating = false;
         this.broadcastChanges();
      }
   }

   /**
    * Writes only indices below the tier capacity; with no belt in slot 0 nothing is written.
    */
   private void saveToBelt() {
      if (!this.updating) {
         ItemStack belt = this.input.getItem(0);
         if (belt.getItem() instanceof AbstractPotionBeltItem item) {
            this.updating = true;

            for(int i = 0; i < item.tier().capacity(); ++i) {
               BeltStorage.set(belt, i, this.input.getItem(i + 1));
            }

            this.updating = false;
         }
      }
   }

   public boolean stillValid(Player player) {
      // The player must be within 8 blocks of the block's centre, since 64 is 8 squared.
      return player.level().getBlockState(this.pos).is(ModBlocks.ADVANCED_ALCHEMY_BENCH.get()) && player.distanceToSqr(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
   }

   public ItemStack quickMoveStack(Player player, int index) {
      Slot slot = this.slots.get(index);
      if (!slot.hasItem()) {
         return ItemStack.EMPTY;
      } else {
         ItemStack original = slot.getItem();
         ItemStack result = original.copy();
         // A potion slot gives up one potion per shift-click. A one-item copy is moved into the
         // inventory, searching from the end, and the source shrinks only if that copy fit
         // completely. EMPTY is returned in both branches.
         if (index > 0 && index < 6) {
            ItemStack singlePotion = original.copyWithCount(1);
            if (this.moveItemStackTo(singlePotion, 6, this.slots.size(), true) && singlePotion.isEmpty()) {
               original.shrink(1);
               if (original.isEmpty()) {
                  slot.setByPlayer(ItemStack.EMPTY);
               } else {
                  slot.setChanged();
               }

               return ItemStack.EMPTY;
            } else {
               return ItemStack.EMPTY;
            }
         } else if (index == 0) {
            if (!this.moveItemStackTo(original, 6, this.slots.size(), true)) {
               return ItemStack.EMPTY;
            }
         } else if (original.getItem() instanceof AbstractPotionBeltItem) {
            if (!this.moveItemStackTo(original, 0, 1, false)) {
               return ItemStack.EMPTY;
            }
         } else {
            if (!BeltStorage.isAllowed(original)) {
               return ItemStack.EMPTY;
            }

            if (!this.movePotionToBelt(original)) {
               return ItemStack.EMPTY;
            }
         }

         // Updates the source slot after a partial or full move so the change is saved and synced.
         if (original.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
         } else {
            slot.setChanged();
         }

         return result;
      }
   }

   public void clicked(int slotId, int button, ClickType clickType, Player player) {
      // For a SWAP click, button is the inventory slot being swapped with, so potion slots route
      // it to the single-potion move.
      if (slotId > 0 && slotId < 6 && clickType == ClickType.SWAP) {
         this.moveSinglePotionToInventorySlot(this.slots.get(slotId), player, button);
      } else {
         super.clicked(slotId, button, clickType, player);
      }
   }

   // Hotbar (0-8) or offhand (40) swap that moves only a single potion.
   private void moveSinglePotionToInventorySlot(Slot potionSlot, Player player, int inventorySlot) {
      // Only hotbar slots 0-8 and the offhand slot 40 are accepted as targets.
      if (potionSlot.hasItem() && potionSlot.mayPickup(player) && (inventorySlot == 40 || inventorySlot >= 0 && inventorySlot <= 8)) {
         ItemStack target = player.getInventory().getItem(inventorySlot);
         ItemStack stored = potionSlot.getItem();
         // The target must be empty, or hold the same item and components with room for one more.
         if (!target.isEmpty() && (!ItemStack.isSameItemSameComponents(target, stored) || target.getCount() >= target.getMaxStackSize())) {
            return;
         }

         // safeTake checks mayPickup and goes through the overridden remove, so at most one potion
         // comes out; an empty result means nothing was taken.
         ItemStack removed = potionSlot.safeTake(1, 1, player);
         if (removed.isEmpty()) {
            return;
         }

         if (target.isEmpty()) {
            player.getInventory().setItem(inventorySlot, removed);
         } else {
            target.grow(1);
         }

         this.broadcastChanges();
      }

   }

   /**
    * Fills in two passes, topping up matching stacks before using empty slots. If the limit were 4
    * and slot 1 held 3 matching potions, a stack of 6 would add 1 to slot 1, then put 4 in the
    * first empty enabled slot and 1 in the next.
    */
   private boolean movePotionToBelt(ItemStack stack) {
      boolean moved = false;
      // Read once, so both passes use the same tier limit.
      int limit = this.maxPotionsPerSlot();

      for(int i = 1; i < 6 && !stack.isEmpty(); ++i) {
         Slot slot = this.slots.get(i);
         ItemStack stored = slot.getItem();
         if (slot.isActive() && !stored.isEmpty() && ItemStack.isSameItemSameComponents(stored, stack) && stored.getCount() < limit) {
            int amount = Math.min(stack.getCount(), limit - stored.getCount());
            stored.grow(amount);
            stack.shrink(amount);
            slot.setChanged();
            moved = true;
         }
      }

      for(int i = 1; i < 6 && !stack.isEmpty(); ++i) {
         Slot slot = this.slots.get(i);
         if (slot.isActive() && slot.getItem().isEmpty() && slot.mayPlace(stack)) {
            slot.setByPlayer(stack.split(Math.min(stack.getCount(), limit)));
            moved = true;
         }
      }

      return moved;
   }

   public void removed(Player player) {
      // Saves the potions into the belt before the mirror slots are emptied below.
      this.saveToBelt();
      super.removed(player);
      if (!player.level().isClientSide) {
         // Potion slots only mirror the belt contents, so only the belt is returned.
         for(int i = 1; i < this.input.getContainerSize(); ++i) {
            this.input.setItem(i, ItemStack.EMPTY);
         }

         this.clearContainer(player, this.input);
      }

   }
}
