/*
 * Drives the horde mod through Forge-style events and checks what players see and what spawns.
 * Each test writes a schedule file and posts the common setup event so the mod reads it. It then
 * adds players to a level, posts level ticks near dusk, and reads the players' chat and action-bar
 * messages and the mobs added to the level. The mod is constructed once for the class, while the
 * game folder, time mode and spawn radii are reset before every test.
 */
package org.obvalia.simplehordefornlnzao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.obvalia.simplehordefornlnzao.config.HordeConfig;
import org.obvalia.simplehordefornlnzao.data.HordeScheduleManager;

/** Each test has its own days or players: the handler's and the schedule's state is static. */
class HordeJobsTest {

    /**
     * JUnit makes a new folder for each test; resetConfig sets it as the game folder, so every
     * test starts without a schedule file.
     */
    @TempDir
    Path gameDir;
    ServerLevel level = new ServerLevel();

    /**
     * Built once, as a game builds each mod once; the first test checks that this construction
     * alone registered the common config spec.
     */
    @BeforeAll
    static void loadMod() {
        new SimpleHordeForNlnzao();
    }

    @BeforeEach
    void resetConfig() {
        FMLPaths.setGameDir(gameDir);
        HordeConfig.COMMON.timeMode.set(HordeConfig.TimeMode.SERVER_TIME);
        HordeConfig.COMMON.spawnMinRadius.set(40.0);
        HordeConfig.COMMON.spawnMaxRadius.set(80.0);
    }

    /**
     * The mod writes or reads its schedule file on this event; the first test shows the file
     * exists and the schedule is loaded once this returns.
     */
    static void setup() {
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    static void schedule(String json) throws IOException {
        // Single quotes let the JSON sit in Java strings: {'2':[...]} is written as {"2":[...]}.
        // The file goes in before setup so that setup loads it.
        Files.writeString(FMLPaths.CONFIGDIR.get().resolve("simplehorde_schedule.json"), json.replace('\'', '"'));
        setup();
    }

    static List<String> mobsForDay(int day) {
        return HordeScheduleManager.getMobsForDay(day).stream().map(e -> e.mob + " x" + e.amount).toList();
    }

    ServerPlayer player(String name, int playTime) {
        ServerPlayer player = new ServerPlayer(name);
        // Each player stands 3 blocks further along x than the last, on the ground; playTime sets
        // the PLAY_TIME stat in ticks, which PLAYER_TIME mode reads as the player's own day, e.g.
        // 24500 is day 1.
        player.setPos(1000.5 + 3 * level.players().size(), level.groundHeight, 1000.5);
        player.getStats().setValue(Stats.CUSTOM.get(Stats.PLAY_TIME), playTime);
        level.players().add(player);
        return player;
    }

    /** Posts a level tick at day time day * 24000 + 13000 + offset, the same as the game time. */
    void dusk(int day, int offset, TickEvent.Phase phase) {
        // Both clocks get one value so a tick works in either time mode; day 2 with offset 0 gives
        // 2 * 24000 + 13000 = 61000.
        level.gameTime = level.dayTime = day * 24000L + 13000 + offset;
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(phase, level));
    }

    void dusk(int day, int offset) {
        dusk(day, offset, TickEvent.Phase.END);
    }

    static List<String> texts(ServerPlayer player, boolean actionBar) {
        return player.messages.stream().filter(m -> m.actionBar() == actionBar).map(m -> m.text().getString()).toList();
    }

    void assertHorde(ServerPlayer victim, String type, int count, double minR, double maxR) {
        // Only mobs aimed at this victim count, so another player's horde in the same level is
        // left out.
        List<Mob> mobs = level.entities.stream().map(e -> (Mob) e).filter(m -> m.getTarget() == victim).toList();
        assertEquals(count, mobs.size());
        for (Mob mob : mobs) {
            assertEquals(type, mob.getType().getDescription().getString());
            double distance = mob.distanceTo(victim);
            // One block of slack on each side, e.g. 39 to 81 for radii 40 and 80.
            assertTrue(distance >= minR - 1 && distance <= maxR + 1, "distance " + distance);
            assertSame(victim, mob.getNavigation().target);
            assertEquals(1.2, mob.getNavigation().speed);
            assertEquals(100.0, mob.getAttribute(Attributes.FOLLOW_RANGE).getBaseValue());
            assertEquals(MobSpawnType.TRIGGERED, mob.getSpawnType());
        }
    }

