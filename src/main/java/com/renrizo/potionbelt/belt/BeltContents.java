/*
 * Holds up to five item stacks stored on a belt as an immutable list, with codecs for saving and
 * network sync. The compact constructor truncates any input to five entries and turns each into a
 * copy capped at sixteen items, with empty stacks mapped to the shared empty stack, so decoded
 * instances obey the same limits. Reads return copies, and with builds a fresh instance sized to a
 * tier and capped by that tier's per-slot limit.
 */
package com.renrizo.potionbelt.belt;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record BeltContents(List<ItemStack> stacks) {
    private static final int MAX_STORED_STACK_SIZE = 16;

    public static final BeltContents EMPTY = new BeltContents(List.of());

    public static final Codec<BeltContents> CODEC =
            ItemStack.OPTIONAL_CODEC.listOf().xmap(BeltContents::new, BeltContents::stacks);

    public static final StreamCodec<RegistryFriendlyByteBuf, BeltContents> STREAM_CODEC =
            ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.list())
                    .map(BeltContents::new, BeltContents::stacks);

    public BeltContents {
        // Keep at most five slots, each holding a normalized copy
        List<ItemStack> safe = new ArrayList<>(Math.min(5, stacks.size()));
        for (int i = 0; i < Math.min(5, stacks.size()); i++) {
            safe.add(normalize(stacks.get(i)));
        }
        stacks = Collections.unmodifiableList(safe);
    }

    private static ItemStack normalize(ItemStack stack) {
        if (stack.isEmpty()) {
            return ItemStack.EMPTY;
        }

        ItemStack copy = stack.copy();
        // A stored stack of 64 keeps only 16.
        copy.setCount(Math.min(copy.getCount(), MAX_STORED_STACK_SIZE));
        return copy;
    }

    public ItemStack get(int slot) {
        return slot >= 0 && slot < stacks.size()
                ? stacks.get(slot).copy()
                : ItemStack.EMPTY;
    }

    public BeltContents with(int slot, ItemStack value, BeltTier tier) {
        // An out-of-range slot leaves the contents unchanged and returns this same instance.
        if (slot < 0 || slot >= tier.capacity()) {
            return this;
        }

        // The result is padded with empty stacks to the tier's capacity, and stored entries past
        // it are dropped; for example, five entries on a three-slot tier keep only the first
        // three.
        List<ItemStack> result = new ArrayList<>(Collections.nCopies(tier.capacity(), ItemStack.EMPTY));

        for (int i = 0; i < Math.min(tier.capacity(), stacks.size()); i++) {
            result.set(i, stacks.get(i).copy());
        }

        ItemStack normalized = normalize(value);

        if (!normalized.isEmpty()) {
            // The tier limit applies on top of the sixteen cap, so 10 potions written to a
            // four-per-slot tier are stored as 4.
            normalized.setCount(Math.min(
                    normalized.getCount(),
                    tier.maxPotionsPerSlot()
            ));
        }

        result.set(slot, normalized);
        return new BeltContents(result);
    }
}
