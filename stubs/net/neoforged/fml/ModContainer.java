// Stand-in for FML's ModContainer: reads config/<modid>-<type>.toml under the host's directory.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path dir;
    public ModContainer(String modId, Path dir) { this.modId = modId; this.dir = dir; }

    /**
     * Loads immediately and skips validation, unlike FML's deferred, spec-checked config loading.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Config file = new TomlParser().parse(dir.resolve("config/" + modId + "-" + type.name().toLowerCase() + ".toml"),
                FileNotFoundAction.READ_NOTHING);
        spec.values.forEach((key, value) -> { if (file.contains(key)) value.set(file.get(key)); });
    }
}
