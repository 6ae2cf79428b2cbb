/*
 * About screen: fixed text from Res.ABOUT_STR over the shared background, with a back button in
 * the top-right corner that returns to the menu through Engine.handleEvent.
 */
package com.torvelia.smoothieicemaker.View;

import com.am.activity.components.NewButton;
import com.am.activity.components.TextArea;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.Graphics;

public class AboutView extends Activity implements ActivityInterface {
    private NewButton btnBack;
    private TextArea text;

    public AboutView(int width, int height) {
        super(width, height);
    }

    /**
     * The text area is painted after the Activity layers, so it sits above the background.
     */
    public void paint(Graphics g, int x, int y) {
        super.paint(g, x, y);
        text.paint(g);
    }

    public void buttonIsPressed(int id) {
    }

    public void buttonIsReleased(int id) {
        if (btnBack.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
    }

    public void returnState(int state, int value) {
    }

    /**
     * Must run before paint, since text and btnBack are created here; the back button's x is the
     * view width minus the button width, which keeps its right edge on the screen edge.
     */
    public void initResources() {
        btnBack = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        btnBack.setPosition(activityWidth - btnBack.getWidth(), 0);
        text = TextArea.CreateMultiLineText(this, Res.ABOUT_STR, 230, 300, 5, 40);
        append(Res.sprBackground);
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void refreshResources() {
    }


}
