// Stand-in for NeoForge: layers render in list order.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {
    private final List<Map.Entry<ResourceLocation, Layer>> layers;

    public RegisterGuiLayersEvent(List<Map.Entry<ResourceLocation, Layer>> layers) { this.layers = layers; }

    public void registerAbove(ResourceLocation other, ResourceLocation id, Layer layer) {
        int below = layers.indexOf(layers.stream().filter(entry -> entry.getKey().equals(other)).findFirst().orElseThrow());
        layers.add(below + 1, Map.entry(id, layer));
    }

    public interface Layer {
        void render(GuiGraphics graphics, DeltaTracker deltaTracker);
    }
}
