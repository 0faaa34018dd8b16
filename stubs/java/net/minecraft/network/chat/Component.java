// Stand-in for Minecraft: text read through the loaded language files.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.neoforged.fml.ModLoader;

public final class Component {
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public static Component literal(String text) { return new Component(text, null); }

    /**
     * The format is dropped here; Minecraft returns the text with the style applied.
     */
    public Component withStyle(ChatFormatting format) { return this; }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        String out = key;
        if (args != null) {
            Object[] values = args.clone();
            for (int i = 0; i < values.length; i++) if (values[i] instanceof Component text) values[i] = text.getString();
            out = String.format(ModLoader.LANG.getOrDefault(key, key), values);
        }
        for (Component sibling : siblings) out += sibling.getString();
        return out;
    }
}
