// Stand-in for the Minecraft server.
package net.minecraft.server;

import java.nio.file.Path;

public class MinecraftServer {
    private final Path dir;
    public MinecraftServer(Path dir) { this.dir = dir; }
    public Path getServerDirectory() { return dir; }
}
