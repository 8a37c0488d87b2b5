// Stand-in for Minecraft's server player, not the real game: keeps the messages it is sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {

    public record Message(Component text, boolean actionBar) {
    }

    public final List<Message> messages = new ArrayList<>();
    private final String name;
    private final Stats.Counter stats = new Stats.Counter();

    public ServerPlayer(String name) {
        super(null);
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    /** true shows the message on the action bar, false in chat. */
    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(new Message(message, actionBar));
    }

    public Stats.Counter getStats() {
        return stats;
    }
}
