// Stand-in for Minecraft's level, not the real game.
package net.minecraft.world.level;

public class Level {

    public final boolean isClientSide;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }
}
