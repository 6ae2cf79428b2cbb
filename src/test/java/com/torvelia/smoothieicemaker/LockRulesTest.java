package com.torvelia.smoothieicemaker;

import static com.torvelia.smoothieicemaker.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.am.asha_inapp.ProductInfo;
import com.am.asha_inapp.ProductStore;
import com.am.blockapplib.utils.Settings;
import com.am.blockapplib.utils.Time;
import com.am.blockapplib.utils.UiSettings;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the trial lock rests on; Settings reads the tests' own settings.txt here. */
public class LockRulesTest {
    @BeforeClass
    public static void startDevice() throws Exception {
        start(JAR);
    }

    @Test
    public void productStoreKeepsOneRecordPerProduct() throws Exception {
        ProductStore store = new ProductStore("rulesStore");
        assertFalse(store.isPurchased("full"));
        store.savePayment(new ProductInfo("full"));
        store.savePayment(new ProductInfo("full"));
        assertEquals(1, RecordStore.openRecordStore("rulesStore", false).getNumRecords());
        assertTrue(store.isPurchased("full"));
        assertFalse(store.isPurchased("ful"));
        store.deletePayment(new ProductInfo("other"));
        store.deletePayment(new ProductInfo("full"));
        assertFalse(store.isPurchased("full"));
        assertFalse(new ProductStore("neverSaved").isPurchased("full"));
    }

    @Test
    public void settingsLookups() {
        assertEquals(" ", Settings.getString("// count"));
        assertEquals(" ", Settings.getString("missing"));
        assertEquals(42, Settings.getInt("count"));
        assertEquals(255, Settings.getInt("hex", 16));
        assertEquals(0, Settings.getInt("product_name"));
        assertEquals(Font.SIZE_SMALL, Settings.getFont("SMALL").getSize());
        assertEquals(Font.SIZE_LARGE, Settings.getFont("big").getSize());
        assertEquals(Font.SIZE_MEDIUM, Settings.getFont("missing").getSize());
        System.setProperty("microedition.locale", "en-US");
        assertEquals("Buy to play on", Settings.getLocalizedString("blocker_text"));
        System.setProperty("microedition.locale", "de");
        assertEquals("Fallback text", Settings.getLocalizedString("blocker_text"));
    }

    @Test
    public void timeFormsAndMilliseconds() {
        assertEquals(7, new Time("7").toSeconds());
        assertEquals(125, new Time("2:5").toSeconds());
        assertEquals(3725, new Time("1:2:5").toSeconds());
        assertEquals("1:2:5", new Time(3725.9f).toString());
        assertEquals(600L * 3600 * 1000, new Time("600:0:0").toMilliSeconds());
        try {
            new Time("1:2:3:4");
            throw new AssertionError("four fields taken");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void uiSettingsFallsBackToEnglish() {
        System.setProperty("microedition.locale", "de-DE");
        assertEquals("Pause", UiSettings.getString("pause"));
    }
}
