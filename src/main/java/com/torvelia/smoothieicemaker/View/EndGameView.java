/*
 * End-of-game screen with two buttons at half the screen height, menu and replay, each sending its
 * own event to Engine; the replay event resets the game before it is shown.
 */
package com.torvelia.smoothieicemaker.View;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.Graphics;

public class EndGameView extends Activity implements ActivityInterface {
    private NewButton btnNewGame;
    private NewButton btnMenu;
    private int hCenter;

    public EndGameView(int width, int height) {
        super(width, height);
        hCenter = width / 2;
    }

    public void paint(Graphics g, int x, int y) {
        super.paint(g, x, y);
    }

    public void buttonIsPressed(int id) {
    }

    /**
     * Menu leads to EVENT_SHOW_MENU; replay leads to EVENT_START_NEW_GAME, which makes Engine call
     * GameView.startNewGame before switching to the game.
     */
    public void buttonIsReleased(int id) {
        if (btnMenu.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
        if (btnNewGame.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_START_NEW_GAME);
        }
    }

    public void returnState(int state, int value) {
    }

    /**
     * Buttons are offset from the screen centre: on a 240 by 320 screen the centre is (120, 160),
     * so menu sits at (60, 160) and replay at (140, 160).
     */
    public void initResources() {
        int x = Engine.displayWidth / 2;
        int y = Engine.displayHeight / 2;
        btnMenu = NewButton.createButtonWithImage(this, Res.IMG_BTN_MENU);
        btnMenu.setPosition(x - 60, y);

        btnNewGame = NewButton.createButtonWithImage(this, Res.IMG_BTN_REPLAY);
        btnNewGame.setPosition(x + 20, y);

        append(Res.sprMenuBackground);
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void refreshResources() {
    }

}
