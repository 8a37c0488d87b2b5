// Stand-in for Minecraft's chat component, not the real game: plain text with its formatting.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class Component {

    private final String text;
    private final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component withStyle(ChatFormatting... formats) {
        styles.addAll(Set.of(formats));
        return this;
    }

    public String getString() {
        return text;
    }

    /**
     * Not a Minecraft method; the game's component keeps a Style rather than a set of formats.
     */
    public Set<ChatFormatting> getStyles() {
        return styles;
    }
}
