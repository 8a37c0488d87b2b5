// Stand-in for Minecraft's chat formatting, not the real game.
package net.minecraft;

public enum ChatFormatting {
    GOLD, RED, BOLD
}
