package com.am.activity.interfaces;

import javax.microedition.lcdui.Graphics;

/**
 * What Engine calls on a view, and what the view's buttons call back.
 */
public interface ActivityInterface {
    void paint(Graphics g, int x, int y);

    boolean pointerPressed(int x, int y);

    boolean pointerReleased(int x, int y);

    boolean pointerDragged(int x, int y);

    void initResources();

    void refreshResources();

    void buttonIsPressed(int id);

    void buttonIsReleased(int id);

    void buttonIsDragged(int id, int difX, int difY);

    void returnState(int state, int value);
}
