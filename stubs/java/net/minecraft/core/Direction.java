// Stand-in for Minecraft: the horizontal directions, clockwise from north.
package net.minecraft.core;

public enum Direction {
    NORTH, EAST, SOUTH, WEST;

    public Direction getOpposite() { return values()[(ordinal() + 2) % 4]; }

    public Direction getClockWise() { return values()[(ordinal() + 1) % 4]; }

    public static Direction fromYRot(double yRot) { return values()[((int) Math.floor(yRot / 90.0 + 0.5) + 2) & 3]; }
}
