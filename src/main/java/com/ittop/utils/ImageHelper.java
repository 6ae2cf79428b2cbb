package com.ittop.utils;

import javax.microedition.lcdui.Image;

/**
 * Loads images from the jar's resources, optionally scaled.
 */
public class ImageHelper {
    private static ImageHelper instance;

    public static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    /**
     * Gives null, after printing the error, when the image cannot be read.
     */
    public Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            System.out.println("Can not load image " + path + ": " + e.toString());
            return null;
        }
    }

    /**
     * Scales to width x height by the nearest source pixel, keeping alpha.
     */
    public Image loadImage(String path, int width, int height) {
        Image source = loadImage(path);
        if (source == null) {
            return null;
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = sourcePixels[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}
