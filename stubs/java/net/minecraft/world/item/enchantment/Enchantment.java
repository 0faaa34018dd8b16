// Stand-in for Minecraft: a data-driven enchantment as its JSON gives it.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;

public record Enchantment(String description, int maxLevel, List<EquipmentSlot> slots) {
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        // Unstyled here; Minecraft colours curses red and other enchantment names grey.
        Component name = Component.translatable(enchantment.value().description());
        return level != 1 || enchantment.value().maxLevel() != 1 ? name.append(Component.literal(" ")).append(Component.translatable("enchantment.level." + level)) : name;
    }
}
