// Stand-in for Forge's tick events, not the real Forge.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent {

    public enum Phase {
        START, END
    }

    public static class LevelTickEvent extends Event {

        public final Phase phase;
        public final Level level;

        /**
         * No logical side is taken; Forge's level tick event also records the side.
         */
        public LevelTickEvent(Phase phase, Level level) {
            this.phase = phase;
            this.level = level;
        }
    }
}
