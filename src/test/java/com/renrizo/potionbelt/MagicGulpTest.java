/*
 * Tests the Magic Gulp enchantment. It checks the shorter belt drink when the enchantment is on
 * chest armour and the use-duration formula. It also checks which items the anvil lets take it,
 * and where its description appears in tooltips.
 */
package com.renrizo.potionbelt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrizo.potionbelt.belt.MagicGulp;
import com.renrizo.potionbelt.registry.ModEnchantments;
import com.renrizo.potionbelt.registry.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class MagicGulpTest {
    /**
     * The enchantment is looked up through the server level's registries, so the game is loaded
     * first.
     */
    private static ItemStack enchanted(Item item, int level) {
        TestGame.load();
        ItemStack stack = new ItemStack(item);
        stack.enchant(ModEnchantments.magicGulp(ModLoader.server.level.registryAccess()), level);
        return stack;
    }

    private static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void magicGulpTwoOnTheChestDrinksIn20Ticks() {
        // With Magic Gulp II on the chestplate a belt drink ends on tick 20 instead of 32: nothing
        // after 19 ticks, one drink after 20.
        ServerPlayer player = TestGame.join(BeltKeysTest.belt(new ItemStack(Items.POTION)));
        player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, 2));
        BeltKeysTest.press(GLFW.GLFW_KEY_Z);
        TestGame.tick(19);
        assertEquals(0, player.stats.getOrDefault(Stats.ITEM_USED.get(Items.POTION), 0));
        TestGame.tick(1);
        assertEquals(1, player.stats.get(Stats.ITEM_USED.get(Items.POTION)));
    }

    @Test
    void durationCapsTheLevelKeepsFourTicksAndAppliesTheMultiplier() {
        // The results fit 20% off per level, capped at level 3 and rounded up. A level of 5 gives
        // 32 × 0.4 = 12.8 → 13, and 5 × 0.25 × 0.4 falls below the floor so 4 is kept. Level 0
        // just applies the multiplier: 32 × 2.0 = 64.
        assertEquals(13, MagicGulp.adjustedUseDuration(32, 1.0D, 5));
        assertEquals(4, MagicGulp.adjustedUseDuration(5, 0.25D, 3));
        assertEquals(64, MagicGulp.adjustedUseDuration(32, 2.0D, 0));
    }

    @Test
    void anvilRefusesMagicGulpOffChestArmourAndBooks() {
        ServerPlayer player = TestGame.join(ItemStack.EMPTY);
        ItemStack book = enchanted(Items.ENCHANTED_BOOK, 1);
        // The anvil refuses a Magic Gulp book on a belt but accepts a plain enchanted book. It
        // puts level 1 on a chestplate and allows combining it with another book.
        assertTrue(ModLoader.server.anvil(player, new ItemStack(ModItems.ALCHEMISTS_BELT.get()), book).isEmpty());
        assertFalse(ModLoader.server.anvil(player, new ItemStack(ModItems.ALCHEMISTS_BELT.get()), new ItemStack(Items.ENCHANTED_BOOK)).isEmpty());
        assertEquals(1, ModEnchantments.magicGulpLevel(player.registryAccess(), ModLoader.server.anvil(player, new ItemStack(Items.DIAMOND_CHESTPLATE), book)));
        assertFalse(ModLoader.server.anvil(player, new ItemStack(Items.ENCHANTED_BOOK), book).isEmpty());
    }

    @Test
    void tooltipGetsTheDescriptionRightAfterTheEnchantment() {
        List<String> lines = tooltip(enchanted(ModItems.ALCHEMISTS_BELT.get(), 2));
        // On the belt, the description line comes right after the enchantment name.
        assertEquals(List.of("Alchemist's Belt", "Magic Gulp II", "Belt potions are drunk 40% faster", "Tier: Basic"), lines.subList(0, 4));
        assertEquals(List.of("Diamond Chestplate"), tooltip(new ItemStack(Items.DIAMOND_CHESTPLATE)));
        // With no client level the chestplate still shows Magic Gulp III but no description line;
        // the level is restored afterwards.
        Level world = Minecraft.getInstance().level;
        Minecraft.getInstance().level = null;
        assertEquals(List.of("Diamond Chestplate", "Magic Gulp III"), tooltip(enchanted(Items.DIAMOND_CHESTPLATE, 3)));
        Minecraft.getInstance().level = world;
    }
}
