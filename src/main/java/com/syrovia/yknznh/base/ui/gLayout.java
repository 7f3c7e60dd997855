/*
 * Holds a background bitmap and a list of gButtons, and turns touch coordinates into button
 * events. A press toggles the hit button's isPress and stores its eventId in pressId. Moving
 * outside that button toggles it back and clears pressId. Releasing over the button whose eventId
 * matches pressId returns that id; any other release returns -1. Hit tests take the first button
 * in list order whose rectangle contains the point, so overlapping buttons resolve to the earlier
 * one. refresh clears every button and pressId between uses.
 */
package com.syrovia.yknznh.base.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.syrovia.yknznh.base.config.gLog;
import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.base.graphics.Graphics;

import java.util.ArrayList;

public class gLayout {
	public int x;
	public int y;
	public int w;
	public int h;
	public String bg_name;
	public ArrayList<gButton> buttonLst = null;
	private Bitmap bg = null;
	private Paint paint = new Paint();
	private int pressId;

	public gLayout() {
		buttonLst = new ArrayList<gButton>();
		this.pressId = -1;
	}

	public void init(String bg_name, int x, int y, int w, int h) {
		this.bg_name = bg_name;
		// An empty name skips loading. A failed load is logged, and bg keeps its previous value.
		if (!bg_name.equals("")) {
			try {
				bg = Graphics.loadImage(bg_name);
			} catch (Exception e) {
				gLog.i("gLayout", "init");
				e.printStackTrace();
			}
		}
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	
	public void drawSelf(GameCanvas gCanvas) {
		
		gCanvas.getCanvas().drawBitmap(bg, x, y, paint);
		int size = buttonLst.size();
		for (int i = 0; i < size; i++) {
			buttonLst.get(i).drawSelf(gCanvas);
		}
	}

	public void add(gButton button) {
		buttonLst.add(button);
	}

	public void destroy() {
		buttonLst.clear();
		buttonLst = null;
	}

	public int onTouchBegin(int x, int y) {
		gButton button = collisionDetection(x, y);
		if (button != null) {
			button.isPress = !button.isPress;
			this.pressId = button.eventId;
			return button.eventId;
		} else {
			return -1;
		}
	}

	public int onTouchEnd(int x, int y) {
		gButton button = collisionDetection(x, y);
		if (button != null) {
			// A release over a different button, or over none, returns -1 and leaves pressId set.
			if (button.eventId == this.pressId) {
				this.pressId = -1;
				return button.eventId;
			}
		}
		return -1;
	}
	
	public int onTouchMove(int x, int y) {
		
		int size = buttonLst.size();
		for (int i = 0; i < size; i++) {
			// 判断是否点中当前按钮
			if (buttonLst.get(i).eventId == this.pressId) {
				if(!buttonLst.get(i).getRect().contains(x, y)){
					buttonLst.get(i).isPress = !buttonLst.get(i).isPress;
					this.pressId = -1;
				}
				break;
			}
		}
		return -1;
	}

	public gButton collisionDetection(int x, int y) {
		// 找到原点击的按钮
		int size = buttonLst.size();
		for (int i = 0; i < size; i++) {
			// 判断是否点中当前按钮
			if (buttonLst.get(i).getRect().contains(x, y)) {
				return buttonLst.get(i);
			}
		}
		return null;
	}
	
	public void refresh(){
		
		int size = buttonLst.size();
		for (int i = 0; i < size; i++) {
			buttonLst.get(i).isPress = false;
		}
		this.pressId = -1;
	}
}
