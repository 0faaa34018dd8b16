/*
 * Declares item tag keys only; which items belong to them comes from tag data files under the
 * potionbelt namespace.
 */
package com.renrizo.potionbelt.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModTags {
   public static final TagKey<Item> BELT_POTIONS;
   public static final TagKey<Item> BELTS;

   private ModTags() {
   }

   static {
      BELT_POTIONS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("potionbelt", "belt_potions"));
      BELTS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("potionbelt", "belts"));
   }
}
