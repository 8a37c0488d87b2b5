/*
 * Declares the mod's common config, a day-counting mode and spawn distance bounds, built once in a
 * static block that yields both the value holder read through COMMON and the spec registered at
 * mod construction.
 */
package org.obvalia.simplehordefornlnzao.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class HordeConfig {

    public static final Common COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;

    static {
        // configure runs the Common constructor on a fresh builder, then returns the filled value
        // holder and the finished spec as a pair.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    public enum TimeMode {
        SERVER_TIME,    // นับจากเวลาเซิร์ฟเวอร์
        PLAYER_TIME     // นับจากเวลาที่ตัวละครเล่น (Tick time ของ Player)
    }

    public static class Common {

        public final ForgeConfigSpec.EnumValue<TimeMode> timeMode;
        public final ForgeConfigSpec.IntValue spawnInterval;
        public final ForgeConfigSpec.DoubleValue spawnMinRadius;
        public final ForgeConfigSpec.DoubleValue spawnMaxRadius;

        public Common(ForgeConfigSpec.Builder builder) {
            builder.push("General Settings");

            // ตั้งค่า Default ให้เป็น SERVER_TIME
            timeMode = builder.defineEnum("timeCalculationMode", TimeMode.SERVER_TIME);

            // A file value outside the given bounds, such as 5000 for spawnInterval, fails the
            // range check and is corrected when the config loads.
            spawnInterval = builder.defineInRange("spawnInterval", 20, 1, 1200);
            spawnMinRadius = builder.comment("ระยะห่างต่ำสุด (บล็อก) - ไกลขึ้นเพื่อให้ตั้งตัวทัน")
                    .defineInRange("spawnMinRadius", 40.0, 10.0, 128.0);
            spawnMaxRadius = builder.comment("ระยะห่างสูงสุด (บล็อก)")
                    .defineInRange("spawnMaxRadius", 80.0, 20.0, 256.0);

            builder.pop();
        }
    }
}
