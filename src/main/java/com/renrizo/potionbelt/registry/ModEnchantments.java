/*
 * Enchantments are data-driven, so only the magic_gulp key is declared here. Its holder is looked
 * up from the registry access at call time, and both level helpers go through that lookup.
 */
package com.renrizo.potionbelt.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class ModEnchantments {
   public static final ResourceKey<Enchantment> MAGIC_GULP;

   private ModEnchantments() {
   }

   /**
    * Throws if the loaded data has no potionbelt:magic_gulp enchantment.
    */
   public static Holder<Enchantment> magicGulp(RegistryAccess registries) {
      return registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(MAGIC_GULP);
   }

   /**
    * Reads the stack's own enchantments, or its stored enchantments for a book; returns 0 when
    * absent.
    */
   public static int magicGulpLevel(RegistryAccess registries, ItemStack stack) {
      return EnchantmentHelper.getEnchantmentsForCrafting(stack).getLevel(magicGulp(registries));
   }

   /**
    * Returns the highest level found on the entity's equipped items.
    */
   public static int magicGulpLevel(RegistryAccess registries, LivingEntity entity) {
      return EnchantmentHelper.getEnchantmentLevel(magicGulp(registries), entity);
   }

   static {
      MAGIC_GULP = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("potionbelt", "magic_gulp"));
   }
}
