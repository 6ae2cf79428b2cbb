/*
 * Checks that the game's trial ends in a lock screen that pauses play, and that only a paid
 * purchase lifts it. The test taps the game, waits for the lock form, and tries to buy twice: once
 * with the payment answering unpaid, then with it answering paid. It then restarts the blocker to
 * check that a bought game stays unlocked with ads off.
 */
package com.torvelia.smoothieicemaker;

import static com.torvelia.smoothieicemaker.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** The trial lock, with the tests' own two-second trial. */
public class TrialLockTest {
    static boolean adsOn() throws Exception {
        // Reads the ad singleton's package-private enabled flag by reflection; the banner checks
        // the same flag before it paints.
        return (Boolean) field(call(cls("com.am.resad.Ad"), "getInstance"), "enabled");
    }

    static boolean purchased() throws Exception {
        // Asks a new product store, built with the payments test's name, whether the full product
        // counts as bought.
        Object store = cls("com.am.asha_inapp.ProductStore").getConstructor(String.class)
                .newInstance("SmoothieIceMakerPaymentsTest");
        return (Boolean) call(store, "isPurchased", "SmoothieIceMakerFull");
    }

    @Test
    public void trialEndsInALockThatOnlyAPaidPurchaseLifts() throws Exception {
        start(lockedJar());
        tap(120, 340);
        waitFor(() -> display().getCurrent() instanceof Form);
        Form lock = (Form) display().getCurrent();
        assertEquals("Trial over", lock.getTitle());
        assertTrue(showing("pauseView"));
        assertTrue((Boolean) field(field(engine(), "gameThread"), "pause"));
        Object blocker = field(midlet(), "blocker");
        Command buy = (Command) field(blocker, "buyCommand");

        // The payment answers unpaid until setPaid is called, so this first buy must end in an
        // alert, with no purchase made and ads still on.
        display().commandAction(buy, lock);
        waitFor(() -> display().getCurrent() instanceof Alert);
        assertFalse(purchased());
        assertTrue(adsOn());

        call(cls("com.am.asha_inapp.StorePayment"), "setPaid", true);
        display().commandAction(buy, lock);
        waitFor(() -> display().getCurrent() == engine());
        waitFor(() -> !(Boolean) field(field(engine(), "gameThread"), "pause"));
        assertTrue(purchased());
        assertFalse(adsOn());
        // 0xDDDDDD is the banner's fill colour, so any other colour at this pixel shows that no
        // banner is painted there.
        assertNotEquals(0xDDDDDD, at(frame(), 120, 380));

        call(call(cls("com.am.resad.Ad"), "getInstance"), "setEnabled", true);
        call(blocker, "start");
        assertFalse(adsOn());
        // Three seconds is longer than the two-second trial, so a bought game must still show the
        // engine rather than the lock.
        Thread.sleep(3000);
        assertTrue(display().getCurrent() == engine());
    }
}
