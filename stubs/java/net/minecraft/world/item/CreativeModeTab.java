// Stand-in for Minecraft: lists the items its generator gives (title and icon are not kept).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    private DisplayItemsGenerator generator;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }

    public CreativeModeTab title(Component title) { return this; }

    public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }

    public CreativeModeTab displayItems(DisplayItemsGenerator generator) {
        this.generator = generator;
        return this;
    }

    public CreativeModeTab build() { return this; }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // This stub passes null for the display parameters, which Minecraft supplies; each item
        // becomes a stack of one.
        generator.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }
}
