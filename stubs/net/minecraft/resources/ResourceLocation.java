// Stand-in for Minecraft's resource id, not the real game.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    /** "minecraft:zombie", or "zombie" in the minecraft namespace. */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public ResourceLocation {
        if (!(namespace + ":" + path).matches("[a-z0-9_.-]*:[a-z0-9/_.-]*")) {
            throw new IllegalArgumentException(namespace + ":" + path);
        }
    }

    /** Null for an id with a character the game doesn't allow. */
    public static ResourceLocation tryParse(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
