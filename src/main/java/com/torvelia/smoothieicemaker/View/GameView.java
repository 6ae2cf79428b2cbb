/*
 * Play screen where the player builds a dessert: arrow buttons step the cream and horn sprites
 * through their frames, and eight numbered buttons show the chit or berry sprite and pick a frame
 * for it. Input arrives through the Activity button callbacks into buttonIsReleased, and the
 * pointer overrides only pass events on to Activity. A BodyThread is created with the view, woken
 * by startNewGame and by refreshResources on every switch to this screen, and paused by the exit
 * button. startNewGame hides the chit and berry and returns cream and horn to frame 0.
 */
package com.torvelia.smoothieicemaker.View;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.Game.Berry;
import com.torvelia.smoothieicemaker.Game.Chit;
import com.torvelia.smoothieicemaker.Game.Cream;
import com.torvelia.smoothieicemaker.Game.Horn;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.Graphics;

public class GameView extends Activity implements ActivityInterface {
    private NewButton btnBack;
    private NewButton btn1;
    private NewButton btn2;
    private NewButton btn3;
    private NewButton btn4;
    private NewButton btn5;
    private NewButton btn6;
    private NewButton btn7;
    private NewButton btn8;
    private NewButton btnLeft1;
    private NewButton btnRight1;
    private NewButton btnLeft2;
    private NewButton btnRight2;
    private Cream cream;
    private Chit chit;
    private Berry berry;
    private Horn horn;
    private Graphics g;
    private BodyThread bodyThread;
    /**
     * These bounds are read from Engine's static size at construction, so an Engine must exist
     * first; on a 240 px wide screen edgeWidthDisplay is 190.
     */
    private final int edgeWidthDisplay = Engine.displayWidth - 50;
    private final int endWidthDisplay = Engine.displayWidth;
    private final int edgeHeightDisplay = Engine.displayHeight - 30;
    private final int endHeightDisplay = Engine.displayHeight;
    private final int halfWidth = Engine.displayWidth / 2;
    private final int halfHeight = Engine.displayHeight / 2;

    public GameView(int width, int height) {
        super(width, height);
    }

    /**
     * Depends on initResources having created bodyThread and the sprites, otherwise it throws
     * NullPointerException.
     */
    public void startNewGame() {
        bodyThread.requestStart();
        chit.setVisible(false);
        berry.setVisible(false);
        cream.setFrame(0);
        horn.setFrame(0);
    }

    public void update() {

    }

