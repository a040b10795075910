/*
 * Defines the mod's configuration schema: each option is registered on one shared builder inside
 * the static block, and the spec is built from that builder only after all six options are
 * defined, so every key is part of it.
 */
package obrivia.serverimageforcer;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {

    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.ConfigValue<String> IMAGE_SOURCE;
    public static final ModConfigSpec.ConfigValue<String> IMAGE_URL;
    public static final ModConfigSpec.ConfigValue<String> IMAGE_FILE;
    public static final ModConfigSpec.BooleanValue REDOWNLOAD;
    public static final ModConfigSpec.BooleanValue AUTO_RESIZE;
    public static final ModConfigSpec.ConfigValue<String> MOD_FOLDER;

    /**
     * Static initializers run in the order they appear in the source, so this builder exists
     * before the static block below uses it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static {
        // ImageManager downloads only when this equals external, ignoring case; any other value
        // installs the local file as it is.
        IMAGE_SOURCE = BUILDER
                .comment("external or internal")
                .define("image_source", "external");

        IMAGE_URL = BUILDER
                .comment("URL for external image")
                .define("image_url", "https://example.com/server-icon.png");

        IMAGE_FILE = BUILDER
                .comment("Local filename inside obrivia/server/")
                .define("image_file", "server-icon.png");

        REDOWNLOAD = BUILDER
                .comment("Redownload even if file exists")
                .define("redownload_image", false);

        AUTO_RESIZE = BUILDER
                .comment("Force image to 64x64")
                .define("auto_resize", true);

        MOD_FOLDER = BUILDER
                .comment("Root folder for images")
                .define("folder", "obrivia/server");

        // Must stay last, because options defined after build would be left out of the spec.
        SPEC = BUILDER.build();
    }
}
