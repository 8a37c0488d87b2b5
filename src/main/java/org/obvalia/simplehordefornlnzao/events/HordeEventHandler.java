/*
 * Watches server level ticks and, in a short window at dusk, starts hordes using the schedule for
 * the current day. SERVER_TIME takes the day from the level clock, targets one random player and
 * uses a static day marker against repeats. PLAYER_TIME takes each player's day from their
 * play-time stat and uses a per-day entity tag against repeats. Both paths end in
 * spawnHordeOnPlayer, which announces each entry and asks HordeSpawner for one mob per count.
 */
package org.obvalia.simplehordefornlnzao.events;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.obvalia.simplehordefornlnzao.SimpleHordeForNlnzao;
import org.obvalia.simplehordefornlnzao.config.HordeConfig;
import org.obvalia.simplehordefornlnzao.data.HordeScheduleManager;
import org.obvalia.simplehordefornlnzao.data.MobWaveEntry;
import org.obvalia.simplehordefornlnzao.util.HordeSpawner;

@Mod.EventBusSubscriber(modid = SimpleHordeForNlnzao.MOD_ID)
public class HordeEventHandler {

    // ตัวแปร static เพื่อจำว่า "วันนี้" (แบบ Server Count) เราทำไปหรือยัง
    // ช่วยให้กรณี SERVER_TIME ไม่ทำซ้ำ
    private static int lastServerDayProcessed = -1;
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // ทำงานเฉพาะที่ End Phase และเป็น ServerLevel
        if (event.phase != TickEvent.Phase.END || event.level.isClientSide) return;

        if (event.level instanceof ServerLevel level) {
            // 1. ลด Tick Rate ของการเช็คเวลา (เช็คทุก 5 วิ = 100 ticks)
            if (level.getGameTime() % 100 != 0) return;

            // 2. เช็คเวลา (13000 - 14000 คือเริ่มค่ำ)
            long timeOfDay = level.getDayTime() % 24000;
            if (timeOfDay < 13000 || timeOfDay > 14000) return;

            // 3. แยก Logic ตาม Config Mode
            if (HordeConfig.COMMON.timeMode.get() == HordeConfig.TimeMode.SERVER_TIME) {
                handleServerTimeMode(level);
            } else {
                handlePlayerTimeMode(level);
            }
        }
    }

    /**
     * กรณีใช้ SERVER_TIME: นับแบบรวม
     */
    private static void handleServerTimeMode(ServerLevel level) {
        // Integer division counts whole days, so dayTime 61000 is day 2.
        int currentDay = (int) (level.getDayTime() / 24000);

        // ถ้าวันนี้ทำไปแล้ว ไม่ต้องทำซ้ำ
        if (currentDay == lastServerDayProcessed) return;

        List<MobWaveEntry> waveEntries = HordeScheduleManager.getMobsForDay(currentDay);
        if (waveEntries.isEmpty()) return; // ถ้าวันนี้ไม่มีผี ไม่ต้องประกาศ

        // --- สุ่มเลือกเป้าหมาย ---
        List<ServerPlayer> players = level.players();
        // Returning before the marker is set leaves the day open, so a later check in the same
        // window can still fire, for example once a player joins.
        if (players.isEmpty()) return;

        // nextInt(size) picks an index from 0 to size - 1, so each player in this level is equally
        // likely.
        ServerPlayer victim = players.get(RANDOM.nextInt(players.size()));

        // ประกาศหน้าห้อง (Global Announcement)
        Component announce = Component.literal("📢 GLOBAL EVENT: The horde is hunting " + victim.getName().getString() + " tonight!")
                .withStyle(net.minecraft.ChatFormatting.GOLD, net.minecraft.ChatFormatting.BOLD);

        for (ServerPlayer p : players) {
            // false sends the message to chat rather than the action bar.
            p.displayClientMessage(announce, false);
        }

        // สั่ง Spawn
        spawnHordeOnPlayer(level, victim, waveEntries);

        // จำไว้ว่าวันนี้ส่งผีแล้ว
        lastServerDayProcessed = currentDay;
    }

    /**
     * กรณีใช้ PLAYER_TIME: นับแยกรายบุคคล
     */
    private static void handlePlayerTimeMode(ServerLevel level) {
        for (ServerPlayer player : level.players()) {

            int ticksPlayed = player.getStats().getValue(Stats.CUSTOM.get(Stats.PLAY_TIME));
            // PLAY_TIME counts ticks, so 50000 ticks played is day 2 for this player whatever the
            // level clock says, though the dusk window is still judged by the level.
            int playerDay = ticksPlayed / 24000;

            // The tag is stored on the player, so each play-time day triggers at most one horde
            // for that player.
            String tagKey = "horde_spawned_player_day_" + playerDay;

            // เช็ค Tag ของ Player คนนั้น
            if (player.getTags().contains(tagKey)) continue;

            List<MobWaveEntry> waveEntries = HordeScheduleManager.getMobsForDay(playerDay);
            if (waveEntries.isEmpty()) continue;

            // ประกาศเฉพาะคนนั้น
            Component warning = Component.literal("⚠️ Your time has come! Day " + playerDay + " Horde!")
                    .withStyle(net.minecraft.ChatFormatting.RED);
            // true shows this warning on the action bar instead of in chat.
            player.displayClientMessage(warning, true);

            spawnHordeOnPlayer(level, player, waveEntries);

            player.addTag(tagKey);
        }
    }

    // Method ช่วยสั่ง Spawn
    private static void spawnHordeOnPlayer(ServerLevel level, ServerPlayer player, List<MobWaveEntry> waveEntries) {
        for (MobWaveEntry entry : waveEntries) {
            // ดึงชื่อ Mob
            String mobName = entry.mob;
            // Only used for the display name; an unknown, malformed or missing id falls back to the
            // raw string, and spawning is then skipped quietly.
            ResourceLocation id = entry.mob == null ? null : ResourceLocation.tryParse(entry.mob);
            EntityType<?> type = id == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(id);
            if (type != null) {
                mobName = type.getDescription().getString(); // แปลงเป็นชื่อภาษาคน
            }

            // ประกาศ
            Component msg = Component.literal("⚠️ ALERT: " + entry.amount + "x " + mobName + " incoming!")
                    .withStyle(net.minecraft.ChatFormatting.RED, net.minecraft.ChatFormatting.BOLD);
            player.displayClientMessage(msg, false);

            // Spawn
            for (int i = 0; i < entry.amount; i++) {
                HordeSpawner.spawnMobNearPlayer(level, player, entry.mob);
            }
        }
    }
}
