/*
 * Static bitmap helpers. init must store a Context before getBmpByResId or loadImage runs, because
 * both read resources through that static field. drawBitmap places a bitmap by anchor flags, and
 * drawNumByBmp draws a number from a strip of ten digit images.
 */
package com.syrovia.yknznh.base.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.syrovia.yknznh.base.config.gLog;

import java.io.DataInputStream;

public class Graphics {

	public static Context context = null;

	/**
	 * Anchor bits can be ORed together; LEFT and TOP need no shift because x and y already name
	 * the top-left corner.
	 */
	public static final int ANCHOR_BOTTOM = 1 << 4;
	public static final int ANCHOR_TOP = 1 << 2;
	public static final int ANCHOR_RIGHT = 1 << 3;
	public static final int ANCHOR_LEFT = 1 << 1;
	public static final int ANCHOR_H_CENTER = 1 << 5;
	public static final int ANCHOR_V_CENTER = 1 << 6;

	public static final int ANCHOR_LT = ANCHOR_TOP | ANCHOR_LEFT;
	public static final int ANCHOR_HV = ANCHOR_H_CENTER | ANCHOR_V_CENTER;

	public static void init(Context context) {
		Graphics.context = context;
	}

	public static Bitmap getBmpByResId(Resources res, int id) {
		return BitmapFactory.decodeResource(context.getResources(), id);
	}

	public static Bitmap loadImage(String imgName) throws Exception {
		gLog.i("loadImage", imgName);
		DataInputStream dis = new DataInputStream(context.getResources().getAssets().open(imgName));
		int len = dis.available();
		byte[] b = new byte[len];
		dis.read(b);
		dis.close();
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}

	/**
	 * Each set bit moves the corner: ANCHOR_HV on a 40x30 bitmap at (100,100) draws from (80,85).
	 */
	public static void drawBitmap(Canvas pcanvas, Paint paint, Bitmap bm, int x, int y, int anchor) {

		int sx = x;
		int sy = y;
		int w = bm.getWidth();
		int h = bm.getHeight();

		if ((anchor & ANCHOR_RIGHT) != 0) {
			sx -= w;
		}
		if ((anchor & ANCHOR_BOTTOM) != 0) {
			sy -= h;
		}
		if ((anchor & ANCHOR_H_CENTER) != 0) {
			sx -= w / 2;
		}
		if ((anchor & ANCHOR_V_CENTER) != 0) {
			sy -= h / 2;
		}
		pcanvas.drawBitmap(bm, sx, sy, paint);
	}

	public static void drawNumByBmp(Canvas pcanvas, Bitmap bm, int num, int x, int y) {

		int tnum = num;
		int n = 0;
		Paint paint = new Paint();
		// The strip holds the digits 0 to 9 side by side, each a tenth of its width.
		int w = bm.getWidth() / 10;
		int h = bm.getHeight();

		// Counts digits: 305 gives n = 3, and zero is drawn as a single digit.
		if (tnum == 0) {
			n = 1;
		}
		while (tnum != 0) {
			n++;
			tnum /= 10;
		}

		tnum = num;
		for (int j = n - 1; j >= 0; j--) {

			// Digits are taken from the left: for 305 the places are 100, 10 and 1, giving 3, 0
			// and 5. Each digit is cropped at w * digit and drawn w further right.
			int place = (int) Math.pow(10, j);
			int digit = tnum / place;
			tnum %= place;

			// Negative numbers give a negative digit and an out-of-range crop.
			Bitmap tbmp = Bitmap.createBitmap(bm, w * digit, 0, w, h);
			pcanvas.drawBitmap(tbmp, (n - j - 1) * w + x, y, paint);
		}
	}

}
