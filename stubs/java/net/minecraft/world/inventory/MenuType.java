// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public final class MenuType<T extends AbstractContainerMenu> {
    private final IMenuTypeExtension.IContainerFactory<T> factory;

    public MenuType(IMenuTypeExtension.IContainerFactory<T> factory) { this.factory = factory; }

    public T create(int id, Inventory inventory, RegistryFriendlyByteBuf data) { return factory.create(id, inventory, data); }
}
