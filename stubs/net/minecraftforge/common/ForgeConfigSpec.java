// Stand-in for Forge's config spec, not the real Forge: each value keeps its default until set, and
// no config file is read or written.
package net.minecraftforge.common;

import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {

    public static class Builder {

        public Builder push(String section) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String comment) {
            return this;
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            return define(new EnumValue<>(), defaultValue);
        }

        /**
         * min and max are ignored, so any value can be set; Forge corrects values outside the
         * range when it loads the config file.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(new IntValue(), defaultValue);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(), defaultValue);
        }

        private <T, V extends ConfigValue<T>> V define(V value, T defaultValue) {
            value.set(defaultValue);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), new ForgeConfigSpec());
        }
    }

    public static class ConfigValue<T> {

        private T value;

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
