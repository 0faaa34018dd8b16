/*
 * Registers the belt-use payload as client-to-server under protocol version "1". When one arrives,
 * the handler queues BeltUseManager.request with the sending player and the slot on the main
 * thread.
 */
package com.renrizo.potionbelt.network;

import com.renrizo.potionbelt.belt.BeltUseManager;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModPayloads {
   private ModPayloads() {
   }

   public static void register(RegisterPayloadHandlersEvent event) {
      event.registrar("1").playToServer(UseBeltPotionPayload.TYPE, UseBeltPotionPayload.STREAM_CODEC, (payload, context) -> context.enqueueWork(() -> BeltUseManager.request(context.player(), payload.slot())));
   }
}
