/*
 * Loads one asset image and draws it spun about its own centre. Each logic call turns it 30
 * degrees further. The constructor loads the bitmap and caches its size, logic advances the angle,
 * and drawSelf draws at whatever angle the last logic call left. exit drops the references.
 */
package com.syrovia.yknznh.base.anim;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.syrovia.yknznh.base.config.gLog;
import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.base.graphics.Graphics;

public class gRotate {

	private Bitmap bitmap = null;
	Bitmap curbitmap = null;
	int bitmapWidth = 0;
	int bitmapHeight = 0;
	/**
	 * Rotation in degrees used by drawSelf; logic keeps it at 0, 30, up to 330.
	 */
	float angle = 0.0f;

	Matrix matrix = new Matrix();

	public gRotate(String name) {
		try {
			bitmap = Graphics.loadImage(name);
			curbitmap = bitmap;
		} catch (Exception e) {
			gLog.i("gRotate", "gRotate");
			e.printStackTrace();
		}
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
	}

	public void logic() {
		angle += 30;
		if (angle >= 360) {
			angle = 0;
		}
	}

	public void drawSelf(GameCanvas gCanvas, float x, float y) {

		gCanvas.getCanvas().save();
		// The pivot is the image centre, using integer halves: a 64x48 image at (10,20) turns
		// about (42,44). save and restore keep the rotation off later draws.
		gCanvas.getCanvas().rotate(angle, bitmapWidth / 2 + x, bitmapHeight / 2 + y);
		gCanvas.getCanvas().drawBitmap(bitmap, x, y, new Paint());
		gCanvas.getCanvas().restore();

	}
	public Bitmap getCurbitmap() {
		return curbitmap;
	}

	public void exit() {
		bitmap = null;
		curbitmap = null;
		matrix = null;
	}
}
