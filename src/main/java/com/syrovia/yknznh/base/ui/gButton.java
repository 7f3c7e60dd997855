/*
 * A fixed-size button drawn from two bitmaps: index 0 when released and index 1 when pressed.
 * gLayout flips isPress and hit-tests the button through getRect, and its position is set
 * separately with setPos.
 */
package com.syrovia.yknznh.base.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.base.graphics.Graphics;

public class gButton {
	public Bitmap[] img = null;
	public int x;
	public int y;
	public int w;
	public int h;
	private Paint paint = new Paint();
	public boolean isPress;
	public int eventId;

	public gButton(int eventId, int w, int h, String[] img_name) {
		this.eventId = eventId;
		this.w = w;
		this.h = h;
		this.isPress = false;
		img = new Bitmap[2];

		// img_name needs at least two entries. A failed load is printed and leaves that slot null.
		for (int i = 0; i < 2; i++) {
			try {
				img[i] = Graphics.loadImage(img_name[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void drawSelf(GameCanvas gCanvas) {
		if (isPress) {
			gCanvas.getCanvas().drawBitmap(img[1], x, y, paint);
		} else {
			gCanvas.getCanvas().drawBitmap(img[0], x, y, paint);
		}
	}

	public void setPos(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Rect getRect() {
		return new Rect(x, y, x + w, y + h);
	}
}