    /**
     * Engine ignores the returned value, so false here has no effect on its dispatch.
     */
    public boolean pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        return false;
    }

    public boolean pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        return false;
    }

    public boolean pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        return false;
    }

    public void buttonIsPressed(int id) {
    }

    /**
     * The exit button pauses BodyThread before the pause screen is shown; the next switch back to
     * this view restarts it through refreshResources.
     */
    public void buttonIsReleased(int id) {
        if (btnBack.getID() == id) {
            bodyThread.requestPause();
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_PAUSE);
        } else if (btnLeft1.getID() == id) {
            cream.prevFrame();
        } else if (btnRight1.getID() == id) {
            cream.nextFrame();
        } else if (btnLeft2.getID() == id) {
            horn.prevFrame();
        } else if (btnRight2.getID() == id) {
            horn.nextFrame();
        } else if (btn1.getID() == id) {
            chit.setVisible(true);
            chit.setFrame(0);
        } else if (btn2.getID() == id) {
            chit.setVisible(true);
            chit.setFrame(1);
        } else if (btn3.getID() == id) {
            berry.setVisible(true);
            berry.setFrame(0);
        } else if (btn4.getID() == id) {
            berry.setVisible(true);
            berry.setFrame(1);
        } else if (btn5.getID() == id) {
            berry.setVisible(true);
            berry.setFrame(2);
        } else if (btn6.getID() == id) {
            berry.setVisible(true);
            berry.setFrame(3);
        } else if (btn7.getID() == id) {
            berry.setVisible(true);
            berry.setFrame(4);
        } else if (btn8.getID() == id) {
            berry.setVisible(true);
            berry.setFrame(5);
        }
    }

    public void returnState(int state, int value) {
    }

    /**
     * Numbered buttons form two rows of four spaced 55 px apart, the second row 36 px lower and
     * shifted 20 px right; the arrow pairs sit at y 130 and y 225.
     */
    public void initResources() {

        btnBack = NewButton.createButtonWithImage(this, Res.IMG_BTN_EXIT);
        btnBack.setPosition(endWidthDisplay - 30, 0);

        btn1 = NewButton.createButtonWithImage(this, Res.IMG_BTN_1);
        btn1.setPosition(0, 0);

        btn2 = NewButton.createButtonWithImage(this, Res.IMG_BTN_2);
        btn2.setPosition(55, 0);

        btn3 = NewButton.createButtonWithImage(this, Res.IMG_BTN_3);
        btn3.setPosition(110, 0);

        btn4 = NewButton.createButtonWithImage(this, Res.IMG_BTN_4);
        btn4.setPosition(165, 0);

        btn5 = NewButton.createButtonWithImage(this, Res.IMG_BTN_5);
        btn5.setPosition(20, 36);

        btn6 = NewButton.createButtonWithImage(this, Res.IMG_BTN_6);
        btn6.setPosition(75, 36);

        btn7 = NewButton.createButtonWithImage(this, Res.IMG_BTN_7);
        btn7.setPosition(130, 36);

        btn8 = NewButton.createButtonWithImage(this, Res.IMG_BTN_8);
        btn8.setPosition(185, 36);

        btnLeft1 = NewButton.createButtonWithImage(this, Res.IMG_BTN_LEAFleft);
        btnLeft1.setPosition(8, 130);

        btnRight1 = NewButton.createButtonWithImage(this, Res.IMG_BTN_LEAFright);
        // Right arrows are placed relative to edgeWidthDisplay: on a 240 px wide screen that is
        // 190, putting btnRight1 at x 152 and btnRight2 at x 135.
        btnRight1.setPosition(endWidthDisplay-38, 130);

        btnLeft2 = NewButton.createButtonWithImage(this, Res.IMG_BTN_LEAFleft);
        btnLeft2.setPosition(25, 225);

        btnRight2 = NewButton.createButtonWithImage(this, Res.IMG_BTN_LEAFright);
        btnRight2.setPosition(endWidthDisplay-55, 225);

        // The thread is only created here; its first requestStart comes from startNewGame or
        // refreshResources.
        bodyThread = new BodyThread(this);

        horn = new Horn();
        append(horn);
        cream = new Cream();
        insert(cream, 2);
        chit = new Chit();
        insert(chit, 2);
        // Chit and berry start hidden until a numbered button picks one of their frames.
        chit.setVisible(false);
        berry = new Berry();
        insert(berry, 1);
        berry.setVisible(false);

        append(Res.sprBackground);
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void refreshResources() {
        bodyThread.requestStart();
    }

    /**
     * Uses the same pause and wake handshake as Engine.GameThread, with a started flag because a
     * Thread may be started only once.
     */
    static class BodyThread extends Thread {
        private volatile boolean pause;
        private volatile boolean stop;
        private boolean started;
        private final GameView gameView;

        public BodyThread(GameView view) {
            this.gameView = view;
            pause = true;
            stop = false;
            started = false;
        }

        /**
         * The first call starts the thread; later calls notify it while holding its monitor so a
         * waiting loop wakes up.
         */
        public void requestStart() {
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
         * While paused the loop waits on its monitor; while running it sleeps 200 ms per pass and
         * does no other work.
         */
        public void run() {
            System.out.println("Run start");
            while (!stop) {
                try {
                    if (pause) {
                        synchronized (this) {
                            if (pause) {
                                wait();
                            }
                        }
                    } else {
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