    @Test
    void loadingTheModRegistersItsConfigAndWritesTheDefaultSchedule() {
        assertSame(HordeConfig.COMMON_SPEC, ModLoadingContext.get().getConfig(ModConfig.Type.COMMON));
        setup();
        assertTrue(Files.exists(gameDir.resolve("config/simplehorde_schedule.json")));
        assertEquals(List.of("minecraft:zombie x5"), mobsForDay(0));
        assertEquals(List.of("minecraft:skeleton x10"), mobsForDay(10));
        assertEquals(List.of(), mobsForDay(7));
    }

    @Test
    void scheduleFileGivesExactDayThenRecurringKeysAndSurvivesBadFiles() throws IOException {
        // Day 6 gets its exact entry, then -3's and -2's, as 6 is a multiple of 3 and of 2; day 4
        // gets only -2's; day 0 gets only its exact entry; day 7 matches nothing.
        schedule("{'6':[{'mob':'a','amount':1}],'-3':[{'mob':'b','amount':2}],'-2':[{'mob':'c','amount':3}],"
                + "'0':[{'mob':'d','amount':4}]}");
        assertEquals(List.of("a x1", "b x2", "c x3"), mobsForDay(6));
        assertEquals(List.of("d x4"), mobsForDay(0));
        assertEquals(List.of("c x3"), mobsForDay(4));
        assertEquals(List.of(), mobsForDay(7));

        // An empty file and a broken one each leave the schedule loaded before in place, so day 6
        // still has three entries.
        schedule("");
        assertEquals(List.of("a x1", "b x2", "c x3"), mobsForDay(6));
        schedule("{'6': [oops");
        assertEquals(List.of("a x1", "b x2", "c x3"), mobsForDay(6));
    }

    @Test
    void serverTimeHordeAnnouncesToAllAndHuntsOnePlayerOncePerDay() throws IOException {
        schedule("{'2':[{'mob':'minecraft:zombie','amount':3}]}");
        ServerPlayer alice = player("Alice", 0);
        ServerPlayer bob = player("Bob", 0);
        dusk(2, 0);

        // Which of the two players is hunted isn't fixed here, so the victim is read from the
        // first mob's target.
        ServerPlayer victim = (ServerPlayer) ((Mob) level.entities.get(0)).getTarget();
        ServerPlayer other = victim == alice ? bob : alice;
        String announce = "📢 GLOBAL EVENT: The horde is hunting " + victim.getName().getString() + " tonight!";
        // Everyone gets the gold announcement; only the victim also gets the red alert with the
        // count and mob name.
        assertEquals(List.of(announce, "⚠️ ALERT: 3x Zombie incoming!"), texts(victim, false));
        assertEquals(List.of(announce), texts(other, false));
        assertEquals(Set.of(ChatFormatting.GOLD, ChatFormatting.BOLD), other.messages.get(0).text().getStyles());
        assertEquals(Set.of(ChatFormatting.RED, ChatFormatting.BOLD), victim.messages.get(1).text().getStyles());
        assertHorde(victim, "Zombie", 3, 40, 80);

        // A later tick in the same dusk adds no mobs and no messages, so a day's horde runs once.
        dusk(2, 100);
        assertEquals(3, level.entities.size());
        assertEquals(1, other.messages.size());
    }

    @Test
    void playerTimeHordeFollowsEachPlayersOwnDayOnce() throws IOException {
        HordeConfig.COMMON.timeMode.set(HordeConfig.TimeMode.PLAYER_TIME);
        schedule("{'1':[{'mob':'minecraft:zombie','amount':1}],'3':[{'mob':'minecraft:skeleton','amount':2}]}");
        ServerPlayer alice = player("Alice", 24000 + 500);
        ServerPlayer bob = player("Bob", 3 * 24000);
        // Level day 9 has no entry, so each horde here comes from the player's play time: Alice's
        // 24500 ticks is day 1, Bob's 72000 is day 3.
        dusk(9, 0);

        assertEquals(List.of("⚠️ Your time has come! Day 1 Horde!"), texts(alice, true));
        assertEquals(Set.of(ChatFormatting.RED), alice.messages.get(0).text().getStyles());
        assertEquals(List.of("⚠️ ALERT: 1x Zombie incoming!"), texts(alice, false));
        assertEquals(List.of("⚠️ Your time has come! Day 3 Horde!"), texts(bob, true));
        assertHorde(alice, "Zombie", 1, 40, 80);
        assertHorde(bob, "Skeleton", 2, 40, 80);
        assertTrue(alice.getTags().contains("horde_spawned_player_day_1"));
        assertTrue(bob.getTags().contains("horde_spawned_player_day_3"));

        dusk(9, 100);
        assertEquals(3, level.entities.size());
        assertEquals(2, alice.messages.size());
    }

