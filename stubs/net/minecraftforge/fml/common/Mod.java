// Stand-in for Forge's mod annotations, not the real Forge.
package net.minecraftforge.fml.common;

public @interface Mod {

    String value();

    @interface EventBusSubscriber {
        String modid();
    }
}
