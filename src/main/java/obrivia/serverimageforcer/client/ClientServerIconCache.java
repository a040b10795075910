/*
 * Keeps a static in-memory map from a server id to a registered texture location; put overwrites
 * any earlier entry for the same id, and get returns null for an unknown id.
 */
package obrivia.serverimageforcer.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ClientServerIconCache {

    private static final Map<String, ResourceLocation> CACHE = new HashMap<>();

    public static void put(String serverId, ResourceLocation texture) {
        CACHE.put(serverId, texture);
    }

    public static ResourceLocation get(String serverId) {
        return CACHE.get(serverId);
    }

    public static boolean has(String serverId) {
        return CACHE.containsKey(serverId);
    }
}
