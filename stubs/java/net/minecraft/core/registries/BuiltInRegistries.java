// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /**
     * Unknown ids or items give null here, not air as in Minecraft.
     */
    public static final Registry<Item> ITEM = Registry.of(Registries.ITEM);
}
