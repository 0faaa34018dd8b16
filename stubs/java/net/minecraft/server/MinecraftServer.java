// Stand-in for Minecraft's server: ticks, players, chest loot and the anvil.
package net.minecraft.server;

import java.util.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    public final Level level = new Level(false);
    public final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();
    public int tickCount;

    public int getTickCount() { return tickCount; }

    public PlayerList getPlayerList() { return playerList; }

    public ServerPlayer addPlayer() {
        ServerPlayer player = new ServerPlayer(this, level);
        playerList.players.put(player.getUUID(), player);
        return player;
    }

    /**
     * Minecraft also posts ServerTickEvent.Pre; only Post is posted here.
     */
    public void tick() {
        tickCount++;
        for (ServerPlayer player : playerList.players.values()) {
            player.getCooldowns().tick();
            // Null here means no menu; Minecraft's player falls back to the inventory menu.
            if (player.containerMenu == null) continue;
            if (player.containerMenu.stillValid(player)) player.containerMenu.broadcastChanges();
            else player.closeContainer();
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public ObjectArrayList<ItemStack> getChestLoot(ResourceLocation table, Random random) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        LootContext context = new LootContext(level, table, random);
        for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, context);
        return loot;
    }

    public ItemStack anvil(Player player, ItemStack left, ItemStack right) {
        // A handler's output is ignored and no experience cost is taken, unlike Minecraft's anvil.
        if (NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right, player)).isCanceled()) return ItemStack.EMPTY;
        ItemStack result = left.copy();
        EnchantmentHelper.getEnchantmentsForCrafting(right).levels().forEach(result::enchant);
        return result;
    }

    public static final class PlayerList {
        private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

        public ServerPlayer getPlayer(UUID id) { return players.get(id); }
    }
}
