package com.am.activity.components;

import com.am.activity.main.Activity;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import java.util.Vector;

/**
 * Text word-wrapped to a rectangle and clipped to it; a vertical drag inside it scrolls the text.
 */
public class TextArea {
    private final Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    private final Vector lines = new Vector();
    private final int width, height, x, y;
    private int scroll = 0;
    private int lastY;
    private boolean dragging = false;

    private TextArea(String text, int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        wrap(text);
    }

    public static TextArea CreateMultiLineText(Activity activity, String text, int width, int height, int x, int y) {
        return new TextArea(text, width, height, x, y);
    }

    /**
     * Breaks at spaces; a word wider than the area stands alone on its line.
     */
    private void wrap(String text) {
        StringBuffer line = new StringBuffer();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            if (line.length() > 0 && font.stringWidth(line.toString() + " " + word) > width) {
                lines.addElement(line.toString());
                line.setLength(0);
            } else if (start > 0) {
                line.append(' ');
            }
            line.append(word);
            start = end + 1;
        }
        lines.addElement(line.toString());
    }

    private int maxScroll() {
        return Math.max(0, lines.size() * font.getHeight() - height);
    }

    public void paint(Graphics g) {
        int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
        g.clipRect(x, y, width, height);
        g.setFont(font);
        g.setColor(0x000000);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x, y - scroll + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public void pointerPressed(int px, int py) {
        dragging = px >= x && px < x + width && py >= y && py < y + height;
        lastY = py;
    }

    public void pointerDragged(int px, int py) {
        if (dragging) {
            scroll = Math.min(maxScroll(), Math.max(0, scroll + lastY - py));
            lastY = py;
        }
    }
}
