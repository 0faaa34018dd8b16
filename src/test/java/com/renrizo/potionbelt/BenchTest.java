/*
 * Tests the advanced alchemy bench in one shared world. It places the bench from its block item,
 * checks its facing under rotation and mirroring, and drives the menu with shift-clicks and swaps.
 * It also checks the client screen after syncing, the write-back to the belt when the menu closes,
 * and when the menu stays valid. Menu slot 0 holds the belt and 1–5 its potions. Slots 6–32 are
 * inventory slots 9–35 and 33–41 the hotbar, as the clicks below trace.
 */
package com.renrizo.potionbelt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrizo.potionbelt.belt.BeltStorage;
import com.renrizo.potionbelt.block.AdvancedAlchemyBenchBlock;
import com.renrizo.potionbelt.client.screen.AdvancedAlchemyBenchScreen;
import com.renrizo.potionbelt.menu.AdvancedAlchemyBenchMenu;
import com.renrizo.potionbelt.registry.ModBlocks;
import com.renrizo.potionbelt.registry.ModItems;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class BenchTest {
    /**
     * Each call to openBench moves 100 blocks further along x, so every bench gets a fresh spot in
     * the shared world.
     */
    private static int benchX;

    /** A player facing south places a bench two blocks ahead and uses it. */
    private static AdvancedAlchemyBenchMenu openBench(ServerPlayer player) {
        // The hit is at z 2 and the player stands at z 0.5, so the bench is placed two blocks
        // ahead of a player facing south.
        BlockHitResult hit = new BlockHitResult(new BlockPos(benchX += 100, 0, 2));
        player.setPos(benchX + 0.5, 0, 0.5);
        ItemStack benchItem = new ItemStack(ModBlocks.ADVANCED_ALCHEMY_BENCH_ITEM.get());
        ((BlockItem) benchItem.getItem()).place(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, benchItem, hit));
        player.level().getBlockState(hit.getBlockPos()).useWithoutItem(player.level(), player, hit);
        return (AdvancedAlchemyBenchMenu) player.containerMenu;
    }

    @Test
    void placeOpenFillABeltAndClose() throws Exception {
        ServerPlayer player = TestGame.join(ItemStack.EMPTY);
        Inventory inventory = player.getInventory();
        ItemStack belt = new ItemStack(ModItems.MASTER_ALCHEMISTS_BELT.get());
        BeltStorage.set(belt, 0, new ItemStack(Items.SPLASH_POTION, 7));
        inventory.setItem(0, belt);
        inventory.setItem(9, new ItemStack(Items.SPLASH_POTION, 3));
        AdvancedAlchemyBenchMenu menu = openBench(player);
        BlockState state = player.level().getBlockState(new BlockPos(benchX, 0, 2));
        // Placed by a south-facing player, the bench faces north toward them; a clockwise turn
        // gives east and a left-right mirror gives south.
        assertEquals(Direction.NORTH, state.getValue(AdvancedAlchemyBenchBlock.FACING));
        assertEquals(Direction.EAST, state.rotate(Rotation.CLOCKWISE_90).getValue(AdvancedAlchemyBenchBlock.FACING));
        assertEquals(Direction.SOUTH, state.mirror(Mirror.LEFT_RIGHT).getValue(AdvancedAlchemyBenchBlock.FACING));

        // Shift-clicking menu slot 33 (hotbar 0) moves the belt into bench slot 0. Shift-clicking
        // slot 6 (inventory 9) then tops potion slot 1 up from 7 to the master cap of 8 and puts
        // the other 2 in slot 2.
        menu.clicked(33, 0, ClickType.QUICK_MOVE, player);
        menu.clicked(6, 0, ClickType.QUICK_MOVE, player);
        assertEquals(8, menu.getSlot(1).getItem().getCount());
        assertEquals(2, menu.getSlot(2).getItem().getCount());
        // Each move out of a potion slot takes a single potion. The shift-click leaves slot 1 at 7
        // and puts the potion in hotbar 8, and the swap with hotbar 3 gives it 1 and leaves slot 2
        // with 1.
        menu.clicked(1, 0, ClickType.QUICK_MOVE, player);
        menu.clicked(2, 3, ClickType.SWAP, player);
        assertEquals(1, inventory.getItem(3).getCount());
        // A master belt has four slots, so the fifth potion slot accepts nothing.
        assertFalse(menu.getSlot(5).mayPlace(new ItemStack(Items.POTION)));

        // One tick opens the client screen and syncs it, so the client menu already shows 7.
        TestGame.tick(1);
        var screen = (AdvancedAlchemyBenchScreen) Minecraft.getInstance().screen;
        assertEquals(7, screen.getMenu().getSlot(1).getItem().getCount());
        var image = Minecraft.getInstance().renderScreen(320, 240).image;
        ImageIO.write(image, "png", new File("target/bench-screen.png"));
        // On a 320×240 screen the panel's corner is at (72, 37). Adding 8 reaches the centre of
        // the fifth potion slot's item area, which must be the disabled dark red.
        assertEquals(0xFF4A2020, image.getRGB(72 + AdvancedAlchemyBenchMenu.POTION_START_X + 4 * 18 + 8, 37 + AdvancedAlchemyBenchMenu.WORK_SLOT_Y + 8));

        // Closing writes the slots back into the belt and returns it to hotbar 0: slot 0 holds 7,
        // slot 1 holds 1. Nothing is left in hotbar 1.
        player.closeContainer();
        assertEquals(7, BeltStorage.get(inventory.getItem(0), 0).getCount());
        assertEquals(1, BeltStorage.get(inventory.getItem(0), 1).getCount());
        assertTrue(inventory.getItem(8).is(Items.SPLASH_POTION));
        assertTrue(inventory.getItem(1).isEmpty());
    }

    @Test
    void shiftClicksKeepTheLimitsAndLeaveOtherItems() {
        ServerPlayer player = TestGame.join(ItemStack.EMPTY);
        Inventory inventory = player.getInventory();
        inventory.setItem(0, new ItemStack(ModItems.ALCHEMISTS_BELT.get()));
        inventory.setItem(9, new ItemStack(Items.POTION, 6));
        inventory.setItem(10, new ItemStack(Items.GLASS_BOTTLE, 5));
        AdvancedAlchemyBenchMenu menu = openBench(player);
        // A basic belt caps each slot at 4, so six potions become 4 and 2. The glass bottles (menu
        // slot 7, inventory 10) are not allowed and stay at 5.
        menu.clicked(33, 0, ClickType.QUICK_MOVE, player);
        menu.clicked(6, 0, ClickType.QUICK_MOVE, player);
        menu.clicked(7, 0, ClickType.QUICK_MOVE, player);
        assertEquals(4, menu.getSlot(1).getItem().getCount());
        assertEquals(2, menu.getSlot(2).getItem().getCount());
        assertEquals(5, inventory.getItem(10).getCount());
        inventory.setItem(4, new ItemStack(Items.GLASS_BOTTLE));
        // Swapping a glass bottle from hotbar 4 into slot 1 is refused, so the slot keeps its 4
        // potions.
        menu.clicked(1, 4, ClickType.SWAP, player);
        assertEquals(4, menu.getSlot(1).getItem().getCount());
        // Shift-clicking the belt out empties the potion slots. The belt lands in hotbar 8 with
        // its 4 potions written back.
        menu.clicked(0, 0, ClickType.QUICK_MOVE, player);
        assertTrue(menu.getSlot(1).getItem().isEmpty());
        assertEquals(4, BeltStorage.get(inventory.getItem(8), 0).getCount());
    }

    @Test
    void menuIsValidOnlyNearAStandingBench() {
        ServerPlayer player = TestGame.join(ItemStack.EMPTY);
        AdvancedAlchemyBenchMenu menu = openBench(player);
        // The bench centre is at z 2.5, so 8.1 blocks away is too far and 7.9 is close enough.
        player.setPos(benchX + 0.5, 0, 2.5 + 8.1);
        assertFalse(menu.stillValid(player));
        player.setPos(benchX + 0.5, 0, 2.5 + 7.9);
        assertTrue(menu.stillValid(player));
        // Once the block is gone, one tick closes the menu.
        player.level().removeBlock(new BlockPos(benchX, 0, 2), false);
        TestGame.tick(1);
        assertNull(player.containerMenu);
    }
}
