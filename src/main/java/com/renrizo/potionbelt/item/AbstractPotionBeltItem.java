/*
 * Defines a belt item, worn through Curios, whose behavior is set by the BeltTier it is built
 * with. The tier supplies the tooltip's tier label, slot count and per-slot limit, and the tooltip
 * then lists each slot's stored potion as read through BeltStorage.
 */
package com.renrizo.potionbelt.item;

import com.renrizo.potionbelt.belt.BeltStorage;
import com.renrizo.potionbelt.belt.BeltTier;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class AbstractPotionBeltItem extends Item implements ICurioItem {
    private final BeltTier tier;

    public AbstractPotionBeltItem(BeltTier tier) {
        super(new Properties().stacksTo(1));
        this.tier = tier;
    }

    public BeltTier tier() {
        return tier;
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return true;
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        // Enchantability used for enchanting-table rolls; higher values give better offers.
        return 18;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.potionbelt.tier", Component.translatable("tooltip.potionbelt.tier." + tier.translationSuffix()))
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.potionbelt.capacity", tier.capacity()).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.potionbelt.stack_size", tier.maxPotionsPerSlot()).withStyle(ChatFormatting.GRAY));
        // Iterates the tier's full capacity rather than the stored list, so every numbered slot
        // gets a line: an empty BeltStorage.get result shows the empty label in dark gray, a
        // filled one its name and count in aqua.
        for (int i = 0; i < tier.capacity(); i++) {
            var potion = BeltStorage.get(stack, i);
            var potionName = potion.isEmpty()
                    ? Component.translatable("tooltip.potionbelt.empty")
                    : Component.translatable("tooltip.potionbelt.potion_count", potion.getHoverName(), potion.getCount());
            tooltip.add(Component.translatable("tooltip.potionbelt.slot", i + 1, potionName)
                    .withStyle(potion.isEmpty() ? ChatFormatting.DARK_GRAY : ChatFormatting.AQUA));
        }
        // Advanced tooltips add the lowercased tier name and the size of the stored stack list,
        // which can be compared with the capacity line above.
        if (flag.isAdvanced()) {
            tooltip.add(Component.literal("potionbelt:tier=" + tier.name().toLowerCase() + ", component_slots="
                            + BeltStorage.contents(stack).stacks().size())
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }
}
