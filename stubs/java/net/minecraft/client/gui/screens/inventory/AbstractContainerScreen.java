// Stand-in for Minecraft: draws the background, the items of the active slots (no counts) and the labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected final GuiGraphics.Font font = new GuiGraphics.Font();
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        this.menu = menu;
        this.title = title;
    }

    public T getMenu() { return menu; }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        leftPos = (graphics.guiWidth() - imageWidth) / 2;
        topPos = (graphics.guiHeight() - imageHeight) / 2;
        renderBg(graphics, partialTick, mouseX, mouseY);
        for (Slot slot : menu.slots) {
            if (slot.isActive() && slot.hasItem()) graphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
        }
        // Label positions are fixed here; Minecraft reads them from titleLabelX, titleLabelY and
        // inventoryLabelY fields that a subclass can change.
        graphics.drawString(font, title, leftPos + 8, topPos + 6, 0x404040, false);
        graphics.drawString(font, Component.translatable("container.inventory"), leftPos + 8, topPos + imageHeight - 94, 0x404040, false);
    }
}
