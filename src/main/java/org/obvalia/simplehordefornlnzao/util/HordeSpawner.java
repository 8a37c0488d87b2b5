/*
 * Places one mob of a given entity id at a spot with low block light on a ring around a player,
 * then sets it on that player. spawnMobNearPlayer tries up to 20 random spots from
 * findValidSpawnPosition and spawns at the first that fits; if all fail, nothing spawns.
 */
package org.obvalia.simplehordefornlnzao.util;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.obvalia.simplehordefornlnzao.config.HordeConfig;

public class HordeSpawner {

    private static final Random RANDOM = new Random();

    public static void spawnMobNearPlayer(ServerLevel level, ServerPlayer player, String entityId) {
        for (int i = 0; i < 20; i++) {
            BlockPos spawnPos = findValidSpawnPosition(level, player);
            if (spawnPos != null) {
                spawnEntityAt(level, player, entityId, spawnPos);
                return;
            }
        }
    }

    private static BlockPos findValidSpawnPosition(ServerLevel level, ServerPlayer player) {
        double minR = HordeConfig.COMMON.spawnMinRadius.get();
        double maxR = HordeConfig.COMMON.spawnMaxRadius.get();

        double angle = RANDOM.nextDouble() * 2 * Math.PI;
        // distance lies between the two configured radii; with 40 and 80 and a random 0.5 it is
        // 60, and angle 0 puts the spot 60 blocks along +X.
        double distance = minR + (maxR - minR) * RANDOM.nextDouble();

        // The int cast truncates toward zero, so the column can shift by up to one block toward
        // the origin.
        int targetX = (int) (player.getX() + Math.cos(angle) * distance);
        int targetZ = (int) (player.getZ() + Math.sin(angle) * distance);
        int playerY = (int) player.getY();

        // Scanning dy upward from -10 returns the lowest fitting height in this column.
        for (int dy = -10; dy <= 10; dy++) {
            int y = playerY + dy;
            // Heights at or beyond either build limit are skipped.
            if (y <= level.getMinBuildHeight() || y >= level.getMaxBuildHeight()) continue;

            BlockPos pos = new BlockPos(targetX, y, targetZ);

            // Needs a solid floor, two air blocks for a standing mob, and block light of 1 or
            // less; sky light is not checked.
            if (level.getBlockState(pos.below()).isSolidRender(level, pos.below()) &&
                    level.getBlockState(pos).isAir() &&
                    level.getBlockState(pos.above()).isAir() &&
                    level.getBrightness(net.minecraft.world.level.LightLayer.BLOCK, pos) <= 1) {
                return pos;
            }
        }
        return null;
    }

    private static void spawnEntityAt(ServerLevel level, ServerPlayer player, String entityId, BlockPos pos) {
        ResourceLocation id = entityId == null ? null : ResourceLocation.tryParse(entityId);
        EntityType<?> type = id == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) return;

        Entity entity = type.create(level);
        // Entity types that are not Mob are created but never added to the level.
        if (entity instanceof Mob mob) {
            mob.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);

            // 1. ตั้งค่าระยะมองเห็น (Follow Range)
            if (mob.getAttribute(Attributes.FOLLOW_RANGE) != null) {
                // The base value is set before finalizeSpawn, and modifiers added later stack on
                // top of it.
                mob.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(100.0);
            }

            // 2. Finalize Spawn
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.TRIGGERED, null, null);

            // 3. Spawn ลงโลก
            level.addFreshEntity(mob);

            // 4. สั่งโจมตีทันที!
            mob.setTarget(player); // เซ็ตเป้าหมาย

            // 5. สั่งเดินเข้าหาผู้เล่น
            mob.getNavigation().moveTo(player, 1.2D);
        }
    }
}
