package com.syrovia.yknznh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test-side stand-in for the device's surface: lockCanvas gives a Canvas over a Bitmap of the
 * default display's size, so a SurfaceView's own drawing thread runs as on a phone.
 */
@Implements(SurfaceView.class)
public class DrawnSurface extends ShadowSurfaceView {
	/**
	 * Every frame draws on this one bitmap, so tests read the last frame's pixels from it.
	 */
	final Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
	/**
	 * Written by the drawing thread, read by the test thread.
	 */
	volatile int frames;

	private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			// Never null, so the view draws from its first frame.
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
