// Stand-in for Minecraft: blocks by position, entities and the sounds played.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;

public class Level implements BlockGetter {
    private static final BlockState AIR = new Block(BlockBehaviour.Properties.of()).defaultBlockState();
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvents.SoundEvent> sounds = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }

    /**
     * Ignores the flags and always returns true, unlike Minecraft, where the flags decide
     * neighbour updates and client sync and false means nothing changed.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Only drops the stored state; Minecraft puts the fluid's block, such as air or water, in its
     * place.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return blocks.remove(pos) != null; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    /**
     * Records only the sound and ignores the excluded player, position, volume and pitch.
     */
    public void playSound(Player except, BlockPos pos, SoundEvents.SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void playSound(Player except, double x, double y, double z, SoundEvents.SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
