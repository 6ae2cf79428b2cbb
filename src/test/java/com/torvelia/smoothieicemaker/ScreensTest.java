package com.torvelia.smoothieicemaker;

import static com.torvelia.smoothieicemaker.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.game.Sprite;

import com.torvelia.smoothieicemaker.Engine.Engine;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each screen's job, by touches at the buttons' places on the 240x400 screen. */
public class ScreensTest {
    @BeforeClass
    public static void startGame() throws Exception {
        start(JAR);
    }

    @Before
    public void showMenu() throws Exception {
        event(Engine.EVENT_SHOW_MENU);
    }

    static Sprite sprite(String name) throws Exception {
        return (Sprite) field(view("gameView"), name);
    }

    static boolean renderPaused() throws Exception {
        return (Boolean) field(field(engine(), "gameThread"), "pause");
    }

    static void assertNewGame() throws Exception {
        assertTrue(showing("gameView"));
        assertFalse(sprite("chit").isVisible());
        assertFalse(sprite("berry").isVisible());
        assertEquals(0, sprite("cream").getFrame());
        assertEquals(0, sprite("horn").getFrame());
    }

    static void dirtyGame() throws Exception {
        sprite("chit").setVisible(true);
        sprite("berry").setVisible(true);
        sprite("cream").setFrame(1);
        sprite("horn").setFrame(2);
    }

    @Test
    public void startOpensANewGame() throws Exception {
        dirtyGame();
        tap(120, 340);
        assertNewGame();
    }

    @Test
    public void toppingButtonsShowTheirFrames() throws Exception {
        tap(120, 340);
        int[][] buttons = {{20, 17}, {77, 17}, {132, 17}, {187, 17}, {42, 53}, {97, 53}, {152, 53}, {207, 53}};
        for (int i = 0; i < 8; i++) {
            tap(buttons[i][0], buttons[i][1]);
            Sprite topping = sprite(i < 2 ? "chit" : "berry");
            assertTrue(topping.isVisible());
            assertEquals(i < 2 ? i : i - 2, topping.getFrame());
        }
    }

    @Test
    public void arrowsStepAndWrapCreamAndHorn() throws Exception {
        tap(120, 340);
        tap(217, 145);
        assertEquals(1, sprite("cream").getFrame());
        tap(23, 145);
        tap(23, 145);
        assertEquals(2, sprite("cream").getFrame());
        tap(217, 145);
        assertEquals(0, sprite("cream").getFrame());
        tap(40, 240);
        assertEquals(2, sprite("horn").getFrame());
        tap(200, 240);
        tap(200, 240);
        assertEquals(1, sprite("horn").getFrame());
    }

    @Test
    public void pauseResumesReplaysAndLeavesForTheMenu() throws Exception {
        tap(120, 340);
        tap(217, 145);
        tap(225, 15);
        assertTrue(showing("pauseView"));
        assertTrue((Boolean) field(field(view("gameView"), "bodyThread"), "pause"));
        boolean title = false;
        int[] f = frame();
        for (int x = 60; x < 180; x++) {
            for (int y = 10; y < 40; y++) {
                title |= at(f, x, y) == 0xfd6402;
            }
        }
        assertTrue(title);
        tap(220, 200);
        assertTrue(showing("gameView"));
        assertEquals(1, sprite("cream").getFrame());
        tap(225, 15);
        tap(120, 200);
        assertNewGame();
        tap(225, 15);
        tap(20, 200);
        assertTrue(showing("menuView"));
    }

    @Test
    public void soundButtonsSwitchTheMusicAndShowItsState() throws Exception {
        Hashtable players = (Hashtable) field(field(engine(), "audioManager"), "players");
        int mute = colour("/img/btn/btnMute.png", 0, 0), unmute = colour("/img/btn/btnUnmute.png", 0, 0);
        assertEquals(mute, at(frame(), 20, 20));
        tap(20, 20);
        assertTrue(players.containsKey("/snd/music3.mp3"));
        assertEquals(unmute, at(frame(), 20, 20));
        event(Engine.EVENT_SHOW_PAUSE);
        assertEquals(unmute, at(frame(), 20, 20));
        tap(20, 20);
        assertFalse(players.containsKey("/snd/music3.mp3"));
        assertEquals(mute, at(frame(), 20, 20));
        event(Engine.EVENT_SHOW_MENU);
        assertEquals(mute, at(frame(), 20, 20));
    }

