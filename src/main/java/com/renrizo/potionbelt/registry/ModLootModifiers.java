/*
 * Registers the codec for MagicGulpLootModifier as a global loot modifier serializer, so loot
 * modifier data of type potionbelt:magic_gulp can be decoded.
 */
package com.renrizo.potionbelt.registry;

import com.renrizo.potionbelt.loot.MagicGulpLootModifier;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModLootModifiers {
   public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> SERIALIZERS;
   public static final Supplier<MapCodec<MagicGulpLootModifier>> MAGIC_GULP;

   private ModLootModifiers() {
   }

   static {
      SERIALIZERS = DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "potionbelt");
      // The supplier returns the shared static CODEC.
      MAGIC_GULP = SERIALIZERS.register("magic_gulp", () -> MagicGulpLootModifier.CODEC);
   }
}
