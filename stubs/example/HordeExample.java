// Example host, part of the stand-in and not the real game: loads the mod as Forge would and ticks
// a flat, dark overworld with players. Arguments: [SERVER_TIME|PLAYER_TIME] [days] [player names...]
package example;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.obvalia.simplehordefornlnzao.SimpleHordeForNlnzao;
import org.obvalia.simplehordefornlnzao.config.HordeConfig;

public class HordeExample {

    public static void main(String[] args) {
        FMLPaths.setGameDir(Path.of("run"));
        new SimpleHordeForNlnzao();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());

        HordeConfig.COMMON.timeMode.set(HordeConfig.TimeMode.valueOf(args.length > 0 ? args[0] : "SERVER_TIME"));
        int days = args.length > 1 ? Integer.parseInt(args[1]) : 6;
        List<String> names = args.length > 2 ? List.of(args).subList(2, args.length) : List.of("Player1", "Player2");

        ServerLevel level = new ServerLevel();
        for (String name : names) {
            ServerPlayer player = new ServerPlayer(name);
            player.setPos(4.5 * level.players().size(), level.groundHeight, 0.5);
            level.players().add(player);
        }
        Stats.Stat playTime = Stats.CUSTOM.get(Stats.PLAY_TIME);
        for (long tick = 0; tick < days * 24000L; tick++) {
            level.gameTime++;
            level.dayTime++;
            for (ServerPlayer player : level.players()) {
                player.getStats().setValue(playTime, player.getStats().getValue(playTime) + 1);
            }
            int entitiesBefore = level.entities.size();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));

            for (ServerPlayer player : level.players()) {
                for (ServerPlayer.Message message : player.messages) {
                    System.out.println("[" + player.getName().getString() + (message.actionBar() ? " action bar] " : " chat] ")
                            + message.text().getString());
                }
                player.messages.clear();
            }
            for (Entity entity : level.entities.subList(entitiesBefore, level.entities.size())) {
                Mob mob = (Mob) entity;
                System.out.printf("  + %s at %d %d %d, %.1f blocks from %s, follow range %.0f%n",
                        mob.getType().getDescription().getString(), (int) Math.floor(mob.getX()), (int) mob.getY(),
                        (int) Math.floor(mob.getZ()), mob.distanceTo(mob.getTarget()),
                        ((ServerPlayer) mob.getTarget()).getName().getString(),
                        mob.getAttribute(Attributes.FOLLOW_RANGE).getBaseValue());
            }
        }
    }
}
