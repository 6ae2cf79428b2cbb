package com.am.ashamidlet;

import com.am.blockapplib.main.Blocker;

import javax.microedition.midlet.MIDlet;

/**
 * Base MIDlet: turns the MIDlet life cycle into onCreate, onResume, onPause and onDestroy, and owns
 * the trial lock.
 */
public abstract class AshaMidlet extends MIDlet {
    private static AshaMidlet instance;
    public Blocker blocker;
    private boolean created = false;

    public AshaMidlet() {
        instance = this;
        blocker = new Blocker(this);
    }

    public static AshaMidlet getInstance() {
        return instance;
    }

    public abstract void onCreate();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();

    protected void startApp() {
        if (!created) {
            created = true;
            onCreate();
            blocker.start();
        } else {
            onResume();
        }
    }

    protected void pauseApp() {
        onPause();
    }

    protected void destroyApp(boolean unconditional) {
        onDestroy();
    }
}
