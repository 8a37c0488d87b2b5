/*
 * Keeps the horde schedule read from a JSON file in the config folder, keyed by day number, and
 * writes a default file first when none exists. Non-negative keys name one exact day and negative
 * keys name a repeat interval. getMobsForDay merges both kinds for a day; until a load succeeds
 * the map stays empty and every day yields an empty list.
 */
package org.obvalia.simplehordefornlnzao.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

public class HordeScheduleManager {

    /**
     * Replaced as a whole on each successful load and never changed in place.
     */
    private static Map<Integer, List<MobWaveEntry>> scheduleData = Collections.emptyMap();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void loadSchedule() {
        Path configPath = FMLPaths.CONFIGDIR.get().resolve("simplehorde_schedule.json");

        if (!Files.exists(configPath)) {
            createDefaultScheduleFile(configPath);
        }

        try (Reader reader = new FileReader(configPath.toFile())) {
            // Gson turns the JSON object's string keys such as "-5" into Integer keys through this
            // type.
            Type type = new TypeToken<Map<Integer, List<MobWaveEntry>>>(){}.getType();
            Map<Integer, List<MobWaveEntry>> loaded = GSON.fromJson(reader, type);
            // An empty file yields null; keep the previous schedule in that case
            if (loaded != null) {
                scheduleData = loaded;
            }
        } catch (Exception e) {
            // On a read or parse failure the trace is printed and the earlier schedule stays in
            // use.
            e.printStackTrace();
        }
    }

    private static void createDefaultScheduleFile(Path path) {
        try (Writer writer = new FileWriter(path.toFile())) {
            Map<Integer, List<MobWaveEntry>> defaultMap = new HashMap<>();

            List<MobWaveEntry> day0 = new ArrayList<>();
            day0.add(new MobWaveEntry("minecraft:zombie", 5));
            defaultMap.put(0, day0);

            List<MobWaveEntry> every5Days = new ArrayList<>();
            every5Days.add(new MobWaveEntry("minecraft:skeleton", 10));
            // Key -5 means every fifth day: days 5, 10, 15 and so on each get ten skeletons.
            defaultMap.put(-5, every5Days);

            GSON.toJson(defaultMap, writer);
            System.out.println("Created default SimpleHorde schedule file.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<MobWaveEntry> getMobsForDay(int day) {
        List<MobWaveEntry> result = new ArrayList<>();

        // Exact day match
        if (scheduleData.containsKey(day)) {
            result.addAll(scheduleData.get(day));
        }

        // Recurring day match
        for (Map.Entry<Integer, List<MobWaveEntry>> entry : scheduleData.entrySet()) {
            int key = entry.getKey();
            if (key < 0) {
                int interval = Math.abs(key);
                // day > 0 keeps day 0 out of every interval. With the default file, day 0 gets
                // only the zombies, and day 10 has no exact key but 10 % 5 == 0 adds the
                // skeletons.
                if (day > 0 && day % interval == 0) {
                    result.addAll(entry.getValue());
                }
            }
        }
        return result;
    }
}
