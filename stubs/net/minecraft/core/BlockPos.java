// Stand-in for Minecraft's block position, not the real game.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {

    public BlockPos below() {
        return new BlockPos(getX, getY - 1, getZ);
    }

    public BlockPos above() {
        return new BlockPos(getX, getY + 1, getZ);
    }
}
