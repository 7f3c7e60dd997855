/*
 * Tests the hero's contact with enemies and the movement of platforms over repeated logic() calls.
 * Each test starts at level 0 after graphics init.
 */
package com.syrovia.yknznh.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrovia.yknznh.LevelData;
import com.syrovia.yknznh.base.graphics.Graphics;
import com.syrovia.yknznh.game.manager.BlockManager;
import com.syrovia.yknznh.game.manager.ObjectManager;
import com.syrovia.yknznh.game.map.Map;
import com.syrovia.yknznh.game.obj.Block;
import com.syrovia.yknznh.game.obj.Enemy;
import com.syrovia.yknznh.game.obj.Hero;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hero's and the platforms' rules that the run rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Before
	public void init() {
		Graphics.init(RuntimeEnvironment.getApplication());
		LevelData.curLevel = 0;
	}

	@Test
	public void anEnemyMetWithAPowerDiesAndTakesAnyPowerButTheShield() {
		int[] states = { Hero.HERO_DORAEMON, Hero.HERO_HULK, Hero.HERO_SUPERMAN };
		int[] after = { Hero.HERO_NORMAL, Hero.HERO_HULK, Hero.HERO_NORMAL };
		for (int i = 0; i < states.length; i++) {
			// A new map with empty managers on each pass, so no enemy carries over from an earlier
			// pass.
			Map map = new Map();
			map.setBuildBlockManager(new BlockManager());
			map.setProManager(new ObjectManager());
			map.setEnemyManager(new ObjectManager());
			Hero hero = new Hero();
			hero.setState(states[i]);
			// The enemy sits at the hero's screen position, 50 higher; one logic call meets it,
			// and the enemy dies while the hero survives.
			Enemy enemy = new Enemy((int) hero.mHeroScreenPos_x, (int) hero.mHeroScreenPos_y - 50, 0);
			map.getEnemyManager().add(enemy);
			hero.logic(map);
			assertTrue(hero.isAlive);
			assertFalse(enemy.isAlive());
			// DORAEMON and SUPERMAN fall back to NORMAL, while HULK keeps its state.
			assertEquals(after[i], hero.getState());
		}
	}

	@Test
	public void movingPlatformsTurnAtTheSidesAndSwingAboutTheirStart() {
		Block left = new Block(3, 300, Block.BLOCK_BUILD_MOVE_H);
		for (int i = 0; i < 4; i++) {
			left.logic();
		}
		// Moving 1 per step from x 3, four steps reach -1; the direction then flips to 1, and the
		// next step returns to 0.
		assertEquals(-1, left.x);
		assertEquals(1, left.v_h_dir);
		left.logic();
		assertEquals(0, left.x);

		Block right = new Block(399, 300, Block.BLOCK_BUILD_MOVE_H);
		right.v_h_dir = 1;
		right.logic();
		right.logic();
		// Starting at 399 heading right, two steps are enough to turn it left.
		assertEquals(-1, right.v_h_dir);

		Block swing = new Block(100, 300, Block.BLOCK_BUILD_MOVE_V);
		int top = 300;
		int bottom = 300;
		for (int i = 0; i < 300; i++) {
			swing.logic();
			top = Math.min(top, swing.y);
			bottom = Math.max(bottom, swing.y);
		}
		// The vertical platform swings 51 either side of its start at y 300, and its animation's y
		// follows the block's.
		assertEquals(249, top);
		assertEquals(351, bottom);
		assertTrue(swing.anim.getY() == swing.y);
	}
}
