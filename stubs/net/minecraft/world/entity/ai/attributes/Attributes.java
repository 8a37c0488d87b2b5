// Stand-in for Minecraft's attributes, not the real game.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {

    public static final Attribute FOLLOW_RANGE = new Attribute();

    public static final class Attribute {
    }
}
