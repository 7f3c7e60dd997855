/*
 * Tests whether two axis-aligned rectangles overlap. The Rect form converts each rectangle to
 * origin, width and height and calls the integer form.
 */
package com.syrovia.yknznh.base.util;

import android.graphics.Rect;

public class gMath {

	public static boolean isCollsionWithRect(Rect rt1, Rect rt2) {

		int x0 = rt1.left;
		int y0 = rt1.top;
		int w0 = rt1.right - rt1.left;
		int h0 = rt1.bottom - rt1.top;

		int x1 = rt2.left;
		int y1 = rt2.top;
		int w1 = rt2.right - rt2.left;
		int h1 = rt2.bottom - rt2.top;

		return isCollsionWithRect(x0, y0, w0, h0, x1, y1, w1, h1);
	}

	public static boolean isCollsionWithRect(int x0, int y0, int width0,
			int height0, int x1, int y1, int width1, int height1) {
		int x2 = x0 + width0;
		int x3 = x1 + width1;
		int y2 = y0 + height0;
		int y3 = y1 + height1;
		// Rectangles that only share an edge do not count. With x0=0, w0=10 and x1=10, x2<=x1
		// holds, so the result is false.
		return !((x0 >= x1 && x0 >= x3) || (x0 <= x1 && x2 <= x1)
				|| (y0 >= y1 && y0 >= y3) || (y0 <= y1 && y2 <= y1));
	}
}
