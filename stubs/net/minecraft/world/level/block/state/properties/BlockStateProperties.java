// Stand-in for Minecraft's BlockStateProperties: keyed by their value class.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public interface BlockStateProperties {
    Class<DoubleBlockHalf> DOUBLE_BLOCK_HALF = DoubleBlockHalf.class;
    Class<Direction> HORIZONTAL_FACING = Direction.class;
    Class<DoorHingeSide> DOOR_HINGE = DoorHingeSide.class;
    Class<Boolean> OPEN = Boolean.class;
}
