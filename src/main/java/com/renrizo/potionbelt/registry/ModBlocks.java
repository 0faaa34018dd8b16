/*
 * Declares the bench block and the item that places it, each in its own deferred register under
 * the potionbelt namespace. Both registers have to be registered on the mod event bus before these
 * suppliers can be resolved.
 */
package com.renrizo.potionbelt.registry;

import com.renrizo.potionbelt.block.AdvancedAlchemyBenchBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
   public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "potionbelt");
   public static final DeferredRegister<Item> BLOCK_ITEMS = DeferredRegister.create(Registries.ITEM, "potionbelt");
   /**
    * The bench uses a hardness of 2.5 and wood sounds.
    */
   public static final Supplier<Block> ADVANCED_ALCHEMY_BENCH = BLOCKS.register("advanced_alchemy_bench", () -> new AdvancedAlchemyBenchBlock(BlockBehaviour.Properties.of().strength(2.5F).sound(SoundType.WOOD)));
   /**
    * Calls ADVANCED_ALCHEMY_BENCH.get() inside the supplier, which relies on blocks being
    * registered before items.
    */
   public static final Supplier<Item> ADVANCED_ALCHEMY_BENCH_ITEM = BLOCK_ITEMS.register("advanced_alchemy_bench", () -> new BlockItem(ADVANCED_ALCHEMY_BENCH.get(), new Item.Properties()));

   private ModBlocks() {
   }
}
