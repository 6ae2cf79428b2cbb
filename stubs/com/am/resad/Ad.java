/*
 * Stand-in for the ad service, which is not rebuilt here: it serves no ads and opens no network
 * connection, it only keeps the banner's place and whether ads are on.
 */
package com.am.resad;

import javax.microedition.midlet.MIDlet;

public class Ad {
    private static Ad instance;
    private final int displayWidth, displayHeight;
    boolean enabled;

    private Ad(int displayWidth, int displayHeight, boolean enabled) {
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.enabled = enabled;
    }

    public static Ad createInstance(MIDlet midlet, int displayWidth, int displayHeight, boolean enabled) {
        instance = new Ad(displayWidth, displayHeight, enabled);
        return instance;
    }

    public static Ad getInstance() {
        return instance;
    }

    /**
     * A 240x40 banner; the stand-in places it at the bottom centre of the screen.
     */
    public BannerSprite createBannerSprite(int id, String horizontal, String vertical) {
        return new BannerSprite(this, (displayWidth - 240) / 2, displayHeight - 40, 240, 40);
    }

    public void openLink() {
        System.out.println("Ad stand-in: would open the banner's link");
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
