// Example host: "server DIR" starts the mod and a server over DIR; "client DIR" draws three server list
// rows, calling the Mixin at the end of each render as its weaving does in the game.
package example;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList.OnlineServerEntry;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import obrivia.serverimageforcer.DreamcraftNetworksForceServerImage;
import obrivia.serverimageforcer.mixin.ServerListMixin;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args[1]);
        if (args[0].equals("client")) {
            client(dir).drawn.forEach(System.out::println);
            return;
        }
        new DreamcraftNetworksForceServerImage(BusBuilder.builder().build(), new ModContainer("serverimageforcer", dir));
        // Only posts the event; unlike a real server launch, nothing else starts.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer(dir)));
    }

    public static GuiGraphics client(Path dir) throws Exception {
        new Minecraft(dir.toFile());
        GuiGraphics graphics = new GuiGraphics();
        Method inject = Arrays.stream(ServerListMixin.class.getDeclaredMethods())
                .filter(method -> method.getName().equals("injectIcon")).findAny().get();
        inject.setAccessible(true);
        for (int row = 0, y = 0; row < 3; y = 36 * ++row) {
            new OnlineServerEntry().render(graphics, row, y, 10, 305, 32, 0, 0, false, 0);
            inject.invoke(new ServerListMixin(), graphics, row, y, 10, 305, 32, 0, 0, false, 0F, null);
        }
        return graphics;
    }
}
