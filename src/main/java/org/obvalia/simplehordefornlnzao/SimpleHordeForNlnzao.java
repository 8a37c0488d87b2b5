/*
 * Boots the mod: registers the common config spec, hooks a setup listener that loads the horde
 * schedule, and subscribes the tick handler that triggers hordes. The config is registered here so
 * HordeConfig values can be read once levels tick.
 */
package org.obvalia.simplehordefornlnzao;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.obvalia.simplehordefornlnzao.config.HordeConfig;
import org.obvalia.simplehordefornlnzao.data.HordeScheduleManager;
import org.obvalia.simplehordefornlnzao.events.HordeEventHandler;

@Mod(SimpleHordeForNlnzao.MOD_ID)
public class SimpleHordeForNlnzao {

    public static final String MOD_ID = "simplehordefornlnzao";

    public SimpleHordeForNlnzao() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HordeConfig.COMMON_SPEC);

        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(HordeEventHandler.class);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the schedule load on the main thread once parallel setup ends.
        event.enqueueWork(HordeScheduleManager::loadSchedule);
    }
}
