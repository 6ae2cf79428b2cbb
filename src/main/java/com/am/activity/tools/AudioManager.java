package com.am.activity.tools;

import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays looping samples from the jar's resources, one player per resource path.
 */
public class AudioManager {
    private static AudioManager instance;
    private final Hashtable players = new Hashtable();

    public static AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    public void loopSample(String path) {
        try {
            String type = path.endsWith(".mp3") ? "audio/mpeg" : "audio/x-wav";
            Player player = Manager.createPlayer(getClass().getResourceAsStream(path), type);
            players.put(path, player);
            player.setLoopCount(-1);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPlayer(String path) {
        Player player = (Player) players.remove(path);
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.close();
        }
    }
}
