// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public ResourceLocation register(String name, DynamicTexture texture) {
        // Counts all textures, not per name like Minecraft.
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + (textures.size() + 1));
        textures.put(location, texture);
        return location;
    }
}
