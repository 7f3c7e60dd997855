/*
 * Holds an enemy at a position, with an event id set at creation and returned by event() and
 * getID(). Its animation is a per-instance copy of the shared template, advanced on each logic
 * call and painted together with drawRect.
 */
package com.syrovia.yknznh.game.obj;

import com.syrovia.yknznh.base.anim.gAnimation;
import com.syrovia.yknznh.base.graphics.GameCanvas;

/**
 * 说明：敌人
 */
public class Enemy extends gObject {
	// 事件ID
	private int id;
	// 初始化动画
	public static gAnimation g_anim = new gAnimation("/enemy.sprite",
			"/357.png");

	public Enemy(int x, int y, int eventID) {
		this.x = x;
		this.y = y;
		id = eventID;
		initAnim();
	}

	// 初始化动画数据
	@Override
	public void initAnim() {
		anim = new gAnimation(g_anim);
		initAnimProperties();
	}

	// 逻辑
	@Override
	public void logic() {
		anim.update();
	}

	// 绘制场景
	@Override
	public void drawSelf(GameCanvas gCanvas) {
		anim.paint(gCanvas);
		drawRect(gCanvas);
	}

	public int event() {
		return id;
	}

	public void die() {
		isAlive = false;
	}

	// getter
	public int getID() {
		return id;
	}

	public void setID(int ID) {
		this.id = ID;
	}
}
