/*
 * Registers three belt items, one per tier, all the same class and differing only in the BeltTier
 * they are given.
 */
package com.renrizo.potionbelt.registry;

import com.renrizo.potionbelt.belt.BeltTier;
import com.renrizo.potionbelt.item.AbstractPotionBeltItem;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "potionbelt");
   public static final Supplier<Item> ALCHEMISTS_BELT;
   public static final Supplier<Item> MASTER_ALCHEMISTS_BELT;
   public static final Supplier<Item> GRANDMASTER_ALCHEMISTS_BELT;

   private ModItems() {
   }

   static {
      // The tier sets each belt's capacity and per-slot potion limit, which the bench menu reads.
      ALCHEMISTS_BELT = ITEMS.register("alchemists_belt", () -> new AbstractPotionBeltItem(BeltTier.ALCHEMIST));
      MASTER_ALCHEMISTS_BELT = ITEMS.register("master_alchemists_belt", () -> new AbstractPotionBeltItem(BeltTier.MASTER));
      GRANDMASTER_ALCHEMISTS_BELT = ITEMS.register("grandmaster_alchemists_belt", () -> new AbstractPotionBeltItem(BeltTier.GRANDMASTER));
   }
}
