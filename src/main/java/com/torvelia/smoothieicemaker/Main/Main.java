/*
 * Entry MIDlet: onCreate builds the Engine and runs init and then startApp in that order, and
 * onDestroy, reached from Engine.exitApp, ends the MIDlet; pausing and resuming are left to the
 * canvas visibility callbacks in Engine.
 */
package com.torvelia.smoothieicemaker.Main;

import com.am.ashamidlet.AshaMidlet;
import com.torvelia.smoothieicemaker.Engine.Engine;

public class Main extends AshaMidlet {
    private static Main instance;

    public void onCreate() {
        instance = this;
        Engine engine = new Engine(this);
        engine.init();
        engine.startApp();

    }

    public void onDestroy() {
        notifyDestroyed();
    }

    public void onPause() {
    }

    public void onResume() {
    }

}
