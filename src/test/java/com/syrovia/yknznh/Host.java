package com.syrovia.yknznh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Test helpers: the app's start, the main looper and the sound pool. */
class Host {

	/** Runs the main looper's messages until done holds, for at most ten seconds. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs the messages sendMsgId posted, including those from the drawing thread.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			// Fails once ten seconds pass without done.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/**
	 * Starts Activity_YKNZNH and waits for the main menu; the logo's frames are already spent and
	 * the media player takes the music asset.
	 */
	static Activity_YKNZNH toMenu() throws InterruptedException {
		// Every media source reports 2000 ms and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// Starts at 31, the count the finished logo holds, so it moves on at once.
		Logo.logoTime = 31;
		Activity_YKNZNH activity = Robolectric.buildActivity(Activity_YKNZNH.class).setup().get();
		// level1 exists only on the main menu.
		idleUntil(() -> activity.findViewById(R.id.level1) != null);
		return activity;
	}

	static void click(Activity_YKNZNH activity, int id) {
		View v = activity.findViewById(id);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ShadowSoundPool soundPool() throws Exception {
		// Reads the private soundPool field by name; renaming it breaks this.
		return shadowOf((SoundPool) ReflectionHelpers.getField(Activity_YKNZNH.sound, "soundPool"));
	}
}
