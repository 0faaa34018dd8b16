/*
 * Defines three belt tiers, each fixing how many slots a belt has, how many potions one slot
 * holds, and a suffix used for translation keys.
 */
package com.renrizo.potionbelt.belt;

public enum BeltTier {
    /**
     * Capacity comes first, then potions per slot, so ALCHEMIST gives 3 slots of 4; GRANDMASTER's
     * 5 and 16 equal the hard caps in BeltContents.
     */
    ALCHEMIST(3, 4, "basic"),
    MASTER(4, 8, "master"),
    GRANDMASTER(5, 16, "grandmaster");

    private final int capacity;
    private final int maxPotionsPerSlot;
    private final String translationSuffix;

    BeltTier(int capacity, int maxPotionsPerSlot, String translationSuffix) {
        this.capacity = capacity;
        this.maxPotionsPerSlot = maxPotionsPerSlot;
        this.translationSuffix = translationSuffix;
    }

    public int capacity() {
        return capacity;
    }

    public int maxPotionsPerSlot() {
        return maxPotionsPerSlot;
    }

    public String translationSuffix() {
        return translationSuffix;
    }
}
