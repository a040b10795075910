// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.HashMap;
import java.util.Map;

public class ModConfigSpec {
    public final Map<String, ConfigValue> values = new HashMap<>();

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        public Builder comment(String comment) { return this; }
        public ConfigValue<String> define(String key, String value) { return new ConfigValue<>(spec, key, value); }
        public BooleanValue define(String key, boolean value) { return new BooleanValue(spec, key, value); }
        public ModConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        private T value;
        ConfigValue(ModConfigSpec spec, String key, T value) { spec.values.put(key, this); this.value = value; }
        /**
         * Returns the stored value at once, while NeoForge's get throws before the config is
         * loaded.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ModConfigSpec spec, String key, boolean value) { super(spec, key, value); }
    }
}
