// Stand-in for Minecraft: the world's registries.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public final class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    /**
     * Never throws here: an unknown key gets a new empty registry.
     */
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return Registry.of(key); }
}
