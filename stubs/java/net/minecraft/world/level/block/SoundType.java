// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType WOOD = new SoundType();
}
