/*
 * Tests how a belt stores its potions. It checks the tooltip a master belt builds from its
 * contents, and that save-codec and network-stream round trips keep the item and each slot. It
 * also checks that decoding and BeltContents.with clamp slot counts and stack sizes, and that
 * BeltStorage.set refuses non-belts and items it does not allow.
 */
package com.renrizo.potionbelt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonArray;
import com.renrizo.potionbelt.belt.BeltContents;
import com.renrizo.potionbelt.belt.BeltStorage;
import com.renrizo.potionbelt.belt.BeltTier;
import com.renrizo.potionbelt.registry.ModItems;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class BeltTest {
    @Test
    void beltShowsItsPotionsAndKeepsThemThroughSaveAndSync() {
        TestGame.load();
        ItemStack belt = new ItemStack(ModItems.MASTER_ALCHEMISTS_BELT.get());
        BeltStorage.set(belt, 0, new ItemStack(Items.POTION, 3));
        BeltStorage.set(belt, 2, new ItemStack(Items.SPLASH_POTION));
        // The advanced tooltip flag adds the final component line. Every slot up to the tier's
        // four is listed, empty ones included.
        List<String> tooltip = belt.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.ADVANCED).stream().map(Component::getString).toList();
        assertEquals(List.of("Master Alchemist's Belt", "Tier: Master", "Potion slots: 4", "Potions per slot: 8", "Slot 1: Potion x3",
                "Slot 2: Empty", "Slot 3: Splash Potion x1", "Slot 4: Empty", "potionbelt:tier=master, component_slots=4"), tooltip);

        // The codec round trip stands for saving to disk; the stream codec below stands for
        // syncing to clients.
        ItemStack loaded = ItemStack.OPTIONAL_CODEC.decode(ItemStack.OPTIONAL_CODEC.encode(belt));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, belt);
        ItemStack synced = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
        for (ItemStack copy : List.of(loaded, synced)) {
            assertSame(belt.getItem(), copy.getItem());
            assertEquals(3, BeltStorage.get(copy, 0).getCount());
            assertSame(Items.SPLASH_POTION, BeltStorage.get(copy, 2).getItem());
        }

        // Six saved slots of 20 potions each decode to five stacks of 16, so decoding keeps at
        // most five slots and caps each count at 16.
        JsonArray saved = new JsonArray();
        for (int i = 0; i < 6; i++) {
            saved.add(ItemStack.OPTIONAL_CODEC.encode(new ItemStack(Items.POTION, 20)));
        }
        BeltContents decoded = BeltContents.CODEC.decode(saved);
        assertEquals(5, decoded.stacks().size());
        assertEquals(16, decoded.get(4).getCount());
    }

    @Test
    void contentsCapCountsAndIgnoreSlotsPastTheTier() {
        // The basic tier caps a stack at 4, so 20 becomes 4. Writing slot 3, past that tier's
        // three slots, returns the very same contents object unchanged.
        BeltContents contents = BeltContents.EMPTY.with(0, new ItemStack(Items.POTION, 20), BeltTier.ALCHEMIST);
        assertEquals(4, contents.get(0).getCount());
        assertSame(contents, contents.with(3, new ItemStack(Items.POTION), BeltTier.ALCHEMIST));
    }

    @Test
    void storageRefusesNonBeltsAndItemsOutsideTheTagAndClearsWithEmpty() {
        TestGame.load();
        ItemStack belt = new ItemStack(ModItems.ALCHEMISTS_BELT.get());
        // set returns false for a stack that is not a belt and for a glass bottle as content.
        // Nothing is written, so the contents still have zero stacks.
        assertFalse(BeltStorage.set(new ItemStack(Items.GLASS_BOTTLE), 0, new ItemStack(Items.POTION)));
        assertFalse(BeltStorage.set(belt, 0, new ItemStack(Items.GLASS_BOTTLE)));
        assertEquals(0, BeltStorage.contents(belt).stacks().size());
        // After one write the basic belt's contents grow to its three slots; setting
        // ItemStack.EMPTY clears slot 1, leaving three empty stacks.
        BeltStorage.set(belt, 1, new ItemStack(Items.POTION));
        BeltStorage.set(belt, 1, ItemStack.EMPTY);
        assertEquals(List.of(true, true, true), BeltStorage.contents(belt).stacks().stream().map(ItemStack::isEmpty).toList());
    }
}
