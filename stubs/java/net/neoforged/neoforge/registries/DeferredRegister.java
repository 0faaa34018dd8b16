// Stand-in for NeoForge: entries are created and registered when their registry's RegisterEvent is posted.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    public final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) {
        this.key = key;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }

    public static DataComponents createDataComponents(String namespace) { return new DataComponents(namespace); }

    /**
     * Neither a duplicate name nor a call after the RegisterEvent is rejected, unlike NeoForge,
     * which throws for both.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name), supplier);
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus bus) {
        // Each call adds another listener, unlike NeoForge, which throws when a DeferredRegister
        // is registered to a bus twice.
        bus.addListener(RegisterEvent.class, event -> {
            if (event.key.equals(key)) entries.forEach(holder -> holder.bind(Registry.of(key)));
        });
    }

    public static final class DataComponents extends DeferredRegister<DataComponentType<?>> {
        private DataComponents(String namespace) { super(Registries.DATA_COMPONENT_TYPE, namespace); }

        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
            return register(name, () -> builder.apply(DataComponentType.builder()).build());
        }
    }

    public static final class DeferredHolder<R, V extends R> implements Supplier<V> {
        public final ResourceLocation id;
        private final Supplier<? extends V> supplier;
        private V value;

        DeferredHolder(ResourceLocation id, Supplier<? extends V> supplier) {
            this.id = id;
            this.supplier = supplier;
        }

        void bind(Registry<R> registry) { value = registry.register(id, supplier.get()); }

        public V get() {
            if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
            return value;
        }
    }

    public static final class RegisterEvent extends Event {
        public final ResourceKey<?> key;

        public RegisterEvent(ResourceKey<?> key) { this.key = key; }
    }
}
