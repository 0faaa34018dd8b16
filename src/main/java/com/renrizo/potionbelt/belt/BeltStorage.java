/*
 * Reads and writes a belt's contents through its data component, and a belt without the component
 * reads as empty. Each write builds new contents through BeltContents.with, so tier limits are
 * applied on every store. isAllowed gates what may be stored: the stack must carry the belt tag,
 * and the config switch decides whether items outside the minecraft namespace qualify.
 */
package com.renrizo.potionbelt.belt;

import com.renrizo.potionbelt.config.CommonConfig;
import com.renrizo.potionbelt.item.AbstractPotionBeltItem;
import com.renrizo.potionbelt.registry.ModDataComponents;
import com.renrizo.potionbelt.registry.ModTags;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public final class BeltStorage {
    private BeltStorage() {}

    public static boolean isAllowed(ItemStack stack) {
        // With modded potions disallowed, only vanilla items of the tag are allowed.
        return !stack.isEmpty() && stack.is(ModTags.BELT_POTIONS)
                && (CommonConfig.ALLOW_MODDED.get()
                        || BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace().equals("minecraft"));
    }

    public static BeltContents contents(ItemStack belt) {
        return belt.getOrDefault(ModDataComponents.BELT_CONTENTS.get(), BeltContents.EMPTY);
    }

    public static ItemStack get(ItemStack belt, int slot) {
        return contents(belt).get(slot);
    }

    /**
     * Returns false and changes nothing when the stack is not a belt or the potion is neither
     * empty nor allowed; an empty potion clears the slot. An out-of-range slot still returns true,
     * but the contents stay as they were.
     */
    public static boolean set(ItemStack belt, int slot, ItemStack potion) {
        if (!(belt.getItem() instanceof AbstractPotionBeltItem beltItem)
                || !(potion.isEmpty() || isAllowed(potion))) {
            return false;
        }

        belt.set(
                ModDataComponents.BELT_CONTENTS.get(),
                contents(belt).with(slot, potion, beltItem.tier())
        );
        return true;
    }
}
