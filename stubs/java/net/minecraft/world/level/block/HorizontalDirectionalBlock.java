// Stand-in for Minecraft: holds the horizontal FACING property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;

public final class HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = new DirectionProperty("facing");
}
