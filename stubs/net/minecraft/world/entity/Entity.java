// Stand-in for Minecraft's entity, not the real game.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

public class Entity {

    private final EntityType<?> type;
    private final Set<String> tags = new HashSet<>();
    private double x;
    private double y;
    private double z;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public EntityType<?> getType() {
        return type;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Returns a double here; the game's distanceTo returns a float.
     */
    public double distanceTo(Entity other) {
        return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        return tags.add(tag);
    }
}
