/*
 * Registers the belt_contents data component type, which holds a BeltContents value on an item
 * stack.
 */
package com.renrizo.potionbelt.registry;

import com.renrizo.potionbelt.belt.BeltContents;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModDataComponents {
   public static final DeferredRegister.DataComponents COMPONENTS = DeferredRegister.createDataComponents("potionbelt");
   public static final Supplier<DataComponentType<BeltContents>> BELT_CONTENTS;

   private ModDataComponents() {
   }

   static {
      // BeltContents.CODEC saves the value with the stack, BeltContents.STREAM_CODEC syncs it to
      // clients, and cacheEncoding reuses the encoded form.
      BELT_CONTENTS = COMPONENTS.registerComponentType("belt_contents", (builder) -> builder.persistent(BeltContents.CODEC).networkSynchronized(BeltContents.STREAM_CODEC).cacheEncoding());
   }
}
