// Stand-in for NeoForge: a payload to the server is encoded, decoded and handled for the client's player.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer player = ModLoader.server.getPlayerList().getPlayer(Minecraft.getInstance().player.getUUID());
        deliver(payload, player);
        for (CustomPacketPayload next : payloads) deliver(next, player);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, ServerPlayer player) {
        var registration = (RegisterPayloadHandlersEvent.Registration<T>) RegisterPayloadHandlersEvent.SERVERBOUND.get(payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, payload);
        // Encodes, decodes and handles the payload at once on the calling thread, unlike NeoForge,
        // which sends it over the connection for the server to handle later.
        registration.handler().handle(registration.codec().decode(buf), new RegisterPayloadHandlersEvent.IPayloadContext(player));
    }
}
