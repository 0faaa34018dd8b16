// Stand-in for NeoForge: keeps the registered server-bound payloads.
package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public final class RegisterPayloadHandlersEvent extends Event {
    public static final Map<ResourceLocation, Registration<?>> SERVERBOUND = new HashMap<>();

    /**
     * The version is ignored.
     */
    public RegisterPayloadHandlersEvent registrar(String version) { return this; }

    public <T extends CustomPacketPayload> RegisterPayloadHandlersEvent playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        SERVERBOUND.put(type.id(), new Registration<>(codec, handler));
        return this;
    }

    public record Registration<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    public interface IPayloadHandler<T> {
        void handle(T payload, IPayloadContext context);
    }

    public record IPayloadContext(Player player) {
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            // Runs the work at once on the caller's thread, unlike NeoForge, which queues it for
            // the main thread.
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
