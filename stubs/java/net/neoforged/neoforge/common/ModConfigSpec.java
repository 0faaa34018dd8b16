// Stand-in for NeoForge's config: values start at their defaults; a value set outside its range falls back to the default.
package net.neoforged.neoforge.common;

import java.util.function.Predicate;

public final class ModConfigSpec {
    public static class ConfigValue<T> {
        private final T defaultValue;
        private final Predicate<T> valid;
        private T value;

        ConfigValue(T defaultValue, Predicate<T> valid) {
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.value = defaultValue;
        }

        /**
         * Returns the default at once, unlike NeoForge, which throws IllegalStateException when a
         * value is read before its config is loaded.
         */
        public T get() { return value; }

        public void set(T value) { this.value = valid.test(value) ? value : defaultValue; }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean value) { super(value, v -> true); }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(int value, int min, int max) { super(value, v -> v >= min && v <= max); }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double value, double min, double max) { super(value, v -> v >= min && v <= max); }
    }

    public static final class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T value) { super(value, v -> v != null); }
    }

    public static final class Builder {
        public BooleanValue define(String name, boolean value) { return new BooleanValue(value); }

        public <T extends Enum<T>> EnumValue<T> defineEnum(String name, T value) { return new EnumValue<>(value); }

        public DoubleValue defineInRange(String name, double value, double min, double max) { return new DoubleValue(value, min, max); }

        public IntValue defineInRange(String name, int value, int min, int max) { return new IntValue(value, min, max); }

        public Builder push(String name) { return this; }

        public Builder pop() { return this; }

        /**
         * The spec holds none of the defined values, and the names given to define, push and pop
         * are dropped.
         */
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }
}
