// Stand-in for Minecraft's client: keys, screens, GUI layers and ticks.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final GuiGraphics.Font font = new GuiGraphics.Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<MenuType<?>, RegisterMenuScreensEvent.ScreenConstructor<?, ?>> screens = new HashMap<>();
    /**
     * Of the vanilla GUI layers only the hotbar is present here, drawn as a plain grey bar 182
     * wide and 22 high at the bottom centre.
     */
    public final List<Map.Entry<ResourceLocation, RegisterGuiLayersEvent.Layer>> layers = new ArrayList<>(List.of(Map.entry(VanillaGuiLayers.HOTBAR,
            (graphics, delta) -> graphics.fill(graphics.guiWidth() / 2 - 91, graphics.guiHeight() - 22, graphics.guiWidth() / 2 + 91, graphics.guiHeight(), 0xFF555555))));
    public Level level = new Level(true);
    public Player player;
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Only ClientTickEvent.Post is posted here; Minecraft also posts Pre and runs the whole client
     * tick.
     */
    public void tick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }

    public void pressKey(int key) {
        for (KeyMapping mapping : keyMappings) if (mapping.key == key) mapping.click();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AbstractContainerMenu openScreen(MenuType<?> type, int id, Inventory inventory, RegistryFriendlyByteBuf data, Component title) {
        AbstractContainerMenu menu = type.create(id, inventory, data);
        screen = ((RegisterMenuScreensEvent.ScreenConstructor) screens.get(type)).create(menu, inventory, title);
        return menu;
    }

    public GuiGraphics renderGui(int width, int height) {
        GuiGraphics graphics = new GuiGraphics(width, height);
        layers.forEach(layer -> layer.getValue().render(graphics, DeltaTracker.ZERO));
        return graphics;
    }

    public GuiGraphics renderScreen(int width, int height) {
        GuiGraphics graphics = new GuiGraphics(width, height);
        screen.render(graphics, 0, 0, 0.0F);
        return graphics;
    }

    public static final class Options {
        public boolean hideGui;
    }
}
