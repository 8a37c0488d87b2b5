// Stand-in for Minecraft's server level, not the real game: a flat world of stone below
// groundHeight and air above, with one block light level everywhere.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {

    public enum Difficulty {
        NORMAL
    }

    public long gameTime;
    public long dayTime;
    public int groundHeight = 64;
    public int blockLight;
    public final List<Entity> entities = new ArrayList<>();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public List<ServerPlayer> players() {
        return players;
    }

    public int getMinBuildHeight() {
        return -64;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    public BlockState getBlockState(BlockPos pos) {
        return pos.getY() < groundHeight ? BlockState.STONE : BlockState.AIR;
    }

    /**
     * Ignores layer and position and gives blockLight everywhere, while the game looks light up
     * per block and layer.
     */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        return blockLight;
    }

    public Difficulty getCurrentDifficultyAt(BlockPos pos) {
        return Difficulty.NORMAL;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }
}
