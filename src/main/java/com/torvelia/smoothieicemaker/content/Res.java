/*
 * Static holder for app metadata, fonts, colors, images, sprites and localized strings shared by
 * the views. The static final fields are evaluated when the class is first initialized, reading
 * MIDlet attributes through Main.getInstance() and texts through L10n, so both must be ready
 * before Res is touched. init(w, h) must then run before any image, sprite, ABOUT_STR or HELP_STR
 * is used, since those stay null until it loads them. Backgrounds are loaded at native size when
 * the width is exactly 400 and scaled to the display size otherwise. Most button images load at
 * native size; IMG_BTN_START_40 and IMG_BTN_RESUME are scaled to 40x40.
 */
package com.torvelia.smoothieicemaker.content;

import com.am.activity.tools.L10n;
import com.torvelia.smoothieicemaker.Main.Main;
import com.ittop.utils.ImageHelper;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Res {
    /**
     * getAppProperty reads the named attribute from the application descriptor or manifest.
     */
    public static final String MIDletNAME = Main.getInstance().getAppProperty("MIDlet-Name");
    /**
     * The leading " v " lets this be appended right after MIDletNAME when ABOUT_STR is assembled.
     */
    public static final String MID_VER = " v " + Main.getInstance().getAppProperty("MIDlet-Version");
    public static final String ACCOUNT = Main.getInstance().getAppProperty("MIDlet-Vendor");
    public static final String ACCOUNT_EMAIL = L10n.get("mail");
    public static final String PAUSE_STR = L10n.get("pause");
    /**
     * Both stay 0, the int default, until init runs.
     */
    public static int displayWidth, displayHeight;      //Set in init(w, h).
    public static final Font BIG_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static final Font SMALL_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font MEDIUM_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    public static final Font BIG_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static final Font SMALL_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font MEDIUM_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Colors are 0xRRGGBB values, the form Graphics.setColor(int) takes.
     */
    public static final int COLOR_ORANGE = 0xfd6402;
    public static final int COLOR_WHITE = 0xffffff;
    public static final int COLOR_BLACK = 0x000000;
    public static final int COLOR_BLUE = 0x0000FF;
    public static final int COLOR_RED = 0xFF0000;
    public static final int COLOR_GREEN = 0x00FF00;
     /**
      * Paths start with "/" so they resolve from the root of the application's resources.
      */
     private static final String IMG_BACKGROUND_PATH = "/background.png";
    
       private static final String IMG_BACKGROUND_PATH2 = "/background2.png";
       
      private static final String IMG_MENU_BACKGROUND_PATH = "/backgroundMenu.png";
    
    
    /**
     * All of these stay null until initCommonRes loads them.
     */
    public static Image IMG_BTN_START, IMG_BTN_START_40, IMG_BTN_EXIT, IMG_BTN_MENU, IMG_BTN_REPLAY,
            IMG_BTN_HELP, IMG_BTN_ABOUT, IMG_BTN_BACK, IMG_BTN_NEXT, IMG_BTN_PAUSE, IMG_BTN_RESUME, IMG_BTN_MUTE, IMG_BTN_UNMUTE;
    public static Image IMG_BTN_1, IMG_BTN_2, IMG_BTN_3, IMG_BTN_4, IMG_BTN_5, IMG_BTN_6, IMG_BTN_7, IMG_BTN_8;
     public static Image IMG_BTN_LEAFleft, IMG_BTN_LEAFright;
   
   

    public static Sprite  sprBackground, sprBackground2, sprMenuBackground;
 
   

    public static String ABOUT_STR, HELP_STR;

    
    
    public static Image IMG_Horn, IMG_Cream,  IMG_Chit, IMG_Berry;
    
    public static String SND_MUSIC_PATH = "/snd/music3.mp3";

    /**
     * The size must be stored before initCommonRes runs, because that method chooses between
     * native and scaled backgrounds from displayWidth and scales to displayWidth by displayHeight.
     */
    public static void init(int w, int h) {
        displayWidth = w;
        displayHeight = h;

        initCommonRes();

        // Game item images are loaded at native size with no scaling.
        IMG_Horn = ImageHelper.getInstance().loadImage("/img/game/roj.png");
        IMG_Cream = ImageHelper.getInstance().loadImage("/img/game/ball.png");
        IMG_Chit = ImageHelper.getInstance().loadImage("/img/game/kroxa.png");
        IMG_Berry = ImageHelper.getInstance().loadImage("/img/game/ukr.png");
        
    }
    /**
     * Init static/fixed resources
     */
    private static void initCommonRes() {
        // Only the width is checked: at exactly 400 the background files are used as they are,
        // while any other width, such as 240x320, stretches them to fill the screen size passed to
        // init.
        if (displayWidth == 400) {              
            //base
            sprBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_BACKGROUND_PATH));
            sprBackground2 = new Sprite(ImageHelper.getInstance().loadImage(IMG_BACKGROUND_PATH2));
            sprMenuBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_MENU_BACKGROUND_PATH));
          
           
        } else {
            //base
            sprBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_BACKGROUND_PATH, displayWidth, displayHeight));
            sprBackground2 = new Sprite(ImageHelper.getInstance().loadImage(IMG_BACKGROUND_PATH2, displayWidth, displayHeight));
            sprMenuBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_MENU_BACKGROUND_PATH, displayWidth, displayHeight));
         
    
        }

     

        IMG_BTN_START = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png");
        // Same file as IMG_BTN_START, loaded a second time and scaled to 40x40.
        IMG_BTN_START_40 = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png", 40, 40);
        
        IMG_BTN_EXIT = ImageHelper.getInstance().loadImage("/img/btn/btnExit.png");

        IMG_BTN_HELP = ImageHelper.getInstance().loadImage("/img/btn/btnHelp.png");
        IMG_BTN_ABOUT = ImageHelper.getInstance().loadImage("/img/btn/btnAbout.png");
        IMG_BTN_BACK = ImageHelper.getInstance().loadImage("/img/btn/btnBack.png");

        IMG_BTN_NEXT = ImageHelper.getInstance().loadImage("/img/btn/btnNext.png");
        IMG_BTN_MENU = ImageHelper.getInstance().loadImage("/img/btn/btnMenu.png");
        IMG_BTN_REPLAY = ImageHelper.getInstance().loadImage("/img/btn/btnReplay.png");

        IMG_BTN_PAUSE = ImageHelper.getInstance().loadImage("/img/btn/btnPause.png");
        // Resume reuses the start button file at 40x40 as its own separate load.
        IMG_BTN_RESUME = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png", 40, 40);

        // The views swap the mute and unmute images on the sound button with setImage at 40x40.
        IMG_BTN_MUTE = ImageHelper.getInstance().loadImage("/img/btn/btnMute.png");

        IMG_BTN_UNMUTE = ImageHelper.getInstance().loadImage("/img/btn/btnUnmute.png");

        IMG_BTN_1 = ImageHelper.getInstance().loadImage("/img/btn/1.png");
        IMG_BTN_2 = ImageHelper.getInstance().loadImage("/img/btn/2.png");
        IMG_BTN_3 = ImageHelper.getInstance().loadImage("/img/btn/3.png");
        IMG_BTN_4 = ImageHelper.getInstance().loadImage("/img/btn/4.png");
        IMG_BTN_5 = ImageHelper.getInstance().loadImage("/img/btn/5.png");
        IMG_BTN_6 = ImageHelper.getInstance().loadImage("/img/btn/6.png");
        IMG_BTN_7 = ImageHelper.getInstance().loadImage("/img/btn/7.png");
        IMG_BTN_8 = ImageHelper.getInstance().loadImage("/img/btn/8.png");
        
        IMG_BTN_LEAFleft = ImageHelper.getInstance().loadImage("/img/btn/left.png");
        IMG_BTN_LEAFright = ImageHelper.getInstance().loadImage("/img/btn/right.png");

        // Built at init time from the metadata finals and localized labels; the run of spaces puts
        // a gap between the version and the developer label.
        ABOUT_STR = Res.MIDletNAME + Res.MID_VER + "             " + L10n.get("Developer") + ": " + Res.ACCOUNT + ". " + L10n.get("Feedback and bugreports") + ": " + Res.ACCOUNT_EMAIL;
        // Loaded here rather than as a final field, so it is null until init runs.
        HELP_STR = L10n.get("help");
    }

}
