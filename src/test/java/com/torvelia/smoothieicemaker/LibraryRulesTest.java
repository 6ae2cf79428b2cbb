package com.torvelia.smoothieicemaker;

import static com.torvelia.smoothieicemaker.Phone.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.am.activity.components.NewButton;
import com.am.activity.components.TextArea;
import com.am.activity.main.Activity;
import com.ittop.utils.ImageHelper;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of the maker's libraries that the screens stand on. */
public class LibraryRulesTest {
    @BeforeClass
    public static void startDevice() throws Exception {
        start(JAR);
    }

    static class Screen extends Activity {
        final StringBuilder calls = new StringBuilder();

        Screen() {
            super(240, 400);
        }

        public void buttonIsPressed(int id) {
            calls.append("pressed ").append(id).append(';');
        }

        public void buttonIsReleased(int id) {
            calls.append("released ").append(id).append(';');
        }

        public void buttonIsDragged(int id, int difX, int difY) {
            calls.append("dragged ").append(id).append(' ').append(difX).append(',').append(difY).append(';');
        }

        public void initResources() {
        }

        public void refreshResources() {
        }

        public void returnState(int state, int value) {
        }
    }

    @Test
    public void activityTurnsTouchesIntoButtonEvents() {
        Screen screen = new Screen();
        NewButton top = NewButton.createButtonWithImage(screen, Image.createImage(40, 40));
        NewButton under = NewButton.createButtonWithImage(screen, Image.createImage(40, 40));
        screen.pointerPressed(10, 10);
        screen.pointerDragged(15, 13);
        screen.pointerDragged(16, 13);
        screen.pointerReleased(20, 20);
        assertEquals("pressed " + top.getID() + ";dragged " + top.getID() + " 5,3;dragged " + top.getID() + " 1,0;released "
                + top.getID() + ";", screen.calls.toString());

        screen.calls.setLength(0);
        top.setVisible(false);
        screen.pointerPressed(10, 10);
        screen.pointerReleased(100, 100);
        screen.pointerPressed(100, 100);
        screen.pointerDragged(110, 110);
        screen.pointerReleased(10, 10);
        assertEquals("pressed " + under.getID() + ";", screen.calls.toString());
    }

    @Test
    public void textAreaScrollsWithinTheText() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            text.append("word").append(i).append(' ');
        }
        TextArea area = TextArea.CreateMultiLineText(null, text.toString(), 100, 50, 10, 20);
        int end = (Integer) call(area, "maxScroll");
        assertEquals(true, end > 0);
        area.pointerPressed(50, 60);
        area.pointerDragged(50, 50);
        assertEquals(10, field(area, "scroll"));
        area.pointerDragged(50, -5000);
        assertEquals(end, field(area, "scroll"));
        area.pointerDragged(50, 5000);
        assertEquals(0, field(area, "scroll"));
        area.pointerPressed(200, 60);
        area.pointerDragged(200, 0);
        assertEquals(0, field(area, "scroll"));
    }

    @Test
    public void imageHelperScalesByTheNearestPixel() throws Exception {
        Image scaled = ImageHelper.getInstance().loadImage("/img/game/kroxa.png", 3, 1);
        int[] pixels = new int[3];
        scaled.getRGB(pixels, 0, 3, 0, 0, 3, 1);
        int left = 0xFF000000 | colour("/img/game/kroxa.png", 0, 0);
        int right = 0xFF000000 | colour("/img/game/kroxa.png", 120, 0);
        assertArrayEquals(new int[] {left, left, right}, pixels);
        assertNull(ImageHelper.getInstance().loadImage("/img/none.png", 3, 1));
    }
}
