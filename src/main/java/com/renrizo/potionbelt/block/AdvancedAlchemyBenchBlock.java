/*
 * Defines a bench block that stores a horizontal facing in its block state and, when used with an
 * empty hand on the server, opens the advanced alchemy bench menu. Placement, rotation and
 * mirroring change only FACING. The outline is one fixed union of boxes. The block position goes
 * both to the server-side menu and, as extra data in the open-menu packet, to the client, so both
 * sides build the menu for the same bench.
 */
package com.renrizo.potionbelt.block;

import com.renrizo.potionbelt.menu.AdvancedAlchemyBenchMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class AdvancedAlchemyBenchBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * Coordinates are in sixteenths of a block: a tabletop from height 9 to 12, four 3 by 3 legs
     * from the floor up to it, and a raised strip along the z 12 to 15 edge from height 12 to 15.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            box(0, 9, 1, 16, 12, 15),
            box(1, 0, 2, 4, 9, 5),
            box(12, 0, 2, 15, 9, 5),
            box(1, 0, 12, 4, 9, 15),
            box(12, 0, 12, 15, 9, 15),
            box(0, 12, 12, 16, 15, 15)
    );

    public AdvancedAlchemyBenchBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING is already added by createBlockStateDefinition during the super constructor, so
        // it can be set on the default state here.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The bench turns toward whoever places it: a player looking north places it facing south.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    @SuppressWarnings("deprecation")
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring becomes the rotation that maps the current facing to its mirror image, applied
        // through rotate above.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same shape is returned for every state.
        return SHAPE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server opens the menu; on the client sidedSuccess still reports success so the
        // hand swings.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.translatable("container.potionbelt.advanced_alchemy_bench");
                }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inv, Player owner) {
                    return new AdvancedAlchemyBenchMenu(id, inv, pos);
                }
            }, buf -> buf.writeBlockPos(pos));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
