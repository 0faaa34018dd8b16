// Stand-in for Minecraft: paints into an image (z is ignored); an item is a coloured placeholder square.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final BufferedImage image;
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
    }

    public int guiWidth() { return image.getWidth(); }

    public int guiHeight() { return image.getHeight(); }

    public PoseStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setTransform(pose.stack.peek());
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * dropShadow is ignored here, while Minecraft draws a shadow under the text when it is true.
     */
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        graphics.setTransform(pose.stack.peek());
        graphics.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        graphics.drawString(text.getString(), x, y + 8);
        return x + font.width(text);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        fill(x, y, x + 16, y + 16, 0xFF000000 | BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode());
    }

    public static class PoseStack {
        private final Deque<AffineTransform> stack = new ArrayDeque<>(java.util.List.of(new AffineTransform()));

        public void pushPose() { stack.push(new AffineTransform(stack.peek())); }

        public void popPose() { stack.pop(); }

        public void translate(float x, float y, float z) { stack.peek().translate(x, y); }

        public void scale(float x, float y, float z) { stack.peek().scale(x, y); }
    }

    public static class Font {
        /**
         * Every character counts as 6 pixels here; Minecraft's font measures each glyph's own
         * width.
         */
        public int width(Component text) { return text.getString().length() * 6; }
    }
}