    @Test
    public void helpShowsItsTextWithinItsEndAndAboutNamesTheGame() throws Exception {
        tap(220, 340);
        assertTrue(showing("helpView"));
        Object text = field(view("helpView"), "text");
        assertEquals(field(cls("com.torvelia.smoothieicemaker.content.Res"), "HELP_STR"),
                String.join(" ", (java.util.List<String>) field(text, "lines")));
        display().pointerPressed(100, 300);
        display().pointerDragged(100, 100);
        display().pointerReleased(100, 100);
        Thread.sleep(300);
        assertEquals(call(text, "maxScroll"), field(text, "scroll"));
        tap(220, 20);
        assertTrue(showing("menuView"));
        tap(20, 340);
        assertTrue(showing("aboutView"));
        String about = String.join(" ", (java.util.List<String>) field(field(view("aboutView"), "text"), "lines"));
        assertTrue(about, about.startsWith("SmoothieIceMaker v 1.0.0 "));
        assertTrue(about, about.endsWith("Developer: Torvelia. Feedback and bugreports: support@example.com"));
        tap(220, 20);
        assertTrue(showing("menuView"));
    }

    @Test
    public void backCommandFollowsTheScreens() throws Exception {
        Command back = (Command) field(engine(), "backCommand");
        String[][] moves = {{"gameView", "pauseView"}, {"pauseView", "menuView"}, {"endGameView", "menuView"},
                {"helpView", "menuView"}, {"aboutView", "menuView"}};
        int[] events = {Engine.EVENT_RESUME_GAME, Engine.EVENT_SHOW_PAUSE, Engine.EVENT_SHOW_END_GAME,
                Engine.EVENT_SHOW_HELP, Engine.EVENT_SHOW_ABOUT};
        for (int i = 0; i < moves.length; i++) {
            event(events[i]);
            assertTrue(showing(moves[i][0]));
            display().commandAction(back, (Displayable) engine());
            Thread.sleep(300);
            assertTrue(moves[i][1], showing(moves[i][1]));
        }
    }

    @Test
    public void endScreenGoesToMenuOrReplays() throws Exception {
        event(Engine.EVENT_SHOW_END_GAME);
        tap(80, 220);
        assertTrue(showing("menuView"));
        dirtyGame();
        event(Engine.EVENT_SHOW_END_GAME);
        tap(160, 220);
        assertNewGame();
    }

    @Test
    public void hidingPausesAndBannerTapPausesAndOpensTheLink() throws Exception {
        Form other = new Form("other");
        display().setCurrent(other);
        waitFor(() -> display().getCurrent() == other && renderPaused());
        display().setCurrent((Displayable) engine());
        waitFor(() -> !renderPaused());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            tap(120, 200);
            assertFalse(renderPaused());
            tap(120, 380);
            assertTrue(renderPaused());
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("would open"));
    }

    static boolean onItsOwnLock(Thread thread, Thread.State state) {
        ThreadInfo info = ManagementFactory.getThreadMXBean().getThreadInfo(thread.getId());
        return info.getThreadState() == state
                && info.getLockInfo().getIdentityHashCode() == System.identityHashCode(thread);
    }

    @Test
    public void showingAgainAsTheRenderLoopGoesToWaitResumesIt() throws Exception {
        Thread render = (Thread) field(engine(), "gameThread");
        call(engine(), "showNotify");
        waitFor(() -> !onItsOwnLock(render, Thread.State.WAITING));
        synchronized (render) {
            call(engine(), "hideNotify");
            waitFor(() -> onItsOwnLock(render, Thread.State.BLOCKED));
            call(engine(), "showNotify");
        }
        Thread.sleep(500);
        assertFalse(onItsOwnLock(render, Thread.State.WAITING));
    }
}
