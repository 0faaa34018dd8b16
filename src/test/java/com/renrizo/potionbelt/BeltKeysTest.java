/*
 * Tests the belt's keys from key press to game result. Each test builds a grandmaster belt, joins
 * a player wearing it, presses a key on the client and ticks the game. It then checks stats,
 * swings, sounds, inventory, belt contents and the cooldown. Config values are static state shared
 * by all tests, so every test that changes one sets it back before returning.
 */
package com.renrizo.potionbelt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrizo.potionbelt.belt.BeltStorage;
import com.renrizo.potionbelt.config.CommonConfig;
import com.renrizo.potionbelt.registry.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BeltKeysTest {
    /**
     * Loads the game first so the belt item is registered. Potions fill slots 0, 1, 2… in argument
     * order, and passing ItemStack.EMPTY leaves that slot empty. The HUD and Magic Gulp tests
     * reuse this helper.
     */
    static ItemStack belt(ItemStack... potions) {
        TestGame.load();
        ItemStack belt = new ItemStack(ModItems.GRANDMASTER_ALCHEMISTS_BELT.get());
        for (int i = 0; i < potions.length; i++) {
            BeltStorage.set(belt, i, potions[i]);
        }
        return belt;
    }

    /**
     * One client tick after the press lets the client act on the key.
     */
    static void press(int key) {
        Minecraft.getInstance().pressKey(key);
        Minecraft.getInstance().tick();
    }

    /**
     * Counts uses of Items.POTION from the player's stats; a player who never drank gets 0.
     */
    static int drunk(ServerPlayer player) {
        return player.stats.getOrDefault(Stats.ITEM_USED.get(Items.POTION), 0);
    }

    @Test
    void pressingZDrinksSlotOne() {
        ItemStack belt = belt(new ItemStack(Items.POTION, 2));
        ServerPlayer player = TestGame.join(belt);
        int sounds = player.level().sounds.size();
        press(GLFW.GLFW_KEY_Z);
        // A drink takes 32 ticks: after 31 nothing is drunk yet, but eight swings and eight sounds
        // have already played.
        TestGame.tick(31);
        assertEquals(0, drunk(player));
        assertEquals(8, player.swings);
        assertEquals(8, player.level().sounds.size() - sounds);
        // The 32nd tick finishes the drink: the slot drops from 2 to 1, a glass bottle lands in
        // inventory slot 0, the drink sound plays last and the cooldown starts.
        TestGame.tick(1);
        assertEquals(1, drunk(player));
        assertEquals(1, BeltStorage.get(belt, 0).getCount());
        assertTrue(player.getInventory().getItem(0).is(Items.GLASS_BOTTLE));
        assertEquals(SoundEvents.GENERIC_DRINK, player.level().sounds.getLast());
        assertTrue(player.getCooldowns().getCooldownPercent(belt.getItem(), 0) > 0);
    }

    @Test
    void pressingXThrowsTheSplashPotionOfSlotTwo() {
        // The empty first slot puts the splash potion in slot index 1, the slot bound to X.
        ItemStack belt = belt(ItemStack.EMPTY, new ItemStack(Items.SPLASH_POTION, 3));
        ServerPlayer player = TestGame.join(belt);
        press(GLFW.GLFW_KEY_X);
        // The throw happens on the key press itself, with no extra ticks. The newest entity is the
        // thrown potion carrying a single splash potion, and the slot goes from 3 to 2.
        ThrownPotion thrown = (ThrownPotion) player.level().entities.getLast();
        assertTrue(ItemStack.matches(new ItemStack(Items.SPLASH_POTION), thrown.getItem()));
        assertEquals(2, BeltStorage.get(belt, 1).getCount());
        assertTrue(player.getCooldowns().getCooldownPercent(belt.getItem(), 0) > 0);
    }

    @Test
    void cooldownSprintingAndCombatStopTheBelt() {
        ItemStack belt = belt(new ItemStack(Items.SPLASH_POTION, 4));
        ServerPlayer player = TestGame.join(belt);
        // The second press falls inside the first throw's cooldown, so only one potion leaves: 4 →
        // 3.
        press(GLFW.GLFW_KEY_Z);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(3, BeltStorage.get(belt, 0).getCount());
        TestGame.tick(CommonConfig.COOLDOWN_TICKS.get());

        // With sprinting disallowed, a sprinting player's press does nothing.
        CommonConfig.ALLOW_SPRINTING.set(false);
        player.setSprinting(true);
        press(GLFW.GLFW_KEY_Z);
        CommonConfig.ALLOW_SPRINTING.set(true);
        // Being hurt by another joined player counts as combat. The client player is set to this
        // player before the press, so that press is refused too; the count still being 3 shows
        // both presses were blocked.
        CommonConfig.ALLOW_IN_COMBAT.set(false);
        player.setLastHurtByMob(TestGame.join(ItemStack.EMPTY));
        Minecraft.getInstance().player = player;
        press(GLFW.GLFW_KEY_Z);
        CommonConfig.ALLOW_IN_COMBAT.set(true);
        assertEquals(3, BeltStorage.get(belt, 0).getCount());
        // With both settings allowed again, the same sprinting, recently hurt player throws: 3 →
        // 2.
        press(GLFW.GLFW_KEY_Z);
        assertEquals(2, BeltStorage.get(belt, 0).getCount());
        TestGame.tick(CommonConfig.COOLDOWN_TICKS.get());
        // After the cooldown has run out, a press at server tick 0 still throws: 2 → 1.
        ModLoader.server.tickCount = 0;
        press(GLFW.GLFW_KEY_Z);
        assertEquals(1, BeltStorage.get(belt, 0).getCount());
    }

    @Test
    void moddedPotionsFollowTheirSetting() {
        TestGame.load();
        // An item outside the minecraft namespace counts as modded. It is allowed while
        // ALLOW_MODDED is true and refused when it is false, and the vanilla potion stays allowed
        // either way.
        Item modded = BuiltInRegistries.ITEM.register(ResourceLocation.parse("testmod:potion"), new Item(new Item.Properties()));
        assertTrue(BeltStorage.isAllowed(new ItemStack(modded)));
        CommonConfig.ALLOW_MODDED.set(false);
        assertFalse(BeltStorage.isAllowed(new ItemStack(modded)));
        assertTrue(BeltStorage.isAllowed(new ItemStack(Items.POTION)));
        CommonConfig.ALLOW_MODDED.set(true);
    }

    @Test
    void changingTheSlotMidDrinkCancelsIt() {
        ItemStack belt = belt(new ItemStack(Items.POTION, 2));
        ServerPlayer player = TestGame.join(belt);
        press(GLFW.GLFW_KEY_Z);
        TestGame.tick(10);
        // Swapping the slot's contents ten ticks into the drink cancels it. Even past the 32-tick
        // mark nothing is drunk, the two splash potions stay and no cooldown is set.
        BeltStorage.set(belt, 0, new ItemStack(Items.SPLASH_POTION, 2));
        TestGame.tick(30);
        assertEquals(0, drunk(player));
        assertEquals(2, BeltStorage.get(belt, 0).getCount());
        assertEquals(0.0F, player.getCooldowns().getCooldownPercent(belt.getItem(), 0));
    }
}
