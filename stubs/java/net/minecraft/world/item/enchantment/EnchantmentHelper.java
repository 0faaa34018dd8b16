// Stand-in for Minecraft: enchantments live in two (unsaved) components.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = DataComponentType.<ItemEnchantments>builder().build();
    public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = DataComponentType.<ItemEnchantments>builder().build();

    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        return stack.getOrDefault(stack.is(Items.ENCHANTED_BOOK) ? STORED_ENCHANTMENTS : ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public static int getEnchantmentLevel(Holder<Enchantment> enchantment, LivingEntity entity) {
        int level = 0;
        for (EquipmentSlot slot : enchantment.value().slots()) {
            level = Math.max(level, entity.getItemBySlot(slot).getOrDefault(ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment));
        }
        return level;
    }
}
