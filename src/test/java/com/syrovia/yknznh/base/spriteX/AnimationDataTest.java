/*
 * Tests for sprites loaded from .sprite data with a PNG, checked by reading pixels from bitmaps
 * they are painted into. Each test builds its animations afresh, sets a position, then paints,
 * updates or tests collisions and reads single pixels or rectangles. Pixels nothing painted stay
 * 0, so a 0 reading means "not drawn".
 */
package com.syrovia.yknznh.base.spriteX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.syrovia.yknznh.base.anim.gAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Sprites from the game's own .sprite data and placeholder images, and text drawn beside them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationDataTest {
	private static final int HERO_FRAME_0 = 0xFFFF8C00;
	private static final int HERO_FRAME_1 = 0xFFFFB65C;

	@Before
	public void init() {
		// Named in full because the unqualified Graphics in this package is a different class, the
		// one that paint() draws with; this one is set up before each test, ahead of any sprite
		// loading.
		com.syrovia.yknznh.base.graphics.Graphics.init(RuntimeEnvironment.getApplication());
	}

	/**
	 * Paints into a fresh transparent 480x800 bitmap, so each call shows only the animation's
	 * current frame.
	 */
	private static Bitmap paint(AnimationData anim) {
		Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics();
		g.setGraphics(new Canvas(bmp));
		anim.paint(g);
		return bmp;
	}

	@Test
	public void spriteDrawsAtItsBottomLeftAndCollidesByItsBox() {
		gAnimation pedal = new gAnimation(new gAnimation("/pedal.sprite", "/pedal.png"));
		pedal.setAction(2);
		pedal.setPosition(100, 200);
		Bitmap bmp = paint(pedal);
		// Placed at (100,200), the drawn box runs from x 100 to 179 and from y 179 to 199, so the
		// position is its bottom-left corner; the three 0 readings are just left of it, just below
		// it and just above it.
		assertEquals(0xFF3C78D8, bmp.getPixel(100, 179));
		assertEquals(0xFF3C78D8, bmp.getPixel(179, 199));
		assertEquals(0, bmp.getPixel(99, 190));
		assertEquals(0, bmp.getPixel(150, 200));
		assertEquals(0, bmp.getPixel(150, 178));

		// An edge that meets the box counts: x 180 touches the right edge at 100+80 and collides,
		// while x 181 does not; y 169 with height 10 reaches 179, the top, while 168 does not.
		assertTrue(pedal.collidesWith(180, 150, 10, 29));
		assertFalse(pedal.collidesWith(181, 150, 10, 29));
		assertTrue(pedal.collidesWith(150, 169, 10, 10));
		assertFalse(pedal.collidesWith(150, 168, 10, 10));

		gAnimation hero = new gAnimation("/hero.sprite", "/hero.png");
		hero.setPosition(100, 179);
		// Collision offsets are added to the position: 100+5 and 179-65.
		assertEquals(105, hero.getCollidesX(0, 0));
		assertEquals(114, hero.getCollidesY(0, 0));
		assertTrue(hero.collidesWith(pedal));
		hero.setPosition(100, 178);
		assertFalse(hero.collidesWith(pedal));
	}

	@Test
	public void framesLoopOrStopOnTheLastAfterTheirDelay() {
		gAnimation hero = new gAnimation("/hero.sprite", "/hero.png");
		hero.setPosition(0, 100);
		hero.setDelay(0);
		int[] looped = new int[4];
		for (int i = 0; i < looped.length; i++) {
			// With delay 0, each update advances one frame, so the readings alternate 0,1,0,1.
			looped[i] = paint(hero).getPixel(10, 65);
			hero.update();
		}
		assertEquals(HERO_FRAME_0, looped[0]);
		assertEquals(HERO_FRAME_1, looped[1]);
		assertEquals(HERO_FRAME_0, looped[2]);
		assertEquals(HERO_FRAME_1, looped[3]);

		// After four updates the loop is back on frame 0; in one-time mode the frame stays on the
		// last one however many updates follow.
		hero.runOneTime();
		assertEquals(HERO_FRAME_0, paint(hero).getPixel(10, 65));
		for (int i = 0; i < 3; i++) {
			hero.update();
			assertEquals(HERO_FRAME_1, paint(hero).getPixel(10, 65));
		}
		hero.runLoop();
		hero.update();
		assertEquals(HERO_FRAME_0, paint(hero).getPixel(10, 65));

		// With a long delay, two updates leave the frame unchanged.
		hero.setDelay(60000);
		hero.update();
		hero.update();
		assertEquals(HERO_FRAME_0, paint(hero).getPixel(10, 65));

		hero.setVisible(false);
		assertEquals(0, paint(hero).getPixel(10, 65));
	}

	@Test
	public void gameSpritesShareTheCanvasAndStopAtTheMapsEdge() {
		GameSprite left = new GameSprite(0, 100, new gAnimation("/pedal.sprite", "/pedal.png"));
		GameSprite right = new GameSprite(200, 100, new gAnimation("/pedal.sprite", "/pedal.png"));
		Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		left.draw(canvas);
		int drawn = bmp.getPixel(1, 99);
		right.draw(canvas);
		// Drawing the second sprite leaves the first one's pixels in place.
		assertEquals(drawn, bmp.getPixel(1, 99));
		assertEquals(drawn, bmp.getPixel(201, 99));

		GameSprite sprite = new GameSprite(20, 20, new gAnimation("/pedal.sprite", "/pedal.png"));
		sprite.tiledWidth = sprite.tiledHeigt = 10;
		sprite.mapTiledWidth = sprite.mapTiledHeight = 3;
		// The map is 3 tiles of 10 each, so moving from (20,20) by 5 is refused and the position
		// stays put.
		sprite.moveWithBlock(5, 5);
		assertEquals(20, sprite.curSpriteX);
		assertEquals(20, sprite.curSpriteY);
	}

	/** The rows that text drawn in black covers in the columns from x0 to x1. */
	private static int[] rows(Bitmap bmp, int x0, int x1) {
		// Starts as {height, -1}, so a column range with no drawn pixels returns those values
		// unchanged.
		int[] rows = { bmp.getHeight(), -1 };
		for (int x = x0; x < x1; x++) {
			for (int y = 0; y < bmp.getHeight(); y++) {
				if (bmp.getPixel(x, y) != 0) {
					rows[0] = Math.min(rows[0], y);
					rows[1] = Math.max(rows[1], y);
				}
			}
		}
		return rows;
	}

	@Test
	public void textHangsBelowATopAnchorAndStandsOnABottomOne() {
		Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics();
		g.setGraphics(new Canvas(bmp));
		g.drawString("88", 10, 100, Graphics.LEFT | Graphics.TOP);
		g.drawString("88", 100, 100, Graphics.LEFT | Graphics.BOTTOM);
		// The split at column 90 keeps the string at x 10 apart from the one at x 100.
		int[] top = rows(bmp, 0, 90);
		int[] bottom = rows(bmp, 90, 200);
		// With a TOP anchor the glyphs start at or below y 100; with a BOTTOM anchor they end
		// above it.
		assertTrue(top[0] >= 100 && top[1] < 120);
		assertTrue(bottom[1] < 100 && bottom[0] > 80);
	}
}
