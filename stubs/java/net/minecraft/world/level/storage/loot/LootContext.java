// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.Random;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record LootContext(Level getLevel, ResourceLocation getQueriedLootTableId, Random getRandom) {
}
