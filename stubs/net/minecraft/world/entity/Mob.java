// Stand-in for Minecraft's mob, not the real game: keeps what it is told.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Mob extends Entity {

    public static class AttributeInstance {
        private double baseValue = 16.0;

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }
    }

    public static class PathNavigation {
        public Entity target;
        public double speed;

        /**
         * Only records target and speed and always succeeds; no path is computed as in the game.
         */
        public boolean moveTo(Entity target, double speed) {
            this.target = target;
            this.speed = speed;
            return true;
        }
    }

    private final AttributeInstance followRange = new AttributeInstance();
    private final PathNavigation navigation = new PathNavigation();
    private MobSpawnType spawnType;
    private Entity target;

    public Mob(EntityType<? extends Mob> type) {
        super(type);
    }

    public AttributeInstance getAttribute(Attributes.Attribute attribute) {
        return attribute == Attributes.FOLLOW_RANGE ? followRange : null;
    }

    /**
     * Only records the spawn type and returns nothing; the game's finalizeSpawn also sets up the
     * mob and returns spawn group data.
     */
    public void finalizeSpawn(ServerLevel level, ServerLevel.Difficulty difficulty, MobSpawnType spawnType,
            Object spawnData, Object tag) {
        this.spawnType = spawnType;
    }

    public MobSpawnType getSpawnType() {
        return spawnType;
    }

    public void setTarget(Entity target) {
        this.target = target;
    }

    public Entity getTarget() {
        return target;
    }

    public PathNavigation getNavigation() {
        return navigation;
    }
}