    @Test
    void tickGatesPhaseIntervalAndDuskWindow() throws IOException {
        schedule("{'5':[{'mob':'minecraft:zombie','amount':1}]}");
        player("Alice", 0);
        // Nothing spawns on a START tick, at offset 50, which the handler's check interval skips,
        // 100 ticks before dusk or 1100 after.
        dusk(5, 0, TickEvent.Phase.START);
        dusk(5, 50);
        dusk(5, -100);
        dusk(5, 1100);
        assertEquals(0, level.entities.size());

        // Offset 1000 is still inside the dusk window, so the day's horde spawns.
        dusk(5, 1000);
        assertEquals(1, level.entities.size());
    }

    @Test
    void serverTimeDayWithNoPlayerWaitsForOne() throws IOException {
        schedule("{'4':[{'mob':'minecraft:zombie','amount':1}]}");
        // With no player online the server-time horde doesn't fire and the day isn't spent; the
        // next check after Alice joins spawns it.
        dusk(4, 0);
        assertEquals(0, level.entities.size());

        ServerPlayer alice = player("Alice", 0);
        dusk(4, 100);
        assertHorde(alice, "Zombie", 1, 40, 80);
    }

    int spawnedOn(int ground, int playerY, int light) {
        // A fresh level and a new player each call: in PLAYER_TIME mode the day-0 horde is tagged
        // on the player, so a new one lets it spawn again.
        level = new ServerLevel();
        level.groundHeight = ground;
        level.blockLight = light;
        player("Alice", 0).setPos(1000.5, playerY, 1000.5);
        dusk(0, 0);
        return level.entities.size();
    }

    @Test
    void spawnNeedsSolidFloorAirDarknessAndBuildLimits() throws IOException {
        HordeConfig.COMMON.timeMode.set(HordeConfig.TimeMode.PLAYER_TIME);
        schedule("{'0':[{'mob':'minecraft:zombie','amount':2}]}");
        // Block light 1 allows spawning and 2 does not. With ground at 64, the player may stand
        // from 10 above the floor (y 74) to 10 below it (y 54), not 11. At ground -64 the floor
        // lies below the build bottom, and at 320 the air is at the build top.
        assertEquals(2, spawnedOn(64, 64, 1));
        assertEquals(0, spawnedOn(64, 64, 2));
        assertEquals(2, spawnedOn(64, 74, 0));
        assertEquals(0, spawnedOn(64, 75, 0));
        assertEquals(2, spawnedOn(64, 54, 0));
        assertEquals(0, spawnedOn(64, 53, 0));
        assertEquals(2, spawnedOn(-63, -63, 0));
        assertEquals(0, spawnedOn(-64, -64, 0));
        assertEquals(0, spawnedOn(320, 320, 0));
    }

    @Test
    void unknownIdAndNonMobSpawnNothingAndRadiiMayBeSwapped() throws IOException {
        HordeConfig.COMMON.timeMode.set(HordeConfig.TimeMode.PLAYER_TIME);
        schedule("{'0':[{'mob':'minecraft:no_such_mob','amount':2},{'mob':'minecraft:boat','amount':1},"
                + "{'mob':'ZOMBIE','amount':1},{'amount':1}]}");
        ServerPlayer alice = player("Alice", 0);
        dusk(0, 0);
        // Every entry still gets its alert: an unknown or rejected (upper case) id shows as given,
        // a known non-mob by its type name, a missing mob as null; none of them spawns.
        assertEquals(List.of("⚠️ ALERT: 2x minecraft:no_such_mob incoming!", "⚠️ ALERT: 1x Boat incoming!",
                "⚠️ ALERT: 1x ZOMBIE incoming!", "⚠️ ALERT: 1x null incoming!"), texts(alice, false));
        assertEquals(0, level.entities.size());

        // Minimum above maximum is accepted: the eight zombies land between 50 and 100.
        HordeConfig.COMMON.spawnMinRadius.set(100.0);
        HordeConfig.COMMON.spawnMaxRadius.set(50.0);
        schedule("{'0':[{'mob':'minecraft:zombie','amount':8}]}");
        ServerPlayer bob = player("Bob", 0);
        dusk(0, 0);
        assertHorde(bob, "Zombie", 8, 50, 100);
    }
}
