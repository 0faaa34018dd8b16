// Stand-in for Minecraft: opening a menu builds the client's menu and screen from the extra data.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, Level level) {
        super(level);
        this.server = server;
    }

    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        // No null check here; Minecraft returns an empty OptionalInt when the provider makes no
        // menu.
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        menu.remote = Minecraft.getInstance().openScreen(menu.getType(), containerCounter, getInventory(), buf, provider.getDisplayName());
        menu.broadcastChanges();
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        // Minecraft resets to the inventory menu rather than null.
        containerMenu = null;
        Minecraft.getInstance().screen = null;
    }
}
