/*
 * Carries a single belt slot index from client to server, identified by the
 * potionbelt:use_belt_potion type.
 */
package com.renrizo.potionbelt.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record UseBeltPotionPayload(int slot) implements CustomPacketPayload {
   public static final Type<UseBeltPotionPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("potionbelt", "use_belt_potion"));
   public static final StreamCodec<FriendlyByteBuf, UseBeltPotionPayload> STREAM_CODEC;

   public Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }

   static {
      // The slot is written and read as one byte, so only values from -128 to 127 arrive as sent.
      STREAM_CODEC = StreamCodec.of((buf, value) -> buf.writeByte(value.slot), (buf) -> new UseBeltPotionPayload(buf.readByte()));
   }
}
