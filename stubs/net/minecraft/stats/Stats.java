// Stand-in for Minecraft's statistics, not the real game.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Stats {

    public static final ResourceLocation PLAY_TIME = new ResourceLocation("play_time");
    public static final StatType CUSTOM = new StatType();

    public record Stat(ResourceLocation id) {
    }

    public static class StatType {
        /**
         * Returns a new Stat each call, where the game caches one per id; map lookups still match
         * since records compare by id.
         */
        public Stat get(ResourceLocation id) {
            return new Stat(id);
        }
    }

    public static class Counter {

        private final Map<Stat, Integer> values = new HashMap<>();

        public int getValue(Stat stat) {
            return values.getOrDefault(stat, 0);
        }

        public void setValue(Stat stat, int value) {
            values.put(stat, value);
        }
    }
}
