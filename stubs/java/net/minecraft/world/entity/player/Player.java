// Stand-in for Minecraft: inventory, equipment, cooldowns, stats and the open menu.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final Map<Stats.Stat<?>, Integer> stats = new HashMap<>();
    public GameType gameMode = GameType.SURVIVAL;
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    public void awardStat(Stats.Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    /**
     * An empty stack still makes an entity here; Minecraft's drop returns null for an empty stack.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrower) {
        ItemEntity entity = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    private int index(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.selected : slot == EquipmentSlot.OFFHAND ? 40 : 34 + slot.ordinal();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(index(slot)); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(index(slot), stack); }

    public static final class ItemCooldowns {
        private final Map<Item, int[]> cooldowns = new HashMap<>();
        private int tickCount;

        public void addCooldown(Item item, int ticks) { cooldowns.put(item, new int[] {tickCount, tickCount + ticks}); }

        public float getCooldownPercent(Item item, float partialTick) {
            int[] cooldown = cooldowns.get(item);
            // Only the lower bound is clamped here; Minecraft clamps the fraction to between 0 and
            // 1.
            return cooldown == null ? 0.0F : Math.max(0.0F, (cooldown[1] - (tickCount + partialTick)) / (cooldown[1] - cooldown[0]));
        }

        public void tick() {
            tickCount++;
            cooldowns.values().removeIf(cooldown -> cooldown[1] <= tickCount);
        }
    }
}
