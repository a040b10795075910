// Stand-in for Minecraft's multiplayer server list.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.GuiGraphics;

public class ServerSelectionList {
    public static class OnlineServerEntry {
        /**
         * Draws nothing, unlike Minecraft's entry.
         */
        public void render(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX,
                           int mouseY, boolean hovering, float partialTick) {}
    }
}
