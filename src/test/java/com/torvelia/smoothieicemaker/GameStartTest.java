package com.torvelia.smoothieicemaker;

import static com.torvelia.smoothieicemaker.Phone.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameStartTest {
    @Test
    public void startsOnTheMenu() throws Exception {
        start(JAR);
        int[] f = frame();
        assertEquals(colour("/backgroundMenu.png", 0, 0), at(f, 120, 200));
        assertEquals(colour("/img/btn/btnStart.png", 0, 0), at(f, 120, 340));
        assertEquals(colour("/img/btn/btnHelp.png", 0, 0), at(f, 220, 340));
        assertEquals(colour("/img/btn/btnAbout.png", 0, 0), at(f, 20, 340));
        assertEquals(colour("/img/btn/btnExit.png", 0, 0), at(f, 225, 15));
        assertEquals(colour("/img/btn/btnMute.png", 0, 0), at(f, 20, 20));
        assertEquals(0xDDDDDD, at(f, 120, 380));
    }
}
