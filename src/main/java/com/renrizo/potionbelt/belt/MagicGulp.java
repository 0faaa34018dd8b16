/*
 * Computes a belt drink's duration. It multiplies the base duration by the config multiplier and
 * by one minus 0.2 per enchantment level, with the level clamped to 0–3, then rounds up and never
 * returns less than four ticks. For example, 32 ticks at multiplier 1.0 and level 3 gives 12.8,
 * which rounds up to 13.
 */
package com.renrizo.potionbelt.belt;

public final class MagicGulp {
    private static final double REDUCTION_PER_LEVEL = 0.2D;
    private static final int MAX_LEVEL = 3;
    private static final int MINIMUM_DURATION_TICKS = 4;

    private MagicGulp() {}

    public static int adjustedUseDuration(int baseDuration, double configMultiplier, int enchantmentLevel) {
        int level = Math.clamp(enchantmentLevel, 0, MAX_LEVEL);
        double enchantmentMultiplier = 1.0D - REDUCTION_PER_LEVEL * level;
        return Math.max(
                MINIMUM_DURATION_TICKS,
                (int) Math.ceil(baseDuration * configMultiplier * enchantmentMultiplier)
        );
    }
}
