/*
 * Stand-in for the ad service's banner: a plain box in the banner's place while ads are on.
 */
package com.am.resad;

import javax.microedition.lcdui.Graphics;

public class BannerSprite {
    private final Ad ad;
    private final int x, y, width, height;
    private boolean downInside = false;

    BannerSprite(Ad ad, int x, int y, int width, int height) {
        this.ad = ad;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void paint(Graphics g) {
        if (ad.enabled) {
            g.setColor(0xDDDDDD);
            g.fillRect(x, y, width, height);
            g.setColor(0x000000);
            g.drawRect(x, y, width - 1, height - 1);
        }
    }

    private boolean inside(int px, int py) {
        return ad.enabled && px >= x && px < x + width && py >= y && py < y + height;
    }

    public void touchDown(int px, int py) {
        downInside = inside(px, py);
    }

    /**
     * True when the tap went down and up inside the banner.
     */
    public boolean touchUp(int px, int py) {
        boolean tapped = downInside && inside(px, py);
        downInside = false;
        return tapped;
    }
}
