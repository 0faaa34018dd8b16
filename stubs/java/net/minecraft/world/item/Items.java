// Stand-in for Minecraft: the vanilla items the mod's jobs use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item POTION = register("potion", new Drink());
    public static final Item SPLASH_POTION = register("splash_potion", new Item(new Item.Properties().stacksTo(1)));
    public static final Item LINGERING_POTION = register("lingering_potion", new Item(new Item.Properties().stacksTo(1)));
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new EnchantedBookItem(new Item.Properties().stacksTo(1)));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new Item(new Item.Properties().stacksTo(1)));

    private static Item register(String name, Item item) { return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), item); }

    private static final class Drink extends Item {
        Drink() { super(new Properties().stacksTo(1)); }

        public int getUseDuration(ItemStack stack, LivingEntity entity) { return 32; }

        /**
         * This stub only awards the use stat and removes one; Minecraft's potion also applies its
         * effects, skips the shrink in creative and gives back a glass bottle.
         */
        public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
            if (entity instanceof Player player) player.awardStat(Stats.ITEM_USED.get(this));
            stack.shrink(1);
            return stack;
        }
    }
}
