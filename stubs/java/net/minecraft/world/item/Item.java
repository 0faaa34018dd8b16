// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Item {
    final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    /**
     * Always false here; Minecraft's Item is enchantable when the stack cannot stack and has
     * durability.
     */
    public boolean isEnchantable(ItemStack stack) { return false; }

    public int getEnchantmentValue(ItemStack stack) { return 0; }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public SoundEvents.SoundEvent getDrinkingSound() { return SoundEvents.GENERIC_DRINK; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    public static class Properties {
        int maxStackSize = 64;

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }
}
