/*
 * Wraps an Android Canvas and one Paint behind a drawing API with anchor and transform flags.
 * setGraphics must bind a canvas before any drawing call. Every call uses the shared pen, so
 * colour, style and font settings carry over between calls. The static drawRegion draws one
 * rectangle of a bitmap, rotated or mirrored, by clipping to the destination and offsetting the
 * whole bitmap.
 */
package com.syrovia.yknznh.base.spriteX;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Graphics {
	private Paint pen;

	private Canvas canvas;

	public Graphics() {
		pen = new Paint();
		mMatrix = new Matrix();
	}

	/**
	 * Anchor bits, combined with |, read by drawString and drawRegion.
	 */
	public static final int HCENTER = 1;

	public static final int VCENTER = 2;

	public static final int LEFT = 4;

	public static final int RIGHT = 8;

	public static final int TOP = 16;

	public static final int BOTTOM = 32;

	public static final int BASELINE = 64;


	/**
	 * Transform values are distinct powers of two, but drawRegion switches on the exact value. An
	 * ORed combination matches no case, so it is drawn unturned and with no anchor shift.
	 */
	public static final int TRANS_NONE = 1;

	public static final int TRANS_ROT90 = 2;

	public static final int TRANS_ROT180 = 4;

	public static final int TRANS_ROT270 = 8;


	public static final int TRANS_MIRROR = 16;

	public static final int TRANS_MIRROR_ROT90 = 32;

	public static final int TRANS_MIRROR_ROT180 = 64;

	public static final int TRANS_MIRROR_ROT270 = 128;

	/**
	 * The clip fields hold the last setClip request; cliprestore does not reset them.
	 */
	private int clipX;

	public int getClipX() {

		return clipX;
	}

	private int clipY;

	public int getClipY() {
		return clipY;
	}

	private int clipWidth;

	public int getClipWidth() {
		return clipWidth;
	}

	private int clipHeight;

	public int getClipHeight() {
		return clipHeight;
	}

	private Matrix mMatrix;

	public void setGraphics(Canvas canvas) {
		this.canvas = canvas;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public Paint getPen() {
		return pen;
	}

	/**
	 * Sets the alpha to opaque. The input is ORed in as is, so it must already be 24-bit RGB.
	 */
	private int opaque(int rgb) {
		return 0xff000000 | rgb;
	}

	public void setColor(int c) {
		pen.setColor(opaque(c));
	}

	public void fillRect(int x, int y, int width, int height) {
		// The pen's style is saved and put back, so a fill does not turn later outlines solid.
		Paint.Style pre = pen.getStyle();
		pen.setStyle(Paint.Style.FILL);

		canvas.drawRect(x, y, x + width, y + height, pen);
		pen.setStyle(pre);
	}

	public void drawRect(int x, int y, int width, int height) {
		Paint.Style pre = pen.getStyle();
		pen.setStyle(Paint.Style.STROKE);

		canvas.drawRect(x, y, x + width, y + height, pen);
		pen.setStyle(pre);

	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2, pen);
	}

	public void clipsave() {
		canvas.save();
	}

	/**
	 * clipRect intersects with the current clip, so successive calls only narrow it; wrap them in
	 * clipsave and cliprestore to undo.
	 */
	public void setClip(int x, int y, int width, int height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;

		canvas.clipRect(x, y, x + width, y + height);
	}

	public void cliprestore() {
		canvas.restore();
	}

	public void drawString(String text, int x, int y, int anchor) {
		pen.setTextAlign(Paint.Align.LEFT);

		if ((anchor & LEFT) != HCENTER) {
			if ((anchor & HCENTER) != 0) {
				x -= getFontWidth(text) >> 1;
			} else if ((anchor & RIGHT) != 0) {
				x -= getFontWidth(text);
			}
		}
		// Text draws on its baseline: TOP lowers it by the font's top so the text hangs below y,
		// BOTTOM raises it by the descent. VCENTER adds half the font height, for example 12 of 24.
		if ((anchor & TOP) != 0) {
			y -= pen.getFontMetrics().top;
		} else if ((anchor & VCENTER) != 0) {
			y += getFontHeight(pen) >> 1;
		} else if ((anchor & BOTTOM) != 0) {
			y -= pen.getFontMetrics().descent;
		}
		canvas.drawText(text, x, y, pen);
	}

	public int getColor() {
		return pen.getColor();
	}

	public int getFontHeight(Paint pen) {
		Paint.FontMetrics fm = pen.getFontMetrics();
		// Height from top to descent plus 2: top -22.3 and descent 5.6 give ceil(27.9) + 2 = 30.
		return (int) (Math.ceil(fm.descent - fm.top)) + 2;
	}

	public int getFontHeight() {
		return getFontHeight(pen);
	}

	public int getFontWidth(String text) {
		return (int) pen.measureText(text);
	}

	public void drawRegion(Image image_src, int x_src, int y_src,
			int width, int height, int transform, int x_dest, int y_dest,
			int anchor) {
		
		if( image_src.getBitmap() == null ){
			System.out.println("");
		}
		drawRegion(canvas, pen, image_src.getBitmap(), x_src, y_src, width, height, transform, x_dest, y_dest, anchor );
	}
	
	public static void drawRegion(Canvas canvas, Paint paint, Bitmap img,
			int x_src, int y_src, int w, int h, int transform, int x, int y,
			int anchor) {


		// This save and the restore at the end undo the rotation, mirror and clip, leaving the
		// canvas as it was.
		canvas.save();

		// TRANS_ROT90 is drawn as TRANS_MIRROR
		if (transform == TRANS_ROT90)
			transform = TRANS_MIRROR;

		switch (transform) {
		// With no transform the anchor shifts the box directly: a 16x16 frame at (100,50) with
		// HCENTER|VCENTER lands at (92,42).
		case TRANS_NONE: {

			if ((anchor & Graphics.HCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & Graphics.RIGHT) != 0) {
				x -= w;
			}

			if ((anchor & Graphics.VCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & Graphics.BOTTOM) != 0) {
				y -= h;
			}


			break;
		}
		// Each turned case rotates or mirrors the canvas about the anchor point first, so the
		// later shifts act in the turned frame. That is why some cases move y for horizontal
		// flags, and why each case checks its own choice of LEFT, RIGHT, TOP or BOTTOM.
		case TRANS_ROT90: {

			canvas.rotate(90.0f, x, y);
			if ((anchor & Graphics.HCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & Graphics.LEFT) != 0) {
				y -= h;
			}

			if ((anchor & Graphics.VCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & Graphics.BOTTOM) != 0) {
				x -= w;
			}

			break;
		}

		case TRANS_ROT180: {
			canvas.rotate(180.0f, x, y);

			if ((anchor & Graphics.HCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & Graphics.LEFT) != 0) {
				x -= w;
			}

			if ((anchor & Graphics.VCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & Graphics.TOP) != 0) {
				y -= h;
			}

			break;
		}
		case TRANS_ROT270: {
			canvas.rotate(270.0f, x, y);

			if ((anchor & Graphics.HCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & Graphics.RIGHT) != 0) {
				y -= h;
			}

			if ((anchor & Graphics.VCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & Graphics.TOP) != 0) {
				x -= w;
			}

			break;
		}
		// Mirroring with scale(-1, 1) about (x, y) puts the image to the left of the point, so
		// LEFT subtracts the width to bring it back to the right.
		case TRANS_MIRROR: {
			canvas.scale(-1, 1, x, y);

			if ((anchor & Graphics.HCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & Graphics.LEFT) != 0) {
				x -= w;
			}

			if ((anchor & Graphics.VCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & Graphics.BOTTOM) != 0) {
				y -= h;
			}

			break;
		}
		case TRANS_MIRROR_ROT90: {
			canvas.scale(-1, 1, x, y);
			canvas.rotate(270.0f, x, y);
			if ((anchor & Graphics.HCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & Graphics.LEFT) != 0) {
				y -= h;
			}

			if ((anchor & Graphics.VCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & Graphics.TOP) != 0) {
				x -= w;
			}

			break;
		}
		case TRANS_MIRROR_ROT180: {
			canvas.scale(-1, 1, x, y);
			canvas.rotate(180.0f, x, y);
			if ((anchor & Graphics.HCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & Graphics.RIGHT) != 0) {
				x -= w;
			}

			if ((anchor & Graphics.VCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & Graphics.TOP) != 0) {
				y -= h;
			}

			break;
		}
		case TRANS_MIRROR_ROT270: {
			canvas.scale(-1, 1, x, y);
			canvas.rotate(90.0f, x, y);
			if ((anchor & Graphics.HCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & Graphics.RIGHT) != 0) {
				y -= h;
			}

			if ((anchor & Graphics.VCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & Graphics.BOTTOM) != 0) {
				x -= w;
			}

			break;
		}
		}

		// Switches on antialiasing in the caller's paint, and it stays on after the call.
		paint.setAntiAlias(true);

		// Clips to the destination box, then draws the full bitmap shifted by the source origin so
		// only the source rectangle shows. For example, source (32,0) drawn at (100,50) places the
		// bitmap at (68,50).
		canvas.clipRect(x, y, x + w, y + h);
		
		
		canvas.drawBitmap(img, x-x_src, y-y_src, paint);

		canvas.restore();

	}
}
