package com.am.activity.main;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;

import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.LayerManager;

/**
 * A screen made of layers; touches on its buttons become buttonIsPressed, buttonIsDragged and
 * buttonIsReleased calls.
 */
public abstract class Activity extends LayerManager implements ActivityInterface {
    protected int activityWidth;
    protected int activityHeight;
    private NewButton pressedButton;
    private int lastX, lastY;

    public Activity(int width, int height) {
        activityWidth = width;
        activityHeight = height;
    }

    public boolean pointerPressed(int x, int y) {
        pressedButton = null;
        // Index 0 is the topmost layer, so the first button hit is the one on top.
        for (int i = 0; i < getSize() && pressedButton == null; i++) {
            Layer layer = getLayerAt(i);
            if (layer instanceof NewButton && layer.isVisible() && contains(layer, x, y)) {
                pressedButton = (NewButton) layer;
            }
        }
        lastX = x;
        lastY = y;
        if (pressedButton != null) {
            buttonIsPressed(pressedButton.getID());
        }
        return pressedButton != null;
    }

    public boolean pointerDragged(int x, int y) {
        if (pressedButton == null) {
            return false;
        }
        buttonIsDragged(pressedButton.getID(), x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        return true;
    }

    public boolean pointerReleased(int x, int y) {
        NewButton button = pressedButton;
        pressedButton = null;
        if (button != null && contains(button, x, y)) {
            buttonIsReleased(button.getID());
            return true;
        }
        return false;
    }

    private static boolean contains(Layer layer, int x, int y) {
        return x >= layer.getX() && x < layer.getX() + layer.getWidth()
                && y >= layer.getY() && y < layer.getY() + layer.getHeight();
    }
}
