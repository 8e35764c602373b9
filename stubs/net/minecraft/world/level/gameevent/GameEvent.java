// Stand-in for Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

public enum GameEvent { BLOCK_OPEN, BLOCK_CLOSE }
