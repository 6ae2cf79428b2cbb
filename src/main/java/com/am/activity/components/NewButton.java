package com.am.activity.components;

import com.am.activity.main.Activity;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A sprite that an Activity treats as a button; every button gets its own id.
 */
public class NewButton extends Sprite {
    private static int nextID = 1;
    private final int id;

    private NewButton(Image image) {
        super(image);
        id = nextID++;
    }

    /**
     * The button is appended to the activity, so it lies above the layers appended after it.
     */
    public static NewButton createButtonWithImage(Activity activity, Image image) {
        NewButton button = new NewButton(image);
        activity.append(button);
        return button;
    }

    public int getID() {
        return id;
    }
}
