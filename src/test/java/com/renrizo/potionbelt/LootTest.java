/*
 * Tests how Magic Gulp enchanted books are added to chest loot. It checks which tables get a book,
 * at which level, the config switch, how a roll maps to a level, and which levels createBook
 * accepts.
 */
package com.renrizo.potionbelt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.renrizo.potionbelt.config.CommonConfig;
import com.renrizo.potionbelt.loot.MagicGulpLootDistribution;
import com.renrizo.potionbelt.loot.MagicGulpLootModifier;
import com.renrizo.potionbelt.registry.ModEnchantments;
import java.util.List;
import java.util.OptionalInt;
import java.util.Random;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class LootTest {
    /** The Magic Gulp levels of the books that the chest's loot got for this roll. */
    private static List<Integer> books(ResourceLocation table, double roll) {
        TestGame.load();
        List<ItemStack> loot = ModLoader.server.getChestLoot(table, new Random() {
            @Override
            public double nextDouble() {
                return roll;
            }
        });
        return loot.stream().filter(stack -> stack.is(Items.ENCHANTED_BOOK))
                .map(book -> ModEnchantments.magicGulpLevel(ModLoader.server.level.registryAccess(), book)).toList();
    }

    @Test
    void chestsGetOneBookAtTheRolledLevel() {
        // At roll 0 these four tables each give one level 3 book.
        for (ResourceLocation table : List.of(MagicGulpLootModifier.STRONGHOLD_LIBRARY, MagicGulpLootModifier.OMINOUS_TRIAL_VAULT,
                MagicGulpLootModifier.WOODLAND_MANSION, MagicGulpLootModifier.ANCIENT_CITY)) {
            assertEquals(List.of(3), books(table, 0.0D));
        }
        // At roll 0 the village cleric and plain trial vault tables give level 2. The ancient city
        // gives level 1 at 0.04 and nothing at 0.05, and a table the modifier doesn't cover gives
        // nothing.
        assertEquals(List.of(2), books(MagicGulpLootModifier.VILLAGE_CLERIC, 0.0D));
        assertEquals(List.of(2), books(MagicGulpLootModifier.TRIAL_VAULT, 0.0D));
        assertEquals(List.of(1), books(MagicGulpLootModifier.ANCIENT_CITY, 0.04D));
        assertEquals(List.of(), books(MagicGulpLootModifier.ANCIENT_CITY, 0.05D));
        assertEquals(List.of(), books(ResourceLocation.parse("chests/simple_dungeon"), 0.0D));
        // With the ancient city setting off, even roll 0 gives no book.
        CommonConfig.ANCIENT_CITY_LOOT.enabled().set(false);
        assertEquals(List.of(), books(MagicGulpLootModifier.ANCIENT_CITY, 0.0D));
        CommonConfig.ANCIENT_CITY_LOOT.enabled().set(true);
    }

    @Test
    void levelBandsStackFromThreeDown() {
        // The chances are in percent for levels 1, 2 and 3, stacked from level 3 down. Level 3 is
        // below 0.0075, level 2 below 0.0075 + 0.01 = 0.0175, and level 1 below 0.0175 + 0.03 =
        // 0.0475. Each upper bound is excluded.
        var chances = new MagicGulpLootDistribution.Chances(true, 3.0D, 1.0D, 0.75D);
        assertEquals(OptionalInt.of(3), MagicGulpLootDistribution.selectLevel(0.0074D, chances));
        assertEquals(OptionalInt.of(2), MagicGulpLootDistribution.selectLevel(0.0075D, chances));
        assertEquals(OptionalInt.of(1), MagicGulpLootDistribution.selectLevel(0.0175D, chances));
        assertEquals(OptionalInt.empty(), MagicGulpLootDistribution.selectLevel(0.0475D, chances));
    }

    @Test
    void booksOnlyTakeLevelsOneToThree() {
        TestGame.load();
        var magicGulp = ModEnchantments.magicGulp(ModLoader.server.level.registryAccess());
        // createBook accepts only levels 1 to 3; 0 and 4 throw.
        assertThrows(IllegalArgumentException.class, () -> MagicGulpLootModifier.createBook(magicGulp, 0));
        assertThrows(IllegalArgumentException.class, () -> MagicGulpLootModifier.createBook(magicGulp, 4));
    }
}
