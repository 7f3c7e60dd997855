/*
 * Platform object: it builds its sprite from the shared g_anim with the action taken from id at x,
 * y, and each frame it only advances and paints that animation.
 */
package com.syrovia.yknznh.game.obj;

import com.syrovia.yknznh.base.anim.gAnimation;
import com.syrovia.yknznh.base.graphics.GameCanvas;

public class Pedal extends gObject {

	/**
	 * Loaded once for the class; each instance builds its own gAnimation from it in initAnim.
	 */
	public static gAnimation g_anim = new gAnimation("/pedal.sprite",
			"/pedal.png");

	public Pedal(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
		initAnim();
	}

	@Override
	public void initAnim() {
		anim = new gAnimation(g_anim);
		initAnimProperties();
	}

	@Override
	public void logic() {
		anim.update();
	}

	@Override
	public void drawSelf(GameCanvas gCanvas) {
		anim.paint(gCanvas);
		drawRect(gCanvas);
	}
}
