/*
 * Treats the three percentages as back-to-back bands on the roll, level 3 first, then level 2,
 * then level 1, and any remainder gives no book.
 */
package com.renrizo.potionbelt.loot;

import java.util.OptionalInt;

/** Maps a roll in [0, 1) to a Magic Gulp level, checking the highest level first. */
public final class MagicGulpLootDistribution {
    private MagicGulpLootDistribution() {
    }

    public record Chances(boolean enabled, double level1Percent, double level2Percent, double level3Percent) {
    }

    /**
     * With 7, 2 and 0.25 percent the bands end at 0.0025, 0.0225 and 0.0925, so a roll of 0.01
     * gives level 2 and 0.5 gives none; enabled is not read here.
     */
    public static OptionalInt selectLevel(double roll, Chances chances) {
        double cursor = percent(chances.level3Percent());
        if (roll < cursor) {
            return OptionalInt.of(3);
        }
        cursor += percent(chances.level2Percent());
        if (roll < cursor) {
            return OptionalInt.of(2);
        }
        cursor += percent(chances.level1Percent());
        return roll < cursor ? OptionalInt.of(1) : OptionalInt.empty();
    }

    private static double percent(double value) {
        return value / 100.0D;
    }
}
