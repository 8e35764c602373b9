/*
 * Runs the example end to end and checks the door states for each side and hinge pairing. The
 * first test sends both output streams into one buffer and compares the tail of everything main
 * printed. The second builds a fresh Level for each of four cases (server or client, left or right
 * hinge) and reads OPEN on the clicked door and on both halves of its neighbour.
 */
package com.prinolin.doubledoors;

import static com.prinolin.doubledoors.DoubleDoorsExample.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.OPEN;
import static org.junit.Assert.*;

import java.io.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import org.junit.Test;

public class DoubleDoorsTest {
    @Test
    public void startLogsAndDoubleDoorSwingsTogether() throws Exception {
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured));
        // Errors land in the same buffer, so anything written to stderr after the events breaks
        // endsWith.
        System.setErr(System.out);
        main(null);
        assertTrue(captured.toString().endsWith("Double Doors mod initialized!\n"
                + "BLOCK_OPEN at BlockPos[x=1, y=64, z=0]\nBLOCK_CLOSE at BlockPos[x=0, y=64, z=0]\n"));
    }

    @Test
    public void partnerSwingsOnlyWithOppositeHingeOnServer() throws Exception {
        BlockPos left = new BlockPos(0, 64, 0), right = new BlockPos(1, 64, 0);
        for (boolean client : new boolean[] {false, true}) {
            for (DoorHingeSide hinge : DoorHingeSide.values()) {
                Level level = new Level(client);
                placeDoor(level, left, DoorHingeSide.LEFT);
                placeDoor(level, right, hinge);
                click(level, left);
                // Only the server case with a right hinge expects the partner open; the other
                // three expect it closed.
                boolean partner = !client && hinge == DoorHingeSide.RIGHT;
                assertTrue(level.getBlockState(left).getValue(OPEN));
                assertEquals(partner, level.getBlockState(right).getValue(OPEN));
                assertEquals(partner, level.getBlockState(right.above()).getValue(OPEN));
            }
        }
    }
}
