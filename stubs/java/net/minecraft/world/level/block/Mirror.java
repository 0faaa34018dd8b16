// Stand-in for Minecraft: LEFT_RIGHT flips north and south, FRONT_BACK flips east and west.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation getRotation(Direction direction) {
        boolean northSouth = direction == Direction.NORTH || direction == Direction.SOUTH;
        return this == NONE || (this == LEFT_RIGHT) != northSouth ? Rotation.NONE : Rotation.CLOCKWISE_180;
    }
}
