/*
 * Wires the mod into NeoForge: the constructor registers the common config spec with its
 * container, then adds a game-bus listener so that each ServerStartingEvent hands its server to
 * ImageManager.initialize. LOGGER is shared across the package, for example by DownloadUtil for
 * failed downloads.
 */
package obrivia.serverimageforcer;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("serverimageforcer")
public class DreamcraftNetworksForceServerImage {

    public static final Logger LOGGER = LoggerFactory.getLogger("serverimageforcer");

    public DreamcraftNetworksForceServerImage(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        NeoForge.EVENT_BUS.addListener(ServerStartingEvent.class, event -> ImageManager.initialize(event.getServer()));
    }
}
