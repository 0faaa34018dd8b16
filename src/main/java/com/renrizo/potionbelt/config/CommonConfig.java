/*
 * Declares the shared gameplay settings and, in a nested magicGulpLoot section, one group of Magic
 * Gulp book chances per structure. The static block defines the flat options first, then pushes
 * the section and builds each group through loot(), which opens its own subsection. Every push is
 * paired with a pop before SPEC is built, so keys land at paths such as
 * magicGulpLoot.villageCleric.enabled.
 */
package com.renrizo.potionbelt.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CommonConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue PARTICLES;
    public static final ModConfigSpec.DoubleValue DURATION_MULTIPLIER;
    public static final ModConfigSpec.BooleanValue ALLOW_MODDED;
    public static final ModConfigSpec.IntValue COOLDOWN_TICKS;
    public static final ModConfigSpec.BooleanValue ALLOW_SPRINTING;
    public static final ModConfigSpec.BooleanValue ALLOW_IN_COMBAT;

    public static final LootConfig VILLAGE_CLERIC_LOOT;
    public static final LootConfig STRONGHOLD_LIBRARY_LOOT;
    public static final LootConfig TRIAL_CHAMBERS_LOOT;
    public static final LootConfig WOODLAND_MANSION_LOOT;
    public static final LootConfig ANCIENT_CITY_LOOT;

    static {
        var b = new ModConfigSpec.Builder();
        PARTICLES = b.define("particles", true);
        DURATION_MULTIPLIER = b.defineInRange("durationMultiplier", 1.0D, 0.25D, 4.0D);
        ALLOW_MODDED = b.define("allowModdedPotionsFromTag", true);
        // The cooldown has a floor of 1 tick, so it cannot be configured to zero.
        COOLDOWN_TICKS = b.defineInRange("activationCooldownTicks", 100, 1, 1200);
        ALLOW_SPRINTING = b.define("allowWhileSprinting", true);
        ALLOW_IN_COMBAT = b.define("allowWhileInCombat", true);

        b.push("magicGulpLoot");
        VILLAGE_CLERIC_LOOT = loot(b, "villageCleric", 6.0D, 0.75D, 0.0D, false);
        STRONGHOLD_LIBRARY_LOOT = loot(b, "strongholdLibrary", 7.0D, 2.0D, 0.25D, true);
        TRIAL_CHAMBERS_LOOT = loot(b, "trialChambers", 5.0D, 1.5D, 0.5D, true);
        WOODLAND_MANSION_LOOT = loot(b, "woodlandMansion", 4.0D, 1.0D, 0.35D, true);
        ANCIENT_CITY_LOOT = loot(b, "ancientCity", 3.0D, 1.0D, 0.75D, true);
        b.pop();

        SPEC = b.build();
    }

    private CommonConfig() {
    }

    /**
     * Builds one structure's subsection with an enable flag and three percentages, and returns the
     * live config handles wrapped in a LootConfig.
     */
    private static LootConfig loot(ModConfigSpec.Builder builder, String name, double level1, double level2, double level3, boolean allowLevel3) {
        builder.push(name);
        var enabled = builder.define("enabled", true);
        var level1Chance = chance(builder, "level1ChancePercent", level1);
        var level2Chance = chance(builder, "level2ChancePercent", level2);
        // With allowLevel3 false the upper bound equals the lower bound, so 0 is the only valid
        // level 3 value; the village cleric group passes 0.0 and false, which keeps that entry
        // fixed.
        var level3Chance = builder.defineInRange("level3ChancePercent", level3, 0.0D, allowLevel3 ? 100.0D : 0.0D);
        builder.pop();
        return new LootConfig(enabled, level1Chance, level2Chance, level3Chance);
    }

    private static ModConfigSpec.DoubleValue chance(ModConfigSpec.Builder builder, String name, double value) {
        return builder.defineInRange(name, value, 0.0D, 100.0D);
    }

    public record LootConfig(
            ModConfigSpec.BooleanValue enabled,
            ModConfigSpec.DoubleValue level1Percent,
            ModConfigSpec.DoubleValue level2Percent,
            ModConfigSpec.DoubleValue level3Percent) {
    }
}
