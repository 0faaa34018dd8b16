// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public Level getLevel() { return player.level(); }

    /**
     * Always the hit block in this stub; Minecraft gives the neighbouring block on the hit face
     * unless the clicked block can be replaced.
     */
    public BlockPos getClickedPos() { return hit.getBlockPos(); }

    public ItemStack getItemInHand() { return stack; }

    public Direction getHorizontalDirection() { return Direction.fromYRot(player.getYRot()); }
}
