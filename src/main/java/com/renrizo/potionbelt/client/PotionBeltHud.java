/*
 * Draws the equipped belt's slots each frame as a row of framed cells, with a cooldown bar beneath
 * them. Nothing is drawn when the HUD is off, the GUI is hidden, there is no player or no belt is
 * equipped. The layout is worked out in screen pixels and then divided by the configured scale, so
 * the whole row draws inside one scaled pose. Each cell reads its potion from the belt's storage
 * by index.
 */
package com.renrizo.potionbelt.client;

import com.renrizo.potionbelt.belt.BeltFinder;
import com.renrizo.potionbelt.belt.BeltStorage;
import com.renrizo.potionbelt.config.ClientConfig;
import com.renrizo.potionbelt.item.AbstractPotionBeltItem;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * HUD row of belt slots drawn just above the hotbar, aligned with its left or right edge (hudSide),
 * plus a cooldown bar under it.
 */
public final class PotionBeltHud {
    private static final int SLOT_SIZE = 18;
    private static final int HOTBAR_HALF_WIDTH = 91;
    private static final int HUD_BOTTOM_MARGIN = 54;
    private static final float LABEL_SCALE = 0.6F;

    private PotionBeltHud() {
    }

    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!ClientConfig.SHOW_HUD.get() || minecraft.options.hideGui || minecraft.player == null) {
            return;
        }
        ItemStack belt = BeltFinder.equipped(minecraft.player).orElse(ItemStack.EMPTY);
        if (!(belt.getItem() instanceof AbstractPotionBeltItem beltItem)) {
            return;
        }

        // 1.0 is normal size; the config keeps the scale within 0.5 to 2.0.
        float scale = ClientConfig.HUD_SCALE.get().floatValue();
        int capacity = beltItem.tier().capacity();
        // Example with a 480 wide screen, capacity 5 and scale 1: centerX is 240, LEFT starts the
        // row at 149, and RIGHT starts it at 240 + 91 - 90 = 241, so the row ends at 331.
        float centerX = graphics.guiWidth() / 2.0F;
        // 91 is half the hotbar width, so LEFT starts the row at the hotbar's left edge and RIGHT
        // ends the scaled row at its right edge.
        float physicalX = ClientConfig.HUD_SIDE.get() == ClientConfig.HudSide.RIGHT
                ? centerX + HOTBAR_HALF_WIDTH - capacity * SLOT_SIZE * scale
                : centerX - HOTBAR_HALF_WIDTH;
        // The 54 pixel margin runs from the screen bottom to the row's scaled bottom edge; a 270
        // high screen at scale 1 puts the row's top at 270 - 54 - 18 = 198.
        float physicalY = graphics.guiHeight() - HUD_BOTTOM_MARGIN - SLOT_SIZE * scale;

        graphics.pose().pushPose();
        graphics.pose().scale(scale, scale, 1.0F);

        // Positions are computed in screen space, then divided back into the scaled pose.
        int x = Math.round(physicalX / scale);
        // At scale 2, a screen-space x of 149 becomes 75 after rounding 74.5, which the pose
        // doubles back to 150.
        int y = Math.round(physicalY / scale);
        for (int i = 0; i < capacity; i++) {
            ItemStack potion = BeltStorage.get(belt, i);
            if (potion.isEmpty() && !ClientConfig.SHOW_EMPTY.get()) {
                // Skipped slots keep their place, because slotX comes from i and not from a count
                // of drawn slots.
                continue;
            }
            int slotX = x + i * SLOT_SIZE;
            renderSlot(graphics, minecraft, potion, slotX, y, i);
        }
        // The bar spans the full row width, one pixel below the cells, inside the same scaled
        // pose.
        renderCooldownBar(graphics, minecraft, belt, x, y + SLOT_SIZE + 1, capacity * SLOT_SIZE,
                deltaTracker.getGameTimeDeltaPartialTick(false));
        graphics.pose().popPose();
    }

    private static void renderCooldownBar(GuiGraphics graphics, Minecraft minecraft, ItemStack belt, int x, int y, int width, float partialTick) {
        float remaining = minecraft.player.getCooldowns().getCooldownPercent(belt.getItem(), partialTick);
        if (remaining <= 0.0F) {
            return;
        }
        // Any nonzero cooldown shows at least one pixel; with a width of 90 and half the cooldown
        // left, the fill is 45.
        int fillWidth = Math.max(1, Math.round(width * remaining));
        graphics.fill(x, y, x + width, y + 2, 0xD9000000);
        graphics.fill(x, y, x + fillWidth, y + 1, 0xFFE0E0E0);
    }

    private static void renderSlot(GuiGraphics graphics, Minecraft minecraft, ItemStack potion, int x, int y, int index) {
        // Three overlapping fills form a bevel: a dark border, a grey inner frame, then a darker
        // face inset only from the top-left, so a grey highlight line stays on the top and left.
        graphics.fill(x, y, x + SLOT_SIZE, y + SLOT_SIZE, 0xD9000000);
        graphics.fill(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, 0xD98B8B8B);
        graphics.fill(x + 2, y + 2, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, potion.isEmpty() ? 0xD92A2A2A : 0xD93A3A3A);

        if (!potion.isEmpty()) {
            graphics.renderItem(potion, x + 1, y + 1);
            // The count label appears only for stacks above one, in the cell's bottom-right
            // corner.
            if (potion.getCount() > 1) {
                drawSmallLabel(graphics, minecraft, Component.literal(Integer.toString(potion.getCount())), x + SLOT_SIZE - 1, y + SLOT_SIZE - 7, 0xFFFFFFFF);
            }
        }

        if (ClientConfig.SHOW_KEYS.get()) {
            Component key = ModKeyMappings.USE_SLOT[index].getTranslatedKeyMessage();
            drawSmallLabel(graphics, minecraft, key, x + SLOT_SIZE - 1, y + 1, potion.isEmpty() ? 0xFF8A8A8A : 0xFFD8D8D8);
        }
    }

    private static void drawSmallLabel(GuiGraphics graphics, Minecraft minecraft, Component text, int rightX, int y, int color) {
        graphics.pose().pushPose();
        // The z offset of 200 lifts the label above the item icon drawn in the same cell.
        graphics.pose().translate(rightX, y, 200.0F);
        graphics.pose().scale(LABEL_SCALE, LABEL_SCALE, 1.0F);
        // Drawing at minus the text width right-aligns the label, so its right edge lands on
        // rightX once scaled to 0.6.
        graphics.drawString(minecraft.font, text, -minecraft.font.width(text), 0, color, false);
        graphics.pose().popPose();
    }
}
