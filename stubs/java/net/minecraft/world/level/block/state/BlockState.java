// Stand-in for Minecraft: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block block, Map<DirectionProperty, Direction> values) {
    public boolean is(Block block) { return this.block == block; }

    /**
     * Gives null for a property the block never declared, where Minecraft throws.
     */
    public Direction getValue(DirectionProperty property) { return values.get(property); }

    /**
     * Adds an undeclared property instead of throwing IllegalArgumentException as Minecraft does.
     */
    public BlockState setValue(DirectionProperty property, Direction value) {
        Map<DirectionProperty, Direction> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public BlockState rotate(Rotation rotation) { return block.rotate(this, rotation); }

    public BlockState mirror(Mirror mirror) { return block.mirror(this, mirror); }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }
}
