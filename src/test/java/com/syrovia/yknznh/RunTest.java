/*
 * Drives a run through the real activity with Robolectric: start opens Level 1 from the main menu
 * and picks up the live GameRun, hero and map. Some tests watch the view's own drawing thread
 * frame by frame through DrawnSurface; others stop it with takeOver and call run.logic themselves
 * over an emptied map. Touches are sent to the view in 480x800 layout coordinates, tilt through
 * the sensor manager's shadow, and leaveRun returns to the menu after each test so no drawing
 * thread outlives it.
 */
package com.syrovia.yknznh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.game.manager.BlockManager;
import com.syrovia.yknznh.game.manager.ObjectManager;
import com.syrovia.yknznh.game.map.Map;
import com.syrovia.yknznh.game.obj.Block;
import com.syrovia.yknznh.game.obj.Enemy;
import com.syrovia.yknznh.game.obj.Hero;
import com.syrovia.yknznh.game.obj.Prop;
import com.syrovia.yknznh.game.score.Score;
import com.syrovia.yknznh.gamesys.SoundSystem.Sound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;


/** The run, from the main menu's Level 1 through the activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DrawnSurface.class)
public class RunTest {
	private Activity_YKNZNH activity;
	private GameRun run;
	private Hero hero;
	private Map map;

	private void start() throws Exception {
		activity = Host.toMenu();
		// The sensor must exist before the click, since GameView's constructor registers with
		// getDefaultSensor then.
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Host.click(activity, R.id.level1);
		// Read after the click because each new view replaces GameView.gameRun.
		run = GameView.gameRun;
		hero = run.hero;
		map = run.map;
	}

	/**
	 * Stops the drawing thread, so the test steps the run; a plain hero tops its jump over an
	 * empty field.
	 */
	private void takeOver() {
		// After the join only the test steps the run.
		Activity_YKNZNH.gameView.stop();
		hero.restart();
		quiet();
	}

	private void quiet() {
		// Fresh managers leave no blocks, enemies or props but what a test adds.
		map.setBuildBlockManager(new BlockManager());
		map.setEnemyManager(new ObjectManager());
		map.setProManager(new ObjectManager());
		Hero.t = -Hero.v0 / hero.gy;
	}

	/** Touches the run's view at a point of the 480x800 layout. */
	private void tap(float x, float y, int... actions) {
		GameView view = Activity_YKNZNH.gameView;
		// The half pixel aims at a layout pixel's centre, so GameRun's integer scaling gets it
		// back: on a 720-wide view x 400 gives 600.75, and 600.75 * 480 / 720 yields 400.
		float sx = (x + 0.5f) * view.getWidth() / 480;
		float sy = (y + 0.5f) * view.getHeight() / 800;
		for (int action : actions) {
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, sx, sy, 0));
		}
	}

	private void press(float x, float y) {
		tap(x, y, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
	}

	@After
	public void leaveRun() {
		// Tests that already left for the menu have no view to stop.
		if (Activity_YKNZNH.gameView != null) {
			Activity_YKNZNH.toMainMenu();
		}
	}

	private int openAssets() {
		// The asset manager's reference count, read by reflection, shows whether assets opened
		// while building a GameRun are closed again.
		return ReflectionHelpers.getField(activity.getAssets(), "mNumRefs");
	}

	@Test
	public void heroJumpsLandsAndTheHeightGrows() throws Exception {
		start();
		DrawnSurface surface = Shadow.extract(Activity_YKNZNH.gameView);
		// At least three posted frames and some height show the thread both steps and draws.
		Host.idleUntil(() -> surface.frames > 2 && Map.heigth > 0);
		assertEquals(0xFF34495E, surface.screen.getPixel(2, 2));
		int open = openAssets();
		// Building another run must leave the asset reference count where it was.
		new GameRun();
		assertEquals(open, openAssets());
		takeOver();
		hero.setFace_dir(Hero.HERO_LEFT);
		int climbed = Map.heigth;
		// A block 40 below the hero's position gives it something to land on.
		map.getBuildBlockManager().add(new Block((int) hero.mHeroScreenPos_x, (int) hero.mHeroScreenPos_y + 40, 1));
		ShadowSoundPool pool = Host.soundPool();
		// The live run may have landed already; only this landing counts.
		pool.clearPlayed();
		// Up to 30 steps, ending at the first effect sound, which marks the landing.
		for (int i = 0; i < 30 && !pool.wasResourcePlayed(R.raw.effect); i++) {
			run.logic();
		}
		assertTrue(pool.wasResourcePlayed(R.raw.effect));
		assertTrue(Hero.v < 0);
		// Facing left, the landed hero's arrow points left: its top-left corner stays empty.
		Bitmap drawn = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		GameCanvas gCanvas = new GameCanvas();
		gCanvas.setGraphics(new Canvas(drawn));
		hero.drawSelf(gCanvas);
		assertEquals(0, drawn.getPixel((int) hero.mHeroScreenPos_x + 1, (int) hero.mHeroScreenPos_y - 69));
		assertTrue(drawn.getPixel((int) hero.mHeroScreenPos_x + 48, (int) hero.mHeroScreenPos_y - 69) != 0);
		for (int i = 0; i < 5; i++) {
			run.logic();
		}
		// A few steps after bouncing raise the height above its value before the landing.
		assertTrue(Map.heigth > climbed);
	}

	/** Sends one accelerometer event with this x to the registered listeners. */
	private void tilt(float x) {
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 0, 9.8f }).setTimestamp(1).build());
	}

	@Test
	public void tiltMovesAndTurnsTheHeroWithinTheField() throws Exception {
		start();
		// Each case is start x, tilt x, expected x and facing: 200 moves 5 either way, 2 stops at
		// 0, and 428 stops at 430 instead of 433.
		float[][] cases = { { 200, 3, 195, Hero.HERO_LEFT }, { 200, -3, 205, Hero.HERO_RIGHT },
				{ 2, 3, 0, Hero.HERO_LEFT }, { 428, -3, 430, Hero.HERO_RIGHT } };
		for (float[] c : cases) {
			hero.mHeroScreenPos_x = c[0];
			tilt(c[1]);
			assertEquals(c[2], hero.mHeroScreenPos_x, 0);
			assertEquals((int) c[3], hero.getFace_dir());
		}
	}

	@Test
	public void tapShootsTowardItAndTheBulletKillsAnEnemy() throws Exception {
		start();
		takeOver();
		// The enemy stands between the hero and the tap point.
		Enemy enemy = new Enemy(300, 230, 0);
		map.getEnemyManager().add(enemy);
		// y 100 lies below the run bar, so this single down fires one bullet.
		tap(400, 100, MotionEvent.ACTION_DOWN);
		assertEquals(1, map.getBulletManager().size());
		run.logic();
		float bx = map.getBulletManager().get(0).x;
		float by = map.getBulletManager().get(0).y;
		// One step later the bullet is right of 125 and above 400.
		assertTrue(bx > 125 && by < 400);
		for (int i = 0; i < 8; i++) {
			run.logic();
		}
		assertFalse(enemy.isAlive());
		assertEquals(0, map.getEnemyManager().size());
		assertTrue(hero.isAlive);
		// Ten more steps take the bullet off the field, and it is removed.
		for (int i = 0; i < 10; i++) {
			run.logic();
		}
		assertEquals(0, map.getBulletManager().size());
	}

	@Test
	public void propsChangeTheHeroAsItsRulesSay() throws Exception {
		start();
		takeOver();
		ShadowSoundPool pool = Host.soundPool();
		float v = LevelData.CONSTANT_V[0];
		// Expected v0 for each prop id: id 0 makes it 1.5 times the level constant, id 3 makes it
		// 3.5 times, and ids 1 and 2 leave it unchanged.
		float[] v0After = { v * 1.5f, v, v, v * 3.5f };
		for (int id = 0; id < 4; id++) {
			// Resetting on each pass keeps one prop's effect from carrying into the next.
			hero.restart();
			quiet();
			run.logic();
			// Ten below the hero, so the next step touches the prop.
			Prop prop = new Prop((int) hero.mHeroScreenPos_x, (int) hero.mHeroScreenPos_y + 10, id);
			map.getProManager().add(prop);
			pool.clearPlayed();
			run.logic();
			assertTrue(pool.wasResourcePlayed(R.raw.man));
			assertEquals(id, hero.getState());
			assertEquals(v0After[id], Hero.v0, 0);
			// Prop 0 stays on the map; the others are used up.
			assertEquals(id != 0, !prop.isAlive());
			assertEquals(id == 1, hero.isHasHat);
			assertEquals(id == 2, hero.isProtected);
		}
	}

	private TextView failText(int id) {
		return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
	}

	@Test
	public void gameOverShowsHeightAndBestAndOffersAgainOrMenu() throws Exception {
		activity = Host.toMenu();
		Map.heigth = 99999;
		// A saved best of 99999 lets the dialog's best field differ from this run's height.
		Score.savaGame();
		start();
		Host.idleUntil(() -> Map.heigth > 0);
		takeOver();
		// With no blocks, the hero falls for up to 200 steps until it dies.
		for (int i = 0; i < 200 && hero.isAlive; i++) {
			run.logic();
		}
		// The fail dialog comes through a posted message, so the main looper must be run.
		Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		int height = Map.heigth;
		assertEquals(String.valueOf(height), failText(R.id.f_bcdf).getText().toString());
		assertEquals("99999", failText(R.id.f_zgdf).getText().toString());
		// With 99999 saved first, this run's height is second.
		assertEquals(height, Score.mScores[1]);

		Dialog fail = ShadowDialog.getLatestDialog();
		// Again must close the dialog and restart: hero alive, height and jump time back to 0.
		failText(R.id.f_again).performClick();
		assertFalse(fail.isShowing());
		assertTrue(hero.isAlive);
		assertEquals(0, Map.heigth);
		assertEquals(0, Hero.t, 0);

		quiet();
		// An enemy on the hero's own spot kills it in one step.
		map.getEnemyManager().add(new Enemy((int) hero.mHeroScreenPos_x, (int) hero.mHeroScreenPos_y, 0));
		run.logic();
		assertFalse(hero.isAlive);
		Host.idleUntil(() -> ShadowDialog.getLatestDialog() != fail && ShadowDialog.getLatestDialog().isShowing());
		failText(R.id.f_mm).performClick();
		Host.idleUntil(() -> activity.findViewById(R.id.level1) != null);
		assertNull(Activity_YKNZNH.gameView);
	}

	@Test
	public void pauseStopsTheRunUntilContinueAndMenuLeavesIt() throws Exception {
		start();
		// A pause-bar button at (269, 34); the pause flag is set at once, while the dialog still
		// comes through the looper.
		press(269, 34);
		assertTrue(GameRun.isPause);
		Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		int height = Map.heigth;
		float y = hero.mHeroScreenPos_y;
		// With the live thread at about one frame per 50 ms, 300 ms gives roughly six frames in
		// which height and y must not move.
		Thread.sleep(300);
		assertEquals(height, Map.heigth);
		assertEquals(y, hero.mHeroScreenPos_y, 0);
		float x = hero.mHeroScreenPos_x;
		int face = hero.getFace_dir();
		// Tilting toward the side the hero does not face would turn it if the run were not paused.
		tilt(face == Hero.HERO_LEFT ? -4 : 4);
		assertEquals(x, hero.mHeroScreenPos_x, 0);
		assertEquals(face, hero.getFace_dir());
		Dialog pause = ShadowDialog.getLatestDialog();
		pause.findViewById(R.id.p_continue).performClick();
		assertFalse(GameRun.isPause);
		assertFalse(pause.isShowing());
		// After Continue the live thread must move the run again.
		Host.idleUntil(() -> Map.heigth != height || hero.mHeroScreenPos_y != y);

		press(269, 34);
		Host.idleUntil(() -> ShadowDialog.getLatestDialog() != pause && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.p_mm).performClick();
		Host.idleUntil(() -> activity.findViewById(R.id.level1) != null);
		assertNull(Activity_YKNZNH.gameView);
	}

	private ShadowMediaPlayer music() throws Exception {
		// Re-read on each call, since starting a level can put a new player in Sound's static
		// field.
		return shadowOf((MediaPlayer) ReflectionHelpers.getStaticField(Sound.class, "mediaPlayer"));
	}

	@Test
	public void backDuringARunStopsItAndShowsTheMainMenu() throws Exception {
		start();
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// A full down-and-up pair, as a device sends.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Host.idleUntil(() -> activity.findViewById(R.id.level1) != null);
		assertFalse(activity.isFinishing());
		assertNull(Activity_YKNZNH.gameView);
		// stop must also have removed the run from the sensor manager.
		assertFalse(shadowOf(sm).hasListener(run));
		ShadowMediaPlayer paused = music();
		assertEquals(ShadowMediaPlayer.State.PAUSED, paused.getState());
		Host.click(activity, R.id.level1);
		// Starting a new level ends the paused player and starts a new one.
		assertEquals(ShadowMediaPlayer.State.END, paused.getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, music().getState());
	}

	@Test
	public void barButtonsTurnMusicAndEffectsOffAndOn() throws Exception {
		start();
		ShadowMediaPlayer music = music();
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
		// The bar button at (349, 34) turns music off and on; the one at (429, 34) does the same
		// for effects.
		press(349, 34);
		assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());
		press(349, 34);
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());

		ShadowSoundPool pool = Host.soundPool();
		press(429, 34);
		// Cleared after the press, so only the sound played next counts.
		pool.clearPlayed();
		Activity_YKNZNH.sound.playSound(Sound.S_JUMP, false);
		assertFalse(pool.wasResourcePlayed(R.raw.effect));
		press(429, 34);
		Activity_YKNZNH.sound.playSound(Sound.S_JUMP, false);
		assertTrue(pool.wasResourcePlayed(R.raw.effect));
	}
}
