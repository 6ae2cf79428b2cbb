/*
 * Main menu screen: initResources creates five image buttons, computes their positions from
 * display and button sizes, places them, then appends the shared menu background sprite. Releasing
 * a button turns its id into an Engine event, an app exit or a music toggle. The sound button's
 * image follows Engine.enableMusic, both right after a toggle and whenever refreshResources runs.
 * paint draws the activity first, then sets the graphics font and color.
 */
package com.torvelia.smoothieicemaker.View;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.Graphics;

public class MenuView extends Activity implements ActivityInterface {

    private NewButton btnStart, btnHelp, btnAbout, btnExit, btnSounds;
    private int btnStartX, btnStartY, btnHelpX, btnHelpY, btnAboutX, btnAboutY, btnExitX, btnExitY;
    /**
     * Field initializers run when the instance is built, so these hold the Engine display size
     * from that moment and do not follow later changes to it.
     */
    private int halfDisplay = Engine.displayWidth / 2, endWidth = Engine.displayWidth, endHeight = Engine.displayHeight;

    public MenuView(int activityWidth, int activityHeight) {
        super(activityWidth, activityHeight);
    }
    
    public void paint(Graphics g, int x, int y) {
        super.paint(g, x, y);
        g.setFont(Res.BIG_BOLD_FONT);
        g.setColor(Res.COLOR_BLUE);
    }

    public void buttonIsPressed(int id) {
    }

    /**
     * Every button is checked in turn rather than with else-if, so each release is compared
     * against all five ids.
     */
    public void buttonIsReleased(int id) {
        if (btnStart.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_START_NEW_GAME);
        }
        if (btnHelp.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_HELP);
        }
        if (btnAbout.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_ABOUT);
        }
        if (btnExit.getID() == id) {
            Engine.getInstance().exitApp();
        }
        if (btnSounds.getID() == id) {
            // Music is toggled first and the new flag is read afterwards, so the icon shows the
            // state just set: unmute image while music is on, mute image while it is off.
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
        btnStart = NewButton.createButtonWithImage(this, Res.IMG_BTN_START);
        btnHelp = NewButton.createButtonWithImage(this, Res.IMG_BTN_HELP);
        btnAbout = NewButton.createButtonWithImage(this, Res.IMG_BTN_ABOUT);
        btnExit = NewButton.createButtonWithImage(this, Res.IMG_BTN_EXIT);

        btnSounds = NewButton.createButtonWithImage(this, Res.IMG_BTN_MUTE);

        // Must come after the buttons are created, because position math reads their widths and
        // heights through btnStart, btnHelp and the others.
        initPosOfElements();
        
        btnStart.setPosition(btnStartX, btnStartY);
        // Placed from the bottom-right corner by fixed offsets; on a 240x320 display this gives
        // (200, 240).
        btnHelp.setPosition((endWidth - 2 * 20), (endHeight - 2 * 40));
        btnAbout.setPosition(btnAboutX, btnAboutY);
        // Top-right corner, 30 px in from the right edge, independent of the exit image's width.
        btnExit.setPosition(endWidth - 30, 0);

        btnSounds.setPosition(0, 0);

       append(Res.sprMenuBackground);
    }

    private void initPosOfElements() {

        boolean isShowBanner = Engine.getInstance().isShowBanner();

        // Centres Start horizontally and puts it 40 px above the bottom: 240 wide, 100-wide button
        // gives x 70; 320 high, 50-high button gives y 230.
        btnStartX = (activityWidth / 2) - (btnStart.getWidth() / 2);
        btnStartY = activityHeight - btnStart.getHeight() - 40;
        
        // Banner offset is zero whether or not the banner is shown
        int y = (isShowBanner) ? 0 : 0;
        
        btnHelpX = 0;
        btnHelpY = activityHeight - btnHelp.getHeight() - y;
        btnAboutX = 0;
        // Stacks About directly on top of the Help button's height at the left edge.
        btnAboutY = activityHeight - btnAbout.getHeight() - btnHelp.getHeight() - y;
        btnExitX = (activityWidth - btnExit.getWidth());
        btnExitY = activityHeight - btnExit.getHeight() - y;

    }

    /**
     * Resyncs the sound icon with the shared flag, which PauseView can also change.
     */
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
