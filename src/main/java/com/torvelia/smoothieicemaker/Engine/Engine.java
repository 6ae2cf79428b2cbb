/*
 * Engine is the full-screen canvas that owns the six game screens, switches between them on
 * integer event codes and drives redraws from a background loop. Main constructs it, calls init to
 * build the views, back command and optional ad banner, then calls startApp to show the canvas,
 * wake the render thread and open the menu. Views reach handleEvent through the static
 * getInstance, and changeView swaps the current view and asks it to refresh. GameThread calls
 * render about every INTERVAL milliseconds while unpaused, and the canvas visibility and blocker
 * callbacks pause or resume it. Music state and the audio manager are static, so any view can
 * toggle them.
 */
package com.torvelia.smoothieicemaker.Engine;

import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.tools.AudioManager;
import com.am.ashamidlet.AshaMidlet;
import com.am.blockapplib.main.BlockerListener;
import com.am.resad.Ad;
import com.am.resad.BannerSprite;
import com.torvelia.smoothieicemaker.Main.Main;
import com.torvelia.smoothieicemaker.View.AboutView;
import com.torvelia.smoothieicemaker.View.EndGameView;
import com.torvelia.smoothieicemaker.View.GameView;
import com.torvelia.smoothieicemaker.View.HelpView;
import com.torvelia.smoothieicemaker.View.MenuView;
import com.torvelia.smoothieicemaker.View.PauseView;
import com.torvelia.smoothieicemaker.content.Res;
import com.ittop.utils.RMSWorker;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public class Engine extends GameCanvas implements CommandListener, ActivityListener, BlockerListener{
    private Ad ad;
    private BannerSprite bannerSprite;
    /**
     * Banner creation, drawing and touch routing are all gated on this flag through isShowBanner;
     * the same value is passed to Ad.createInstance.
     */
    private boolean showBanner = true;
    /**
     * Event codes accepted by handleEvent; any other value falls through its switch and does
     * nothing.
     */
    public static final int EVENT_SHOW_MENU = 101;
    public static final int EVENT_SHOW_ABOUT = 102;
    public static final int EVENT_SHOW_HELP = 103;
    public static final int EVENT_SHOW_PAUSE = 104;
    public static final int EVENT_START_NEW_GAME = 105;
    public static final int EVENT_RESUME_GAME = 106;
    public static final int EVENT_SHOW_END_GAME = 107;
    public static final int EVENT_EXIT = 333;
    /**
     * Target frame period in milliseconds for GameThread: a frame that renders in 30 ms sleeps the
     * remaining 70 ms, and one that takes longer than 100 ms does not sleep at all.
     */
    public static long INTERVAL = 100;
    private static MIDlet mainMIDlet;
    /**
     * Static so sprites and views can read the screen size directly; they are set in the
     * constructor, so anything reading them before an Engine is constructed sees 0.
     */
    public static int displayWidth;
    public static int displayHeight;
    private Graphics g;
    /**
     * The view that receives paint and pointer input; it stays null until the first handleEvent,
     * and paint skips it while null.
     */
    private ActivityInterface currentView;
    private ActivityInterface menuView;
    private ActivityInterface aboutView;
    private ActivityInterface helpView;
    private ActivityInterface gameView;
    private ActivityInterface pauseView;
    private ActivityInterface endGameView;
    private Command backCommand;
    private GameThread gameThread;
    /**
     * Assigned in init rather than the constructor, so getInstance returns null until init has
     * run.
     */
    private static Engine instance;
    /**
     * Records whether the looping track was started, so turnOnMusic and turnOffMusic act only on a
     * real change of state.
     */
    public static boolean enableMusic = false;
    public static AudioManager audioManager;
    private static final String STORAGE_NAME = "ArcheryTournament";
    public static RMSWorker rmsw = new RMSWorker(STORAGE_NAME);
    public static int bestResult = 0;

    /**
     * Full-screen mode is set before the display size is measured so that the stored width and
     * height describe the full-screen canvas; Res.init needs those sizes before any view loads its
     * images.
     */
    public Engine(MIDlet mainMIDlet) {
        super(true);
        Engine.mainMIDlet = mainMIDlet;
        setFullScreenMode(true);
        calculateDisplayVariables();
        Res.init(displayWidth, displayHeight);
        AshaMidlet.getInstance().blocker.setBlockerListener(this);
    }

    /**
     * Must follow init, because gameThread is created there; calling this first throws
     * NullPointerException.
     */
    public void startApp() {
        Display.getDisplay(mainMIDlet).setCurrent(this);
        gameThread.requestStart();
        handleEvent(EVENT_SHOW_MENU);

    }

    /**
     * Only raises the pause flag; the render loop blocks on its next pass, so a frame already in
     * progress still finishes.
     */
    public void pauseApp() {
        gameThread.requestPause();

    }

    public void resumeApp() {
        gameThread.requestStart();
    }

    /**
     * Stops the render loop and then lets Main end the MIDlet.
     */
    public void exitApp() {
        gameThread.requestStop();
        Main.getInstance().onDestroy();
    }

    public void handleEvent(int event) {
        switch (event) {
            case EVENT_SHOW_MENU:
                changeView(menuView);
                break;
            case EVENT_SHOW_ABOUT:
                changeView(aboutView);
                break;
            case EVENT_SHOW_HELP:
                changeView(helpView);
                break;
            case EVENT_SHOW_PAUSE:
                changeView(pauseView);
                break;
            case EVENT_START_NEW_GAME:
                ((GameView) gameView).startNewGame();
                changeView(gameView);
                break;
            case EVENT_RESUME_GAME:
                changeView(gameView);
                break;
            case EVENT_SHOW_END_GAME:
                changeView(endGameView);
                break;
            case EVENT_EXIT:
                exitApp();
                break;
        }
    }

    /**
     * Creates the render thread first, so startApp can use it; the back command and views are
     * built only when their fields are still null.
     */
    public void init() {
        instance = this;
        gameThread = new GameThread(this);

        enableMusic = false;
        audioManager = AudioManager.getInstance();

        // The banner sprite is anchored at the bottom centre of the screen.
        if (isShowBanner()) {
            ad = Ad.createInstance(mainMIDlet, displayWidth, displayHeight, showBanner);
            bannerSprite = ad.createBannerSprite(0, "center", "bottom");
        }

        if (backCommand == null) {
            backCommand = new Command("Back", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }

        if (gameView == null) {
            gameView = new GameView(displayWidth, displayHeight);
            gameView.initResources();
        }
        if (helpView == null) {
            helpView = new HelpView(displayWidth, displayHeight);
            helpView.initResources();
        }
        if (aboutView == null) {
            aboutView = new AboutView(displayWidth, displayHeight);
            aboutView.initResources();
        }
        if (menuView == null) {
            menuView = new MenuView(displayWidth, displayHeight);
            menuView.initResources();
        }
        if (pauseView == null) {
            pauseView = new PauseView(displayWidth, displayHeight);
            pauseView.initResources();
        }
        if (endGameView == null) {
            endGameView = new EndGameView(displayWidth, displayHeight);
            endGameView.initResources();
        }
    }

    /**
     * The view is drawn first and the banner afterwards, so the banner appears over the game
     * screen.
     */
    public void paint(Graphics g) {
        if (currentView != null) {
            currentView.paint(g, 0, 0);
        }
        if (isShowBanner() && bannerSprite != null) {
            bannerSprite.paint(g);
        }
    }

    /**
     * Hiding the canvas pauses the render loop and showing it resumes the loop, so no frames are
     * drawn while another screen covers this one.
     */
    protected void hideNotify() {
        pauseApp();
    }

    protected void showNotify() {
        resumeApp();
    }

    /**
     * refreshResources runs on every switch, including a switch back to the same view, which is
     * how GameView restarts its BodyThread.
     */
    private void changeView(ActivityInterface targetView) {
        currentView = targetView;
        if (currentView != null) {
            currentView.refreshResources();
        }
    }

    /**
     * Draws into the GameCanvas offscreen buffer and pushes it with flushGraphics; this runs on
     * GameThread, not on the system event thread.
     */
    public void render() {
        g = getGraphics();
        paint(g);
        flushGraphics();
    }

    /**
     * The current view handles the press first, then the banner records a touch-down so a later
     * release can be matched to it.
     */
    protected void pointerPressed(int x, int y) {
        currentView.pointerPressed(x, y);
        if (isShowBanner()) {
            bannerSprite.touchDown(x, y);
        }
        repaint();
    }

    /**
     * When the banner reports that a release completed a tap on it, rendering pauses before the ad
     * link is opened.
     */
    protected void pointerReleased(int x, int y) {
        currentView.pointerReleased(x, y);
        if (isShowBanner()) {
            if (bannerSprite.touchUp(x, y)) {
                pauseApp();
                ad.openLink();
            }
        }
    }

    protected void pointerDragged(int x, int y) {
        currentView.pointerDragged(x, y);
    }

    private void calculateDisplayVariables() {
        g = getGraphics();
        displayHeight = this.getHeight();
        displayWidth = this.getWidth();
    }

    /**
     * The Back command maps by screen: from the menu it exits, from pause or end-game it returns
     * to the menu, from the game it opens pause, and from any other screen, such as about or help,
     * it returns to the menu.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            if (currentView == menuView) {
                exitApp();
                return;
            }
            if (currentView == pauseView || currentView == endGameView) {
                handleEvent(EVENT_SHOW_MENU);
                return;
            }
            if (currentView == gameView) {
                handleEvent(EVENT_SHOW_PAUSE);
            } else {
                handleEvent(EVENT_SHOW_MENU);
            }
        }
    }

    /**
     * Required by ActivityListener; no state changes are handled here.
     */
    public void changeState(int state) {
    }

    public static Engine getInstance() {
        return instance;
    }

    /**
     * Starts the looping track only when music is off, so repeated calls never start a second
     * loop.
     */
    public static void turnOnMusic() {
        if (!enableMusic) {
            enableMusic = true;
            audioManager.loopSample(Res.SND_MUSIC_PATH);
        }
    }

    public static void turnOffMusic() {
        if (enableMusic) {
            enableMusic = false;
            audioManager.stopPlayer(Res.SND_MUSIC_PATH);
        }
    }

    /**
     * Toggles between the two calls above, relying on enableMusic to reflect the current state.
     */
    public static void switchMusic() {
        if (enableMusic) {
            turnOffMusic();
        } else {
            turnOnMusic();
        }
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    /**
     * Unlocking the app turns ads off through the Ad singleton.
     */
    public void onAppUnlock() {
        Ad.getInstance().setEnabled(false);
        System.out.println("onAppUnlock");
    }

    /**
     * Shows the pause screen while the blocker is up; the render loop keeps running so that screen
     * is drawn.
     */
    public void onBlockerShow() {
        System.out.println("onBlockerShow");
        handleEvent(EVENT_SHOW_PAUSE);
    }

    /**
     * Resumes rendering but leaves the pause screen current, so the player chooses when to
     * continue.
     */
    public void onBlockerHide() {
        System.out.println("onBlockerHide");
        resumeApp();
    }

    /**
     * Render loop thread: it starts paused, and the started flag exists because a Java Thread may
     * be started only once.
     */
    static class GameThread extends Thread {

        private volatile boolean pause;
        private volatile boolean stop;
        private boolean started;
        private final Engine engine;

        public GameThread(Engine engine) {
            this.engine = engine;
            pause = true;
            stop = false;
            started = false;
        }

        /**
         * The first call starts the thread; later calls wake the waiting loop. The method holds
         * the monitor while clearing pause and notifying, so the wake-up cannot be lost.
         */
        public synchronized void requestStart() {
            pause = false;
            if (!started) {
                start();
                started = true;
            } else {
                synchronized (this) {
                    notify();
                }
            }
        }

        public void requestPause() {
            pause = true;
        }

        public void requestStop() {
            stop = true;
        }

        /**
         * pause is checked again inside the monitor because requestStart may clear it between the
         * first check and wait; without the second check the loop could wait for a notify that was
         * already sent.
         */
        public void run() {
            System.out.println("Run start");
            long time = 0;
            while (!stop) {
                try {
                    if (pause) {
                        synchronized (this) {
                            if (pause) {
                                wait();
                            }
                        }
                    } else {
                        time = System.currentTimeMillis();
                        engine.render();
                        // The elapsed render time is subtracted from INTERVAL: a 40 ms render
                        // leaves 60 ms to sleep, and a negative result is clamped to 0.
                        time = Engine.INTERVAL - (System.currentTimeMillis() - time);
                        Thread.sleep(time < 0 ? 0 : time);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
