/*
 * Plays the host's part for the door mod without a running game. It builds a stub Level, places
 * two-block doors and simulates a click. A click reads the clicked state once and passes it to
 * each @Inject-annotated method of DoorBlockMixin, invoked by reflection on an anonymous subclass.
 * DoorBlock.useWithoutItem then toggles from that same state. main initializes the mod, places a
 * left-hinged and a right-hinged door side by side, and clicks each once.
 */
package com.prinolin.doubledoors;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

import com.prinolin.doubledoors.mixin.DoorBlockMixin;
import java.lang.reflect.Method;
import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// The host's part: what Fabric Loader, Mixin and the game would do.
public class DoubleDoorsExample {
    /**
     * One shared instance; click runs its useWithoutItem whatever block sits at the position.
     */
    static final DoorBlock DOOR = new DoorBlock();

    public static void placeDoor(Level level, BlockPos pos, DoorHingeSide hinge) {
        // Doors start closed, facing north; the stub's getValue throws for any property not set
        // here.
        BlockState lower = new BlockState(DOOR, Map.of(DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER,
                HORIZONTAL_FACING, Direction.NORTH, DOOR_HINGE, hinge, OPEN, false));
        level.setBlock(pos, lower, 3);
        // Only the half changes, so both halves share hinge, facing and open.
        level.setBlock(pos.above(), lower.setValue(DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER), 3);
    }

    // A click once the mixin is applied: its handler, then the door's own use.
    public static void click(Level level, BlockPos pos) throws Exception {
        BlockState state = level.getBlockState(pos);
        DoorBlockMixin mixin = new DoorBlockMixin() {
            public void setOpen(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
                // Never called: the handler uses no shadow.
            }
        };
        // getDeclaredMethods includes private handlers, hence setAccessible.
        for (Method method : DoorBlockMixin.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Inject.class)) {
                method.setAccessible(true);
                // Arguments follow useWithoutItem's order with null player and hit; the callback
                // is built not cancellable, and nothing checks it.
                method.invoke(mixin, state, level, pos, null, null, new CallbackInfoReturnable<>("useWithoutItem", false));
            }
        }
        DOOR.useWithoutItem(state, level, pos, null, null);
    }

    public static void main(String[] args) throws Exception {
        new DoubleDoorsMain().onInitialize();
        Level level = new Level(false);
        BlockPos left = new BlockPos(0, 64, 0);
        placeDoor(level, left, DoorHingeSide.LEFT);
        placeDoor(level, left.relative(Direction.EAST), DoorHingeSide.RIGHT);
        click(level, left);
        // Clicks the upper half at (1,65,0), so the door reaches its lower half through below().
        click(level, left.relative(Direction.EAST).above());
    }
}
