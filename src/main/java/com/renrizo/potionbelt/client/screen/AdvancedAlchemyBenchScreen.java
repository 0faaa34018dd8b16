package com.renrizo.potionbelt.client.screen;

import com.renrizo.potionbelt.menu.AdvancedAlchemyBenchMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Bench screen drawn without a texture: a grey panel with a frame for every menu slot; potion
 * slots past the belt's capacity are drawn dark as disabled.
 */
public final class AdvancedAlchemyBenchScreen extends AbstractContainerScreen<AdvancedAlchemyBenchMenu> {
    public AdvancedAlchemyBenchScreen(AdvancedAlchemyBenchMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Opaque grey (alpha FF) under the whole panel; every slot frame is drawn over it.
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        drawSlot(graphics, AdvancedAlchemyBenchMenu.BELT_X, AdvancedAlchemyBenchMenu.WORK_SLOT_Y, true);
        // All five potion frames are always drawn; isBeltSlotEnabled only picks the dark red fill
        // for slots past the belt's capacity.
        for (int i = 0; i < 5; i++) {
            drawSlot(graphics, AdvancedAlchemyBenchMenu.POTION_START_X + i * 18, AdvancedAlchemyBenchMenu.WORK_SLOT_Y, menu.isBeltSlotEnabled(i));
        }
        // Per column, the three inventory rows come first, then the hotbar slot at HOTBAR_Y.
        for (int col = 0; col < 9; col++) {
            int x = AdvancedAlchemyBenchMenu.PLAYER_INVENTORY_X + col * 18;
            for (int row = 0; row < 3; row++) {
                drawSlot(graphics, x, AdvancedAlchemyBenchMenu.PLAYER_INVENTORY_Y + row * 18, true);
            }
            drawSlot(graphics, x, AdvancedAlchemyBenchMenu.HOTBAR_Y, true);
        }
    }

    // An 18-pixel frame around the 16-pixel item area at (x, y): dark top-left edge, light
    // bottom-right edge, grey inside, or dark red inside for a disabled slot.
    private void drawSlot(GuiGraphics graphics, int x, int y, boolean enabled) {
        int left = leftPos + x - 1;
        int top = topPos + y - 1;
        graphics.fill(left, top, left + 18, top + 18, 0xFF373737);
        // Shifted one pixel right and down, so only the dark top row and left column of the first
        // fill stay visible.
        graphics.fill(left + 1, top + 1, left + 18, top + 18, 0xFFFFFFFF);
        // Inset one pixel on every side, leaving a white edge only on the bottom and right.
        graphics.fill(left + 1, top + 1, left + 17, top + 17, enabled ? 0xFF8B8B8B : 0xFF4A2020);
    }
}
