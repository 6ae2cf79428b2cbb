/*
 * Berry topping sprite cut from Res.IMG_Berry into 120 by 85 frames, placed 65 px left of the
 * screen centre at y 77; GameView sets its frame directly to show the chosen berry.
 */
package com.torvelia.smoothieicemaker.Game;

import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.game.Sprite;

public class Berry extends Sprite {

    private final int endHeight = Engine.displayHeight;
    private final int halfWidth = Engine.displayWidth/2;

    public Berry() {
        super(Res.IMG_Berry, 120, 85);
        super.setPosition(halfWidth -65, 77);
    }

    public void positionNext(){
        super.nextFrame();
    }

    public void positionBack(){
        super.prevFrame();
    }
}
