package com.syrovia.yknznh.game.obj;

import android.graphics.Rect;

import com.syrovia.yknznh.base.anim.gAnimation;
import com.syrovia.yknznh.base.graphics.GameCanvas;

/**
 * 父类 gObject
 * 实现功能：实现类型的属性，设置类型的动画属性，移动对象等其他属性
 */
public abstract class gObject {
	public float x, y;
	public int id;
	public boolean isAlive = true;
	
	protected gAnimation anim = null;
	
	public gObject() {
		isAlive = true;
	}
	
	public abstract void initAnim();
	public abstract void logic();
	
	public void initAnimProperties() {
		// id picks the sprite action, so the object's type number must be a valid action index in
		// its sprite.
		anim.setAction(this.id);
		anim.setVisible(true);
		anim.setDelay(100);
		anim.setPosition((int) x, (int) y);
	}

	public abstract void drawSelf(GameCanvas gCanvas);
	public void drawRect(GameCanvas gCanvas) {
	}

	/**
	 * move is the distance to shift downward, such as the map scroll step. The
	 * sprite moves with it only if anim already exists.
	 */
	public void moveDown(int move) {
		y += move;
		if (anim != null) {
			anim.setPosition((int) x, (int) y);
		}
	}

	public boolean isAlive() {
		return isAlive;
	}

	public void setAlive(boolean a) {
		isAlive = a;
	}
	
	public Rect getRect() {
		// These are sprite-frame collision values for action id at frame 0. Returns x, y, w, h as
		// a Rect.
		int x = anim.getCollidesX(this.id, 0);
		int y = anim.getCollidesY(this.id, 0);
		int w = anim.getCollidesWidth(this.id, 0);
		int h = anim.getCollidesHeight(this.id, 0);
		return new Rect(x, y, x + w, y + h);
	}
}
