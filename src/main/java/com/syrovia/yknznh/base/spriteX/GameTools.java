/*
 * Overlap test for axis-aligned rectangles given as {left, top, right, bottom}, comparing the
 * distance between centres with half the summed sizes on each axis.
 */
package com.syrovia.yknznh.base.spriteX;

public class GameTools {

	public static boolean isIntersecting(short[] rect1, short rect2[]) {

		int disX1 = (rect1[0] + rect1[2]) >> 1;
		int disX2 = (rect2[0] + rect2[2]) >> 1;

		int disY1 = (rect1[1] + rect1[3]) >> 1;
		int disY2 = (rect2[1] + rect2[3]) >> 1;

		int sizeW1 = rect1[2] - rect1[0];
		int sizeH1 = rect1[3] - rect1[1];

		int sizeW2 = rect2[2] - rect2[0];
		int sizeH2 = rect2[3] - rect2[1];

		// For {0,0,10,10} and {8,8,20,20} the x centres 5 and 14 differ by 9, which is within (10
		// + 12) >> 1 = 11. y matches the same way, so the result is true. Edges that only touch
		// also count as overlapping.
		if (Math.abs(disX2 - disX1) <= (sizeW1 + sizeW2 >> 1)
				&& Math.abs(disY2 - disY1) <= (sizeH1 + sizeH2 >> 1)) {
			return true;
		} else {
			return false;
		}
	}

}
