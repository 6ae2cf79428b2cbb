/*
 * Sprite cut from Res.IMG_Horn into 120 by 165 frames, placed 60 px left of centre at y 150;
 * GameView steps its frames with the second pair of arrow buttons, wrapping at either end as MIDP
 * Sprite does.
 */
package com.torvelia.smoothieicemaker.Game;

import com.torvelia.smoothieicemaker.Engine.Engine;
import com.torvelia.smoothieicemaker.content.Res;

import javax.microedition.lcdui.game.Sprite;

public class Horn extends Sprite {

    private final int endHeight = Engine.displayHeight;
    private final int halfWidth = Engine.displayWidth/2;

    public Horn() {
        super(Res.IMG_Horn, 120, 165);
        super.setPosition(halfWidth -60, 150);
    }

    public void positionNext(){
        super.nextFrame();
    }

    public void positionBack(){
        super.prevFrame();
    }
}
