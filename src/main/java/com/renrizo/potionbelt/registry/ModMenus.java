/*
 * Registers the bench menu type. Its client-side factory reads a BlockPos from the extra data
 * buffer, so the server must write the bench position when it opens the menu.
 */
package com.renrizo.potionbelt.registry;

import com.renrizo.potionbelt.menu.AdvancedAlchemyBenchMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
   public static final DeferredRegister<MenuType<?>> MENUS;
   public static final Supplier<MenuType<AdvancedAlchemyBenchMenu>> ADVANCED_ALCHEMY_BENCH;

   private ModMenus() {
   }

   static {
      MENUS = DeferredRegister.create(Registries.MENU, "potionbelt");
      // The position read here is what stillValid measures distance from.
      ADVANCED_ALCHEMY_BENCH = MENUS.register("advanced_alchemy_bench", () -> IMenuTypeExtension.create((id, inventory, data) -> new AdvancedAlchemyBenchMenu(id, inventory, data.readBlockPos())));
   }
}
