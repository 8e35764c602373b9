/*
 * Makes a double door open and close together by hooking the start of the door's use handler, on
 * the server only. The hook moves to the lower half of the clicked door and looks one block
 * sideways, away from its hinge. If that block is the lower half of the same door type, with the
 * same facing, the opposite hinge and the same open state, the hook flips both of its halves and
 * emits the matching game event. The vanilla handler still runs afterwards and toggles the clicked
 * door, so the two doors end in the same state.
 */
package com.prinolin.doubledoors.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DoorBlock.class)
public abstract class DoorBlockMixin {
    
    /**
     * Shared by every door, not per block. It stays true for the whole handler, so a nested call
     * to the hook returns at once instead of pairing again.
     */
    private static boolean isProcessing = false;
    
    @Shadow
    public abstract void setOpen(Entity entity, Level level, BlockState state, BlockPos pos, boolean open);
    
    @Inject(method = "useWithoutItem", at = @At("HEAD"))
    private void onDoorUse(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        // The client pass returns untouched, so the neighbour is changed only on the server.
        if (isProcessing || level.isClientSide()) {
            return;
        }
        
        isProcessing = true;
        try {
            // Get the door part - if we're on the upper part, get the lower part
            if (state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER) {
                // Facing, hinge and the neighbour's lower-half check are all read against the
                // lower block, so a click on the top half is moved down one block first.
                pos = pos.below();
                state = level.getBlockState(pos);
            }
            
            // Get door properties
            Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
            DoorHingeSide hinge = state.getValue(BlockStateProperties.DOOR_HINGE);
            boolean isOpen = state.getValue(BlockStateProperties.OPEN);
            
            // Determine the adjacent position based on facing and hinge
            Direction searchDir;
            // Example: a door facing NORTH with a LEFT hinge searches EAST, and one with a RIGHT
            // hinge searches WEST, which is where the partner door of a mirrored pair stands.
            if (hinge == DoorHingeSide.LEFT) {
                // Hinge on left - search right
                searchDir = facing.getClockWise();
            } else {
                // Hinge on right - search left
                searchDir = facing.getCounterClockWise();
            }
            
            BlockPos adjacentPos = pos.relative(searchDir);
            BlockState adjacentState = level.getBlockState(adjacentPos);
            
            // Check if adjacent block is a door with opposite hinge
            if (adjacentState.getBlock() instanceof DoorBlock &&
                adjacentState.getBlock() == state.getBlock() &&
                adjacentState.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.LOWER &&
                adjacentState.getValue(BlockStateProperties.HORIZONTAL_FACING) == facing &&
                adjacentState.getValue(BlockStateProperties.DOOR_HINGE) != hinge &&
                adjacentState.getValue(BlockStateProperties.OPEN) == isOpen) {
                
                // Toggle the adjacent door to match the opened state
                boolean newOpen = !isOpen;
                // The new value is the inverse of the clicked door's current state, which vanilla
                // then applies to the clicked door as well. Because the neighbour must first share
                // the old state, a neighbour already in the target state is never flipped the
                // wrong way. Flag 2 sends the change to clients.
                level.setBlock(adjacentPos, adjacentState.setValue(BlockStateProperties.OPEN, newOpen), 2);
                
                // Also update the top part of the adjacent door
                BlockPos adjacentTop = adjacentPos.above();
                BlockState adjacentTopState = level.getBlockState(adjacentTop);
                // Only checks that the block above is some door, not that it is the upper half or
                // the same type.
                if (adjacentTopState.getBlock() instanceof DoorBlock) {
                    level.setBlock(adjacentTop, adjacentTopState.setValue(BlockStateProperties.OPEN, newOpen), 2);
                }
                
                // Emit the matching open/close game event
                level.gameEvent(player, newOpen ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, adjacentPos);
            }
        } finally {
            // The reset sits in finally so that an exception cannot leave the flag set, which
            // would stop pairing for every door.
            isProcessing = false;
        }
    }
}
