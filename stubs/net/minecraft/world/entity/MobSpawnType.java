// Stand-in for Minecraft's spawn reasons, not the real game.
package net.minecraft.world.entity;

public enum MobSpawnType {
    TRIGGERED
}
