/*
 * Sprite cut from Res.IMG_Chit into 120 by 85 frames, placed 63 px left of centre at y 92;
 * positionOne and positionTwo select frames 0 and 1, which GameView also sets directly.
 */
package com.torvelia.smoothieicemaker.Game;

import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.game.Sprite;

public class Chit extends Sprite {

    private final int endHeight = Engine.displayHeight;
    private final int halfWidth = Engine.displayWidth/2;

    public Chit() {
        super(Res.IMG_Chit, 120, 85);
        super.setPosition(halfWidth -63, 92);
    }

    public void positionOne(){
        super.setFrame(0);
    }

    public void positionTwo(){
        super.setFrame(1);
    }
}
