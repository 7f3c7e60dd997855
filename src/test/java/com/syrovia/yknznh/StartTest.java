/*
 * Checks the app's start and main menu with Robolectric: the welcome screen hands over to
 * Activity_YKNZNH, which shows the logo and then the menu. Further tests use the menu's Level 1,
 * rank, help and about buttons and Back, the locked levels that open after a paid answer from
 * PayJava, the high-score list and the pay state. leaveRun resets the paid answer to false and
 * leaves any run, so each test starts unpaid and without a drawing thread.
 */
package com.syrovia.yknznh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovia.pay.PayJava;
import com.syrovia.yknznh.game.map.Map;
import com.syrovia.yknznh.game.score.Score;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the welcome screen, the logo and the main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DrawnSurface.class)
public class StartTest {

	@Test
	public void launchShowsWelcomeThenLogoThenMainMenu() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		TextView title = (TextView) ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(welcome.getString(R.string.app_name), title.getText().toString());
		// Waits in real time for the welcome screen to start the next activity.
		Thread.sleep(3500);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(Activity_YKNZNH.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		// 0 makes the logo play through its frames; the end checks it reached 31, the value
		// Host.toMenu sets to skip them.
		Logo.logoTime = 0;
		// Started with the welcome's intent, as the launch would do.
		Activity_YKNZNH activity = Robolectric.buildActivity(Activity_YKNZNH.class, next).setup().get();
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Logo);
		Host.idleUntil(() -> activity.findViewById(R.id.level1) != null);
		assertEquals(31, Logo.logoTime);
	}

	@After
	public void leaveRun() {
		PayJava.answerPaid(false);
		if (Activity_YKNZNH.gameView != null) {
			Activity_YKNZNH.toMainMenu();
		}
	}

	private static View content(Activity_YKNZNH activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void mainMenuStartsLevelOneAndOpensScreensThatBackLeaves() throws Exception {
		Activity_YKNZNH activity = Host.toMenu();
		// A nonzero level beforehand shows that Level 1 sets it to 0 rather than keeping it.
		LevelData.curLevel = 2;
		Host.click(activity, R.id.level1);
		assertTrue(content(activity) instanceof GameView);
		assertEquals(0, LevelData.curLevel);
		assertEquals(UIHandler.GST_RUN, UIHandler.ui_state);

		Activity_YKNZNH.sendMsgId(UIHandler.GST_MAINMENU);
		Host.idleUntil(() -> activity.findViewById(R.id.level1) != null);
		// Each row holds a menu button and a view that proves its screen is shown; 0 marks the
		// screens whose text is checked instead.
		int[][] screens = { { R.id.mm_rank, R.id.h_score0 }, { R.id.mm_help, 0 }, { R.id.mm_about, 0 } };
		String[] texts = { null, activity.getString(R.string.help), activity.getString(R.string.about) };
		for (int i = 0; i < screens.length; i++) {
			Host.click(activity, screens[i][0]);
			assertTrue(activity.findViewById(R.id.level1) == null);
			if (texts[i] != null) {
				assertEquals(texts[i], ((TextView) content(activity)).getText().toString());
			} else {
				assertTrue(activity.findViewById(screens[i][1]) != null);
			}
			// Calls onKeyDown directly, covering the Back branch for the High, Help and About
			// states.
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Host.idleUntil(() -> activity.findViewById(R.id.level1) != null);
		}
	}

	@Test
	public void lockedLevelsOpenOnlyWhenPaid() throws Exception {
		Activity_YKNZNH activity = Host.toMenu();
		int[][] levels = { { R.id.level2_lock, R.id.level2, 1 }, { R.id.level3_lock, R.id.level3, 2 } };
		for (int[] level : levels) {
			// Unpaid, the lock shows and the level button is hidden; clicking the lock leaves it
			// shown.
			assertEquals(View.VISIBLE, activity.findViewById(level[0]).getVisibility());
			assertEquals(View.INVISIBLE, activity.findViewById(level[1]).getVisibility());
			Host.click(activity, level[0]);
			assertEquals(View.VISIBLE, activity.findViewById(level[0]).getVisibility());
		}
		// From here on PayJava's dialog answers as paid.
		PayJava.answerPaid(true);
		for (int[] level : levels) {
			Host.click(activity, level[0]);
			assertEquals(View.INVISIBLE, activity.findViewById(level[0]).getVisibility());
			// A rebuilt menu must keep the unlocked state.
			Activity_YKNZNH.toMainMenu();
			assertEquals(View.INVISIBLE, activity.findViewById(level[0]).getVisibility());
			assertEquals(View.VISIBLE, activity.findViewById(level[1]).getVisibility());
			Host.click(activity, level[1]);
			assertTrue(content(activity) instanceof GameView);
			// Level 2 sets level 1 and Level 3 sets level 2.
			assertEquals(level[2], LevelData.curLevel);
			Activity_YKNZNH.toMainMenu();
		}
	}

	@Test
	public void highScoresShowTheTenBestHighestFirst() throws Exception {
		Activity_YKNZNH activity = Host.toMenu();
		// Twelve heights are saved, and only the ten highest may appear.
		int[] heights = { 300, 1200, 50, 990, 7000, 20, 640, 3100, 880, 15, 4500, 10 };
		for (int h : heights) {
			Map.heigth = h;
			Score.savaGame();
		}
		// Clearing the in-memory scores means the screen can only show what was saved.
		Score.mScores = new int[10];
		Host.click(activity, R.id.mm_rank);
		int[] best = { 7000, 4500, 3100, 1200, 990, 880, 640, 300, 50, 20 };
		int[] ids = { R.id.h_score0, R.id.h_score1, R.id.h_score2, R.id.h_score3, R.id.h_score4,
				R.id.h_score5, R.id.h_score6, R.id.h_score7, R.id.h_score8, R.id.h_score9 };
		for (int i = 0; i < 10; i++) {
			// Each line is the rank, a dot, then the height, as in 1.7000.
			assertEquals((i + 1) + "." + best[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
		}
	}

	@Test
	public void payForGameKeepsOnlyAPaidAnswer() throws Exception {
		Host.toMenu();
		Activity_YKNZNH.sendMsgId(UIHandler.GST_PAY);
		Host.idleUntil(() -> UIHandler.ui_state == UIHandler.GST_PAY);
		// The first dialog gets the default unpaid answer, so the flag stays false.
		assertEquals(false, Score.getPay());
		PayJava.answerPaid(true);
		Activity_YKNZNH.sendMsgId(UIHandler.GST_PAY);
		Host.idleUntil(() -> Score.getPay());
	}
}
