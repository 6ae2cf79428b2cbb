/*
 * Sprite cut from Res.IMG_Cream into 130 by 90 frames, placed 67 px left of centre at y 92;
 * GameView steps its frames with the first pair of arrow buttons.
 */
package com.torvelia.smoothieicemaker.Game;

import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.game.Sprite;

public class Cream extends Sprite {

    private final int endHeight = Engine.displayHeight;
    private final int halfWidth = Engine.displayWidth/2;

    public Cream() {
        super(Res.IMG_Cream, 130, 90);
        super.setPosition(halfWidth -67, 92);
    }

}
