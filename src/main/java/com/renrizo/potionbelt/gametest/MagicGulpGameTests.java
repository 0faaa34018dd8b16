/*
 * Runs three NeoForge game tests in an empty vanilla structure. They check that loot-built books
 * carry exactly levels 1 to 3 of Magic Gulp, that a top-tier belt stores each vanilla potion item
 * at a count of 16, and that the alchemy bench keeps its potion slot and belt slot 0 at the same
 * count, first 3 and then 4. Each test fails through the helper on the first mismatch and succeeds
 * only after every check passes.
 */
package com.renrizo.potionbelt.gametest;

import com.renrizo.potionbelt.belt.BeltStorage;
import com.renrizo.potionbelt.loot.MagicGulpLootModifier;
import com.renrizo.potionbelt.menu.AdvancedAlchemyBenchMenu;
import com.renrizo.potionbelt.registry.ModEnchantments;
import com.renrizo.potionbelt.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/** Game tests for Magic Gulp books, belt potion storage and the bench mirror. */
@GameTestHolder("potionbelt")
@PrefixGameTestTemplate(false)
public final class MagicGulpGameTests {
    private MagicGulpGameTests() {
    }

    /**
     * The template is looked up in the minecraft namespace exactly as named, since prefixing is
     * turned off on the class.
     */
    @GameTest(templateNamespace = "minecraft", template = "bastion/mobs/empty")
    public static void enchantedBooksContainExactMagicGulpLevel(GameTestHelper helper) {
        Holder<Enchantment> magicGulp = ModEnchantments.magicGulp(helper.getLevel().registryAccess());
        // Covers every level createBook accepts, and reading each book back through magicGulpLevel
        // must return the level it was built with.
        for (int level = 1; level <= 3; level++) {
            var book = MagicGulpLootModifier.createBook(magicGulp, level);
            if (!book.is(Items.ENCHANTED_BOOK)) {
                helper.fail("Magic Gulp loot is not an enchanted book at level " + level);
            }
            if (ModEnchantments.magicGulpLevel(helper.getLevel().registryAccess(), book) != level) {
                helper.fail("Magic Gulp book has the wrong level: expected " + level);
            }
        }
        helper.succeed();
    }

    @GameTest(templateNamespace = "minecraft", template = "bastion/mobs/empty")
    public static void beltAcceptsEveryVanillaPotionForm(GameTestHelper helper) {
        var belt = new ItemStack(ModItems.GRANDMASTER_ALCHEMISTS_BELT.get());
        ItemStack[] potionForms = {new ItemStack(Items.POTION), new ItemStack(Items.SPLASH_POTION), new ItemStack(Items.LINGERING_POTION)};
        // The array index doubles as the belt slot, so the three forms go into slots 0, 1 and 2 of
        // one belt.
        for (int slot = 0; slot < potionForms.length; slot++) {
            var potion = potionForms[slot];
            potion.setCount(16);
            if (!BeltStorage.isAllowed(potion) || !BeltStorage.set(belt, slot, potion)) {
                helper.fail("Potion form is not accepted by the belt: " + potion.getItem());
            }
            var stored = BeltStorage.get(belt, slot);
            if (!ItemStack.isSameItemSameComponents(stored, potion) || stored.getCount() != 16) {
                helper.fail("Potion form or stored count changed in belt slot " + slot);
            }
        }
        helper.succeed();
    }

    @GameTest(templateNamespace = "minecraft", template = "bastion/mobs/empty")
    public static void benchMirrorPreservesPotionStacksAboveTwo(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.CREATIVE);
        // The menu is opened for a mock creative player at BlockPos.ZERO with container id 1; slot
        // 0 takes the belt and slot 1 the potion stack that the checks compare with belt slot 0.
        var menu = new AdvancedAlchemyBenchMenu(1, player.getInventory(), BlockPos.ZERO);
        var belt = new ItemStack(ModItems.GRANDMASTER_ALCHEMISTS_BELT.get());
        menu.getSlot(0).set(belt);
        var potions = new ItemStack(Items.SPLASH_POTION, 3);
        menu.getSlot(1).set(potions);
        if (menu.getSlot(1).getItem().getCount() != 3 || BeltStorage.get(belt, 0).getCount() != 3) {
            helper.fail("Bench reduced a three-potion stack while synchronizing it to the belt");
        }
        // Grow the slot's stack in place, then notify the slot.
        menu.getSlot(1).getItem().grow(1);
        // grow changes the stack without going through the slot, so this call is what the check
        // below relies on to bring belt slot 0 to 4 as well.
        menu.getSlot(1).setChanged();
        if (menu.getSlot(1).getItem().getCount() != 4 || BeltStorage.get(belt, 0).getCount() != 4) {
            helper.fail("Bench did not preserve a four-potion stack after another synchronization");
        }
        helper.succeed();
    }
}
