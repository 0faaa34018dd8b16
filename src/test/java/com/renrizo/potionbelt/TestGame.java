package com.renrizo.potionbelt;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import top.theillusivec4.curios.api.CuriosApi;

/** Loads the mod into the stand-in once and joins players to its game. */
public final class TestGame {
    private TestGame() {
    }

    /**
     * May run on every join as well as when called directly, so tests can call it before or after
     * a player joins.
     */
    public static void load() {
        ModLoader.load(PotionBelt.class, Dist.CLIENT);
    }

    /** A new server player who is also the client's player, wearing the belt if one is given. */
    public static ServerPlayer join(ItemStack belt) {
        // Loads first so the mod's registries and event handlers exist before the player and belt
        // are made.
        load();
        ServerPlayer player = ModLoader.server.addPlayer();
        // The same object is the client's player, so client-side code reads the very inventory and
        // curios the server changes.
        Minecraft.getInstance().player = player;
        // An empty stack means no belt; the player joins with nothing in the belt slot.
        if (!belt.isEmpty()) {
            CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("belt", 0, belt);
        }
        return player;
    }

    /**
     * Runs only server ticks; client tick handlers need a separate Minecraft.tick() call.
     */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            ModLoader.server.tick();
        }
    }
}
