/*
 * Help screen: scrollable-style text from Res.HELP_STR over the shared background with a top-right
 * back button that returns to the menu, and presses and drags are passed to the text area as well
 * as to the buttons.
 */
package com.torvelia.smoothieicemaker.View;

import com.am.activity.components.NewButton;
import com.am.activity.components.TextArea;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.Graphics;

public class HelpView extends Activity implements ActivityInterface {
    private NewButton btnBack;
    private TextArea text;

    public HelpView(int width, int height) {
        super(width, height);
    }

    public void paint(Graphics g, int x, int y) {
        super.paint(g, x, y);
        text.paint(g);
    }

    /**
     * The text area sees each press and drag before Activity handles the buttons; releases are not
     * forwarded to it.
     */
    public boolean pointerPressed(int x, int y) {
        text.pointerPressed(x, y);
        super.pointerPressed(x, y);
        return false;
    }

    public boolean pointerDragged(int x, int y) {
        text.pointerDragged(x, y);
        super.pointerDragged(x, y);
        return false;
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
     * Must run before paint and pointer input, since text and btnBack are created here; the back
     * button's right edge is aligned with the view's right edge.
     */
    public void initResources() {
        btnBack = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        btnBack.setPosition(activityWidth - btnBack.getWidth(), 0);
        text = TextArea.CreateMultiLineText(this, Res.HELP_STR, 230, 400, 5, 40);
        append(Res.sprBackground);
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void refreshResources() {
    }

}
