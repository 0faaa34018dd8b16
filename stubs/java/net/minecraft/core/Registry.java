// Stand-in for Minecraft: one registry of values by id; all registries live in one map.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<? extends T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
    }

    /**
     * A repeated id silently replaces the old value here, where Minecraft's registry rejects a
     * duplicate key.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        keys.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getKey(T value) { return keys.get(value); }

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        T value = byId.get(key.location());
        if (value == null) throw new IllegalStateException("Missing " + key);
        return new Holder<>(key, value);
    }
}
