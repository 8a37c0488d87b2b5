// Stand-in for Minecraft's entity type, not the real game.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {

    private final Component description;
    private final Function<EntityType<T>, T> factory;

    public EntityType(String displayName, Function<EntityType<T>, T> factory) {
        this.description = Component.literal(displayName);
        this.factory = factory;
    }

    public Component getDescription() {
        return description;
    }

    /**
     * The level is ignored here; the game's create passes it on to the entity factory.
     */
    public T create(Level level) {
        return factory.apply(this);
    }
}
