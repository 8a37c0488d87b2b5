// Stand-in for Forge's registries, not the real Forge: a few vanilla entity types.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class ForgeRegistries {

    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    static {
        ENTITY_TYPES.register("zombie", new EntityType<>("Zombie", Mob::new));
        ENTITY_TYPES.register("skeleton", new EntityType<>("Skeleton", Mob::new));
        ENTITY_TYPES.register("creeper", new EntityType<>("Creeper", Mob::new));
        ENTITY_TYPES.register("boat", new EntityType<>("Boat", Entity::new));
    }

    public static class Registry<V> {

        private final Map<ResourceLocation, V> entries = new HashMap<>();

        void register(String path, V value) {
            entries.put(new ResourceLocation(path), value);
        }

        /**
         * An unregistered id gives null in this stub, unlike Forge, whose entity type registry
         * returns its default, pig.
         */
        public V getValue(ResourceLocation id) {
            return entries.get(id);
        }
    }
}
