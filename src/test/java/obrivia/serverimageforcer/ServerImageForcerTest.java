/*
 * Exercises the mod against the stub game inside a temporary directory, with a local HTTP server
 * that returns a fresh 128x96 PNG for icon.png and counts requests in hits. Each test sets the
 * static config values, runs ImageManager.initialize through start or the whole mod through
 * ExampleHost, and then checks the cache file under obrivia/server and the installed
 * server-icon.png. The config values are static and shared by all tests, so defaults resets them
 * before each test.
 */
package obrivia.serverimageforcer;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import example.ExampleHost;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import javax.imageio.ImageIO;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ServerImageForcerTest {
    static String icon;
    static int hits;
    @TempDir
    Path dir;
    Path cache, installed;

    @BeforeAll
    static void serve() throws IOException {
        // Port 0 lets the system pick a free port, so icon is built from the port actually bound.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/icon.png", exchange -> {
            hits++;
            exchange.sendResponseHeaders(200, 0);
            ImageIO.write(new BufferedImage(128, 96, BufferedImage.TYPE_INT_ARGB), "png", exchange.getResponseBody());
            exchange.close();
        });
        http.start();
        icon = "http://127.0.0.1:" + http.getAddress().getPort() + "/icon.png";
    }

    @BeforeEach
    void defaults() throws IOException {
        Config.IMAGE_SOURCE.set("external");
        Config.IMAGE_URL.set("not a url");
        Config.REDOWNLOAD.set(false);
        hits = 0;
        cache = Files.createDirectories(dir.resolve("obrivia/server")).resolve("server-icon.png");
        installed = dir.resolve("server-icon.png");
    }

    void start() {
        ImageManager.initialize(new MinecraftServer(dir));
    }

    void cacheIcon() throws IOException {
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", cache.toFile());
    }

    /**
     * The served icon is 128x96, so a height of 64 means the installed copy was resized, and equal
     * bytes mean the cache holds that same file.
     */
    @Test
    void serverStartInstallsDownloadedIconResized() throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("serverimageforcer-common.toml"),
                "image_url = \"" + icon + "\"");
        ExampleHost.main(new String[] {"server", dir.toString()});
        assertEquals(64, ImageIO.read(installed.toFile()).getHeight());
        assertArrayEquals(Files.readAllBytes(cache), Files.readAllBytes(installed));
    }

    /**
     * No request is made while a cache file exists and redownload is off, nor with the internal
     * source even with redownload on; uppercase EXTERNAL then gives exactly one request.
     */
    @Test
    void cachedFileIsFetchedOnlyWithRedownloadAndExternalSource() throws IOException {
        Config.IMAGE_URL.set(icon);
        cacheIcon();
        start();
        Config.IMAGE_SOURCE.set("internal");
        Config.REDOWNLOAD.set(true);
        start();
        assertEquals(0, hits);
        Config.IMAGE_SOURCE.set("EXTERNAL");
        start();
        assertEquals(1, hits);
    }

    /**
     * The default URL is unusable, so the first start installs nothing; an old icon must survive a
     * missing or unreadable cache, and a 404 on redownload keeps the cached icon.
     */
    @Test
    void failedDownloadOrUnreadableImageKeepsCacheOrOldIcon() throws IOException {
        start();
        assertFalse(Files.exists(installed));
        Config.IMAGE_SOURCE.set("internal");
        Files.writeString(installed, "old");
        start();
        Files.writeString(cache, "not an image");
        start();
        assertEquals("old", Files.readString(installed));
        Config.IMAGE_SOURCE.set("external");
        Config.IMAGE_URL.set(icon.replace("icon", "missing"));
        Config.REDOWNLOAD.set(true);
        cacheIcon();
        start();
        assertArrayEquals(Files.readAllBytes(cache), Files.readAllBytes(installed));
    }

    /**
     * The third draw is the third row, at y = 36 * 2 = 72, and the _1 suffix shows the texture was
     * registered once for all rows.
     */
    @Test
    void mixinDrawsIconOnceFileIsThere() throws Exception {
        assertEquals("[]", ExampleHost.client(dir).drawn.toString());
        cacheIcon();
        assertEquals("minecraft:dynamic/dreamcraft_server_icon_1 at 10,72 32x32", ExampleHost.client(dir).drawn.get(2));
    }
}
