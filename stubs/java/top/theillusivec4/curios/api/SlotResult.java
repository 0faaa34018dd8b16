// Stand-in for Curios.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

/**
 * Holds the slot identifier, where Curios gives a SlotContext.
 */
public record SlotResult(String identifier, ItemStack stack) {
}
