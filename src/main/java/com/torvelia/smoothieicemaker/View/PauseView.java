/*
 * Pause screen: initResources lays out Menu, Replay and Back buttons in a row around the display
 * centre and a sound toggle in the top-left corner, then appends the shared game background
 * sprite. paint draws the activity and then the localized pause title at the top. Releasing a
 * button sends the matching Engine event or toggles music. The sound button starts with the unmute
 * image, and refreshResources sets the image to match Engine.enableMusic.
 */
package com.torvelia.smoothieicemaker.View;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.Graphics;

public class PauseView extends Activity implements ActivityInterface {

    private NewButton btnNewGame, btnMenu, btnResume,  btnSounds;

    public PauseView(int activityWidth, int activityHeight) {
        super(activityWidth, activityHeight);
    }


    public void buttonIsPressed(int id) {
       
    }

    /**
     * Each id is tested against all four buttons independently.
     */
    public void buttonIsReleased(int id) {
        if (btnMenu.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
        // New game sends the same event as Start in the menu view.
        if (btnNewGame.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_START_NEW_GAME);
        }
        if (btnResume.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_RESUME_GAME);
        }

        if (btnSounds.getID() == id) {
            // Toggle before reading the flag so the icon reflects the new state.
            Engine.switchMusic();
            if (Engine.enableMusic) {
                btnSounds.setImage(Res.IMG_BTN_UNMUTE, 40, 40);
            } else {
                btnSounds.setImage(Res.IMG_BTN_MUTE, 40, 40);
            }
        }
    }

    public void returnState(int fromId, int retCode) {
    }

    public void initResources() {
        // Row positions come from the centre point; on 240x320 (centre 120,160) Menu lands at
        // (0,140), Replay at (100,140) and Back at (200,140).
        int centerH = Engine.displayWidth / 2;
        int centerV = Engine.displayHeight / 2;

        btnMenu = NewButton.createButtonWithImage(this, Res.IMG_BTN_MENU);
        btnMenu.setPosition(centerH -  (2 * 60), centerV - (2 * 10));

        btnNewGame = NewButton.createButtonWithImage(this, Res.IMG_BTN_REPLAY);
        btnNewGame.setPosition(centerH - (2 * 10), centerV - (2 * 10));

        btnResume = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        btnResume.setPosition(centerH + (2 * 40), centerV - (2 * 10));

        btnSounds = NewButton.createButtonWithImage(this, Res.IMG_BTN_UNMUTE);
        btnSounds.setPosition(0, 0);

        append(Res.sprBackground);
    }

    public void paint(Graphics g, int x, int y) {
        super.paint(g, x, y);
        g.setFont(Res.BIG_BOLD_FONT);
        g.setColor(Res.COLOR_ORANGE);
        // TOP | HCENTER anchors the text's top-centre at half the display width, 10 px down, using
        // the font and color set just above.
        g.drawString(Res.PAUSE_STR, (Engine.displayWidth / 2), 10, Graphics.TOP | Graphics.HCENTER);
    }

    public void refreshResources() {
        if (Engine.enableMusic) {
            btnSounds.setImage(Res.IMG_BTN_UNMUTE, 40, 40);
        } else {
            btnSounds.setImage(Res.IMG_BTN_MUTE, 40, 40);
        }
    }

    public void buttonIsDragged(int id, int difX, int difY) {
    }
}
