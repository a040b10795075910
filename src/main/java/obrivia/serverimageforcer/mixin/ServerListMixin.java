/*
 * Draws a custom icon on every entry of the multiplayer server list. After an entry's own render
 * finishes, it loads a PNG from the game directory into a dynamic texture one time and draws it at
 * the entry's top-left corner.
 */
package obrivia.serverimageforcer.mixin;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerSelectionList.OnlineServerEntry.class)
public class ServerListMixin {

    /**
     * Static, so all entries share it; it stays null until a load succeeds.
     */
    @Unique
    private static ResourceLocation ICON;
    @Unique
    private static boolean LOADED = false;

    private static void loadIcon() {
        // A missing file or a failed read leaves LOADED false, so each later render call tries
        // again.
        if (LOADED) return;

        try {
            Path path = Minecraft.getInstance().gameDirectory.toPath()
                    .resolve("obrivia/server/server-icon.png");

            if (!Files.exists(path)) return;

            try (InputStream in = Files.newInputStream(path)) {
                NativeImage img = NativeImage.read(in);

                DynamicTexture tex = new DynamicTexture(img);

                ICON = Minecraft.getInstance().getTextureManager().register(
                        "dreamcraft_server_icon",
                        tex
                );

                LOADED = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TAIL runs after the vanilla render body, so this icon is painted over what it drew.
     */
    @Inject(
            method = "render",
            at = @At("TAIL")
    )
    private void injectIcon(GuiGraphics graphics, int index, int y, int x, int width, int height,
                            int mouseX, int mouseY, boolean hover, float partialTick,
                            CallbackInfo ci) {

        loadIcon();

        if (ICON == null) return;

        // Draws the whole 32x32 texture at (x, y) at its full size; u and v of zero start at the
        // texture's origin.
        graphics.blit(
                ICON,
                x,
                y,
                0.0F,
                0.0F,
                32,
                32,
                32,
                32
        );
    }
}
