// Stand-in for Forge's mod config, not the real Forge.
package net.minecraftforge.fml.config;

public class ModConfig {

    public enum Type {
        COMMON
    }
}
