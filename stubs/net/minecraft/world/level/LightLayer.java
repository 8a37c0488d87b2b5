// Stand-in for Minecraft's light layers, not the real game.
package net.minecraft.world.level;

public enum LightLayer {
    BLOCK
}
