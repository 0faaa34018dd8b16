// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> CHEST_ARMOR_ENCHANTABLE = TagKey.create(Registries.ITEM, ResourceLocation.parse("enchantable/chest_armor"));
}
