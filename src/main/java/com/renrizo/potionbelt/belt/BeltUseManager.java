/*
 * Drives a player's drinking or throwing of a potion from their equipped belt on the server.
 * request checks the player, slot, cooldown, config gates and belt. Splash and lingering potions
 * are thrown at once; any other potion registers a timed drink in ACTIVE, keyed by player UUID.
 * The handler that runs after each server tick drops uses whose player is gone or dead, or whose
 * belt or slot potion changed. It plays feedback every four ticks, and on completion applies the
 * potion, removes one from the slot and hands back a glass bottle. Both paths record the tick in
 * LAST_REQUEST for the cooldown check.
 */
package com.renrizo.potionbelt.belt;

import com.renrizo.potionbelt.config.CommonConfig;
import com.renrizo.potionbelt.item.AbstractPotionBeltItem;
import com.renrizo.potionbelt.registry.ModEnchantments;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public final class BeltUseManager {
    public enum State {
        IDLE,
        STARTING,
        DRINKING,
        COMPLETED,
        CANCELLED
    }

    /**
     * An in-progress drink: the belt stack it began from, the slot, a snapshot of the potion, and
     * the ticks at which it started and will complete.
     */
    private record Use(
            ItemStack belt,
            int slot,
            ItemStack potion,
            int startedAt,
            int completeAt,
            State state
    ) {}

    /**
     * Holds at most one pending drink per player, because request refuses a player who already has
     * one.
     */
    private static final Map<UUID, Use> ACTIVE = new HashMap<>();
    private static final Map<UUID, Integer> LAST_REQUEST = new HashMap<>();

    private BeltUseManager() {}

    public static void request(Player player, int slot) {
        // Slots above 4 are refused outright because BeltContents never holds more than five
        // entries.
        if (!(player instanceof ServerPlayer serverPlayer) || !serverPlayer.isAlive() || serverPlayer.isSpectator() || slot < 0 || slot > 4) {
            return;
        }

        if (ACTIVE.containsKey(serverPlayer.getUUID())) {
            return;
        }

        int tick = serverPlayer.server.getTickCount();
        // The far-past default lets a player's first request pass any cooldown without overflowing
        // the subtraction; a tick ahead of now is from a server that has since restarted.
        int lastUse = LAST_REQUEST.getOrDefault(serverPlayer.getUUID(), -1073741824);

        // With a 20-tick cooldown and a last use at tick 100, a request at tick 110 is refused (10
        // < 20), while one at tick 120 passes.
        if (tick >= lastUse && tick - lastUse < CommonConfig.COOLDOWN_TICKS.get()) {
            return;
        }

        if (!CommonConfig.ALLOW_SPRINTING.get() && serverPlayer.isSprinting()) {
            return;
        }

        // A mob that hurt the player lately puts them in combat.
        if (!CommonConfig.ALLOW_IN_COMBAT.get() && serverPlayer.getLastHurtByMob() != null) {
            return;
        }

        BeltFinder.equipped(serverPlayer).ifPresent(belt -> {
            // The slot must also fit the worn belt's tier, so slot 3 on a three-slot belt is
            // refused.
            if (!(belt.getItem() instanceof AbstractPotionBeltItem beltItem) ||
                    slot >= beltItem.tier().capacity()) {
                return;
            }

            ItemStack potion = BeltStorage.get(belt, slot);

            if (!BeltStorage.isAllowed(potion)) {
                return;
            }

            // Thrown potions skip the drinking timer, and their cooldown starts right away.
            if (potion.is(Items.SPLASH_POTION) || potion.is(Items.LINGERING_POTION)) {
                startCooldown(serverPlayer, belt, tick);
                throwPotion(serverPlayer, belt, slot, potion);
                return;
            }

            int magicGulpLevel = ModEnchantments.magicGulpLevel(serverPlayer.registryAccess(), serverPlayer);

            int duration = MagicGulp.adjustedUseDuration(
                    potion.getUseDuration(serverPlayer),
                    CommonConfig.DURATION_MULTIPLIER.get(),
                    magicGulpLevel
            );

            // The cooldown is not started here but only when the drink completes; until then the
            // ACTIVE check blocks repeat requests.
            ACTIVE.put(
                    serverPlayer.getUUID(),
                    new Use(
                            belt,
                            slot,
                            potion,
                            tick,
                            tick + duration,
                            State.DRINKING
                    )
            );

            playDrinkingFeedback(serverPlayer, potion);
        });
    }

    @SubscribeEvent
    public static void tick(ServerTickEvent.Post event) {
        int tick = event.getServer().getTickCount();

        // Returning true from this predicate ends the use, and returning false keeps it running.
        ACTIVE.entrySet().removeIf(entry -> {
            ServerPlayer player = event.getServer().getPlayerList().getPlayer(entry.getKey());
            Use use = entry.getValue();

            if (player == null || !player.isAlive()) {
                return true;
            }

            ItemStack equipped = BeltFinder.equipped(player).orElse(ItemStack.EMPTY);

            // Cancel if the belt was swapped out or the slot's potion changed
            if (equipped != use.belt || !ItemStack.isSameItemSameComponents(
                    BeltStorage.get(equipped, use.slot),
                    use.potion
            )) {
                return true;
            }

            if (tick < use.completeAt) {
                // For a drink started at tick 100, feedback plays at 104, 108 and so on until
                // completion; the start tick is skipped because request already played it.
                if (tick - use.startedAt >= 4 && (tick - use.startedAt) % 4 == 0) {
                    playDrinkingFeedback(player, use.potion);
                }

                return false;
            }

            // A one-item copy is consumed so the stored stack is never altered by finishUsingItem;
            // the slot is decremented separately below.
            ItemStack consumed = use.potion.copyWithCount(1);
            consumed.finishUsingItem(player.level(), player);

            startCooldown(player, equipped, tick);

            // A fresh copy is read, shrunk and written back; once it reaches zero the stack is
            // empty and set clears the slot.
            ItemStack remaining = BeltStorage.get(equipped, use.slot);
            remaining.shrink(1);
            BeltStorage.set(equipped, use.slot, remaining);

            ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);

            // The bottle is dropped at the player's feet when the inventory cannot take it.
            if (!player.getInventory().add(bottle)) {
                player.drop(bottle, false);
            }

            player.level().playSound(
                    null,
                    player.blockPosition(),
                    SoundEvents.GENERIC_DRINK,
                    SoundSource.PLAYERS,
                    0.7f,
                    1.0f
            );

            return true;
        });
    }

    /**
     * Stores the tick for request's own cooldown check and also puts the belt item on the player's
     * item cooldown for the same number of ticks.
     */
    private static void startCooldown(ServerPlayer player, ItemStack belt, int tick) {
        int duration = CommonConfig.COOLDOWN_TICKS.get();
        LAST_REQUEST.put(player.getUUID(), tick);
        player.getCooldowns().addCooldown(belt.getItem(), duration);
    }

    private static void playDrinkingFeedback(ServerPlayer player, ItemStack potion) {
        player.level().playSound(
                null,
                player.blockPosition(),
                potion.getItem().getDrinkingSound(),
                SoundSource.PLAYERS,
                0.5f,
                0.9f + player.getRandom().nextFloat() * 0.1f
        );

        player.swing(InteractionHand.OFF_HAND, true);
    }

    private static void throwPotion(ServerPlayer player, ItemStack belt, int slot, ItemStack storedPotion) {
        ItemStack projectileStack = storedPotion.copyWithCount(1);

        ThrownPotion projectile = new ThrownPotion(player.level(), player);
        projectile.setItem(projectileStack);

        // Launches along the player's look direction, tilted 20 degrees upward, at speed 0.5 with
        // spread 1.0.
        projectile.shootFromRotation(
                player,
                player.getXRot(),
                player.getYRot(),
                -20.0f,
                0.5f,
                1.0f
        );

        player.level().addFreshEntity(projectile);

        boolean lingering = storedPotion.is(Items.LINGERING_POTION);

        player.level().playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                lingering
                        ? SoundEvents.LINGERING_POTION_THROW
                        : SoundEvents.SPLASH_POTION_THROW,
                lingering
                        ? SoundSource.NEUTRAL
                        : SoundSource.PLAYERS,
                0.5f,
                0.4f / (player.getRandom().nextFloat() * 0.4f + 0.8f)
        );

        player.awardStat(Stats.ITEM_USED.get(storedPotion.getItem()));
        player.swing(InteractionHand.OFF_HAND, true);

        // The slot loses one potion in the same way as a finished drink, clearing it when the last
        // one is thrown.
        ItemStack remaining = BeltStorage.get(belt, slot);
        remaining.shrink(1);
        BeltStorage.set(belt, slot, remaining);
    }
}
