// Stand-in for Minecraft: counts the presses of its key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String name;
    public final int key;
    private int clickCount;

    /**
     * Type and category are dropped here; Minecraft keeps both and registers the mapping globally.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public String getName() { return name; }

    public void click() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public Component getTranslatedKeyMessage() { return Component.translatable("key.keyboard." + Character.toLowerCase((char) key)); }
}
