// Stand-in for Minecraft's block state, not the real game: solid stone or air.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockState(boolean solid) {

    public static final BlockState STONE = new BlockState(true);
    public static final BlockState AIR = new BlockState(false);

    public boolean isSolidRender(Level level, BlockPos pos) {
        return solid;
    }

    public boolean isAir() {
        return !solid;
    }
}
