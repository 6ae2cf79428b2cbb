package com.torvelia.smoothieicemaker;

import static com.torvelia.smoothieicemaker.Phone.*;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class ExitTest {
    static void assertEnded(Object game, Thread renderThread) throws Exception {
        waitFor(() -> midlet() != game && !renderThread.isAlive());
    }

    @Test
    public void exitButtonMenuBackAndTheLocksExitEndTheMidlet() throws Exception {
        start(JAR);
        Object game = midlet();
        Thread renderThread = (Thread) field(engine(), "gameThread");
        tap(225, 15);
        assertEnded(game, renderThread);

        start(JAR);
        Object second = midlet();
        assertFalse(second == game);
        renderThread = (Thread) field(engine(), "gameThread");
        display().commandAction((Command) field(engine(), "backCommand"), (Displayable) engine());
        assertEnded(second, renderThread);

        start(lockedJar());
        Object locked = midlet();
        waitFor(() -> display().getCurrent() instanceof Form);
        display().commandAction((Command) field(field(locked, "blocker"), "exitCommand"), display().getCurrent());
        waitFor(() -> midlet() != locked);
    }
}
