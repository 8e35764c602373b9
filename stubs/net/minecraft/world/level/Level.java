// Stand-in for Minecraft's Level: it prints game events.
package net.minecraft.world.level;

import java.util.HashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class Level {
    private final HashMap<BlockPos, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        // An empty position gives a state with no properties, not air as in Minecraft.
        return blocks.getOrDefault(pos, new BlockState(new Block(), new HashMap<>()));
    }

    public void setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
    }

    public void gameEvent(Entity entity, GameEvent event, BlockPos pos) {
        System.out.println(event + " at " + pos);
    }
}
