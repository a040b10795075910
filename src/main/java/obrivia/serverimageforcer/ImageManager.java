/*
 * Installs the multiplayer icon when the server starts. It resolves a cached image under the
 * configured folder and may download it. It then checks that the file decodes as an image, may
 * rescale it to 64x64, and copies it over server-icon.png in the server directory. Exceptions are
 * caught and logged instead of thrown, so a bad URL or file never stops startup.
 */
package obrivia.serverimageforcer;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import net.minecraft.server.MinecraftServer;

public class ImageManager {

    public static void initialize(MinecraftServer server) {
        try {
            Path root = server.getServerDirectory();
            Path folder = root.resolve(Config.MOD_FOLDER.get());

            Files.createDirectories(folder);

            Path target = folder.resolve(Config.IMAGE_FILE.get());
            Path serverIcon = root.resolve("server-icon.png");

            boolean exists = Files.exists(target);
            // With redownload off and the file present this is false, so the cached copy is
            // reused; with redownload on it is always true.
            boolean shouldDownload = Config.REDOWNLOAD.get() || !exists;

            if ("external".equalsIgnoreCase(Config.IMAGE_SOURCE.get())) {
                if (shouldDownload) {
                    boolean success = DownloadUtil.downloadImage(Config.IMAGE_URL.get(), target);
                    // A failed download is tolerated when an earlier copy is still on disk; that
                    // older copy is installed instead.
                    if (!success && !Files.exists(target)) {
                        DreamcraftNetworksForceServerImage.LOGGER.warn(
                                "Image download failed and no cached image exists. Aborting icon install."
                        );
                        return;
                    }
                }
            }

            BufferedImage img;
            try (InputStream in = Files.newInputStream(target)) {
                img = ImageIO.read(in);
            }

            // ImageIO.read returns null rather than throwing when no reader recognises the file
            // format.
            if (img == null) {
                DreamcraftNetworksForceServerImage.LOGGER.warn("Invalid image file (not readable PNG): {}", target);
                return;
            }

            if (Config.AUTO_RESIZE.get() && (img.getWidth() != 64 || img.getHeight() != 64)) {
                img = resize(img, 64, 64);
                // The resized image overwrites the cached file, so later starts find it already
                // 64x64 and skip this step.
                ImageIO.write(img, "png", target.toFile());
                DreamcraftNetworksForceServerImage.LOGGER.info("Resized server icon to 64x64");
            }

            // REPLACE_EXISTING lets a new icon overwrite one left by an earlier start.
            Files.copy(target, serverIcon, StandardCopyOption.REPLACE_EXISTING);

            DreamcraftNetworksForceServerImage.LOGGER.info("Server icon installed successfully.");

        } catch (Exception e) {
            DreamcraftNetworksForceServerImage.LOGGER.error("Failed to install server icon", e);
        }
    }

    private static BufferedImage resize(BufferedImage src, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        // Scales the whole source into the ARGB canvas without keeping its aspect ratio, so a
        // 128x96 source becomes a stretched 64x64.
        out.getGraphics().drawImage(src, 0, 0, w, h, null);
        return out;
    }
}
