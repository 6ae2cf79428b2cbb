package com.am.blockapplib.main;

import com.am.asha_inapp.ProductInfo;
import com.am.asha_inapp.ProductStore;
import com.am.asha_inapp.StorePayment;
import com.am.ashamidlet.AshaMidlet;
import com.am.blockapplib.utils.Settings;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Trial lock: once the trial time from settings.txt has passed, a screen with Buy and Exit covers
 * the app until the product is bought.
 */
public class Blocker implements CommandListener {
    private final AshaMidlet midlet;
    private BlockerListener blockerListener;
    private ProductStore productStore;
    private String productName;
    private Displayable appScreen;
    private Form lockScreen;
    private final Command buyCommand = new Command("Buy", Command.OK, 1);
    private final Command exitCommand = new Command("Exit", Command.EXIT, 2);

    public Blocker(AshaMidlet midlet) {
        this.midlet = midlet;
    }

    public void setBlockerListener(BlockerListener blockerListener) {
        this.blockerListener = blockerListener;
    }

    public void start() {
        productName = Settings.getString("product_name");
        productStore = new ProductStore(Settings.getString("store_name"));
        if (productStore.isPurchased(productName)) {
            blockerListener.onAppUnlock();
            return;
        }
        new Timer().schedule(new TimerTask() {
            public void run() {
                show();
            }
        }, Settings.getTime("trial_time").toMilliSeconds());
    }

    private void show() {
        Display display = Display.getDisplay(midlet);
        appScreen = display.getCurrent();
        lockScreen = new Form(Settings.getLocalizedString("blocker_title"));
        lockScreen.append(Settings.getLocalizedString("blocker_text"));
        lockScreen.addCommand(buyCommand);
        lockScreen.addCommand(exitCommand);
        lockScreen.setCommandListener(this);
        display.setCurrent(lockScreen);
        blockerListener.onBlockerShow();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            midlet.onDestroy();
        } else if (c == buyCommand) {
            if (StorePayment.buy(productName)) {
                productStore.savePayment(new ProductInfo(productName));
                blockerListener.onAppUnlock();
                Display.getDisplay(midlet).setCurrent(appScreen);
                blockerListener.onBlockerHide();
            } else {
                Alert alert = new Alert(null, "The purchase did not go through.", null, AlertType.ERROR);
                Display.getDisplay(midlet).setCurrent(alert, lockScreen);
            }
        }
    }
}
