/*
 * Finds the first item in the entity's Curios inventory that is a potion belt and returns its
 * stack; the result is empty when the entity has no Curios inventory or wears no belt.
 */
package com.renrizo.potionbelt.belt;

import com.renrizo.potionbelt.item.AbstractPotionBeltItem;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public final class BeltFinder {
    private BeltFinder() {}

    public static Optional<ItemStack> equipped(LivingEntity entity) {
        return CuriosApi.getCuriosInventory(entity)
                .flatMap(inventory -> inventory.findFirstCurio(stack ->
                        stack.getItem() instanceof AbstractPotionBeltItem))
                .map(SlotResult::stack);
    }
}
