/*
 * Base for touch-driven menus that each own one gLayout and forward drawing to it. Touches are
 * scaled from screen pixels to a 480×800 design space and passed to the layout's begin, move and
 * end handlers. On release, the layout's result is stored in eventId and the subclass reacts in
 * handleTouchEnd. After destory the layout is null, so no draw or touch call may follow.
 */
package com.syrovia.yknznh.base.ui;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.syrovia.yknznh.GameView;
import com.syrovia.yknznh.base.graphics.GameCanvas;

public abstract class BaseMenu {
	public gLayout layout = null;
	public int eventId = -1;
	private boolean isShow;
	public abstract void init();
	public BaseMenu(){
		layout = new gLayout();
		isShow = true;
		eventId = -1;
	}
	
	public void drawSelf(GameCanvas gCanvas){
		layout.drawSelf(gCanvas);
	}
	

	public boolean onTouchEvent(MotionEvent event) {
		
		Rect screen_rect = GameView.getScreen_rect();
		int screen_w = screen_rect.right - screen_rect.left;
		int screen_h = screen_rect.bottom - screen_rect.top;

		// Integer scaling, for example: a tap at x=540 on a 1080-wide screen becomes 540*480/1080
		// = 240.
		int x = (((int) (event.getX() * 480)) / screen_w);
		int y = (((int) (event.getY() * 800)) / screen_h);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			layout.onTouchBegin(x, y);
			break;
		case MotionEvent.ACTION_UP:
			this.eventId = layout.onTouchEnd(x, y);
			handleTouchEnd();
			break;
		case MotionEvent.ACTION_MOVE:
			layout.onTouchMove(x, y);
			break;
		}
		return false;
	}
	
	public abstract int handleTouchEnd();

	public void destory(){
		layout.destroy();
		layout = null;
	}
	
	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
}
