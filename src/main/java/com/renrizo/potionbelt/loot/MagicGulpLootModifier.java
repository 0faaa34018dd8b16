/*
 * Appends at most one Magic Gulp enchanted book to six vanilla chest loot tables. For each
 * generated loot list, doApply maps the queried table id to its CommonConfig group and reads the
 * current values into a Chances record. It then draws one uniform roll from the loot context's
 * random source and lets MagicGulpLootDistribution pick a level, which createBook turns into the
 * stack added to the loot.
 */
package com.renrizo.potionbelt.loot;

import com.renrizo.potionbelt.config.CommonConfig;
import com.renrizo.potionbelt.registry.ModEnchantments;
import com.renrizo.potionbelt.registry.ModLootModifiers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.OptionalInt;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/** Adds fixed-level Magic Gulp books to selected vanilla loot tables. */
public final class MagicGulpLootModifier extends LootModifier {
    /**
     * The codec carries only the loot conditions; all chances come from CommonConfig at roll time.
     */
    public static final MapCodec<MagicGulpLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> codecStart(instance).apply(instance, MagicGulpLootModifier::new));

    public static final ResourceLocation VILLAGE_CLERIC = vanilla("chests/village/village_temple");
    public static final ResourceLocation STRONGHOLD_LIBRARY = vanilla("chests/stronghold_library");
    /**
     * Both trial vault tables share one config group, and chancesFor lets level 3 through only for
     * the ominous one.
     */
    public static final ResourceLocation TRIAL_VAULT = vanilla("chests/trial_chambers/reward");
    public static final ResourceLocation OMINOUS_TRIAL_VAULT = vanilla("chests/trial_chambers/reward_ominous");
    public static final ResourceLocation WOODLAND_MANSION = vanilla("chests/woodland_mansion");
    public static final ResourceLocation ANCIENT_CITY = vanilla("chests/ancient_city");

    public MagicGulpLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Tables other than the six listed map to null and keep their loot unchanged, as does a
        // group whose enabled flag is off.
        var chances = chancesFor(context.getQueriedLootTableId());
        if (chances == null || !chances.enabled()) {
            return generatedLoot;
        }
        // One nextDouble in [0, 1) per loot generation, so a table yields zero or one book.
        OptionalInt level = MagicGulpLootDistribution.selectLevel(context.getRandom().nextDouble(), chances);
        if (level.isPresent()) {
            generatedLoot.add(createBook(ModEnchantments.magicGulp(context.getLevel().registryAccess()), level.getAsInt()));
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        // Returns the codec held by the MAGIC_GULP registration rather than the CODEC field.
        return ModLootModifiers.MAGIC_GULP.get();
    }

    /**
     * Rejects levels outside 1 to 3 with IllegalArgumentException; selectLevel only ever returns
     * 1, 2 or 3, so loot rolls never reach the throw.
     */
    public static ItemStack createBook(Holder<Enchantment> enchantment, int level) {
        if (level < 1 || level > 3) {
            throw new IllegalArgumentException("Magic Gulp level must be between 1 and 3");
        }
        return EnchantedBookItem.createForEnchantment(new EnchantmentInstance(enchantment, level));
    }

    /**
     * The boolean passed to from decides whether the group's level 3 value is used; the village
     * cleric and the regular trial vault pass false, so their level 3 chance is 0 whatever the
     * config holds.
     */
    private static MagicGulpLootDistribution.Chances chancesFor(ResourceLocation table) {
        if (table.equals(VILLAGE_CLERIC)) {
            return from(CommonConfig.VILLAGE_CLERIC_LOOT, false);
        }
        if (table.equals(STRONGHOLD_LIBRARY)) {
            return from(CommonConfig.STRONGHOLD_LIBRARY_LOOT, true);
        }
        if (table.equals(TRIAL_VAULT)) {
            return from(CommonConfig.TRIAL_CHAMBERS_LOOT, false);
        }
        if (table.equals(OMINOUS_TRIAL_VAULT)) {
            return from(CommonConfig.TRIAL_CHAMBERS_LOOT, true);
        }
        if (table.equals(WOODLAND_MANSION)) {
            return from(CommonConfig.WOODLAND_MANSION_LOOT, true);
        }
        if (table.equals(ANCIENT_CITY)) {
            return from(CommonConfig.ANCIENT_CITY_LOOT, true);
        }
        return null;
    }

    private static MagicGulpLootDistribution.Chances from(CommonConfig.LootConfig config, boolean allowLevel3) {
        return new MagicGulpLootDistribution.Chances(
                config.enabled().get(),
                config.level1Percent().get(),
                config.level2Percent().get(),
                allowLevel3 ? config.level3Percent().get() : 0.0D);
    }

    private static ResourceLocation vanilla(String path) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", path);
    }
}
