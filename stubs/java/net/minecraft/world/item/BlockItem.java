// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public InteractionResult place(BlockPlaceContext context) {
        // This stub places with no room or survival check, and it uses one item even in creative,
        // unlike Minecraft.
        context.getLevel().setBlock(context.getClickedPos(), block.getStateForPlacement(context), 11);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }

    public String getDescriptionId() {
        ResourceLocation id = Registry.of(Registries.BLOCK).getKey(block);
        return "block." + id.getNamespace() + "." + id.getPath();
    }
}
