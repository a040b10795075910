// Stand-in for Minecraft's NativeImage.
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage {
    public static NativeImage read(InputStream in) throws IOException {
        if (ImageIO.read(in) == null) throw new IOException("Not a readable image");
        // Holds no pixels, unlike Minecraft's NativeImage.
        return new NativeImage();
    }
}
