// Stand-in for the Minecraft client.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.renderer.texture.TextureManager;

/**
 * Takes only a directory, unlike Minecraft's GameConfig constructor.
 */
public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    private final TextureManager textureManager = new TextureManager();
    public Minecraft(File gameDirectory) { this.gameDirectory = gameDirectory; instance = this; }
    public static Minecraft getInstance() { return instance; }
    public TextureManager getTextureManager() { return textureManager; }
}
