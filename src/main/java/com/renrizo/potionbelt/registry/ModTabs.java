/*
 * Registers one creative tab that lists the three belts and the bench item, using the basic belt
 * as its icon.
 */
package com.renrizo.potionbelt.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModTabs {
   public static final DeferredRegister<CreativeModeTab> TABS;
   public static final Supplier<CreativeModeTab> MAIN;

   private ModTabs() {
   }

   static {
      TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "potionbelt");
      // The title is the itemGroup.potionbelt translation key, and the item suppliers are only
      // resolved when the icon and contents are built.
      MAIN = TABS.register("main", () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.potionbelt")).icon(() -> ModItems.ALCHEMISTS_BELT.get().getDefaultInstance()).displayItems((parameters, output) -> {
         output.accept(ModItems.ALCHEMISTS_BELT.get());
         output.accept(ModItems.MASTER_ALCHEMISTS_BELT.get());
         output.accept(ModItems.GRANDMASTER_ALCHEMISTS_BELT.get());
         output.accept(ModBlocks.ADVANCED_ALCHEMY_BENCH_ITEM.get());
      }).build());
   }
}
