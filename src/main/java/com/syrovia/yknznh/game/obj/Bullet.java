package com.syrovia.yknznh.game.obj;

import com.syrovia.yknznh.base.anim.gRotate;
import com.syrovia.yknznh.base.graphics.GameCanvas;

/**
 * 说明：子弹
 */
public class Bullet extends gObject {
	// 步长
	private static final int STEP = 30;
	// 子弹ID
	private int id;
	// x - start pos
	// y - start pos
	// dx - end pos
	// dy - end pos
	private float dx, dy;
	// k - the track expression
	private float k;
	private gRotate rbmp = null;

	public Bullet(int id, float x, float y, float dx, float dy) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		// A vertical path stores k = 0, which logic reads as "keep x".
		if (dx == x) {
			k = 0;
		} else {
			k = (dy - y) / (dx - x);
		}
		rbmp = new gRotate("bullet.png");
		anim = null;

	}

	@Override
	public void logic() {
		rbmp.logic();
		// Moves up a fixed 30 px per tick; x is then found on the line through (dx,dy) with slope
		// k.
		y = y - STEP;
		if (k != 0) {
			x = (y - dy) / k + dx;
		}
		// Dies on leaving the top or the 480-px-wide sides; nothing checks the bottom.
		if (x < 0 || y < 0 || x > 480) {
			isAlive = false;
		}
	}

	@Override
	public void drawSelf(GameCanvas gCanvas) {
		rbmp.drawSelf(gCanvas, x, y);
	}

	@Override
	public void initAnim() {
	}

}
