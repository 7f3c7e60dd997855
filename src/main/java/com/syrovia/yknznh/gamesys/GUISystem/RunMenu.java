/*
 * Builds the in-game top bar, a 480x73 background with pause, music and sound buttons. When a
 * touch ends, it acts on the button id that BaseMenu leaves in eventId.
 */
package com.syrovia.yknznh.gamesys.GUISystem;

import com.syrovia.yknznh.Activity_YKNZNH;
import com.syrovia.yknznh.GameRun;
import com.syrovia.yknznh.UIHandler;
import com.syrovia.yknznh.base.ui.BaseMenu;
import com.syrovia.yknznh.base.ui.gButton;

public class RunMenu extends BaseMenu {
	public static final int R_PAUSE = 0;
	public static final int R_MUSIC = 1;
	public static final int R_SOUND = 2;

	public RunMenu() {

		init();
	}

	@Override
	public void init() {
		layout.init("u_r_bg.png", 0, 0, 480, 73);
		int eventIds[] = { R_PAUSE, R_MUSIC, R_SOUND };

		String btn_names[][] = {
				new String[] { "u_r_pause.png", "u_r_pause1.png" },
				new String[] { "u_r_music.png", "u_r_music1.png" },
				new String[] { "u_r_sound.png", "u_r_sound1.png" }, };
		int start_x = 240;
		int start_y = 5;

		for (int i = 0; i < eventIds.length; i++) {
			gButton btn = new gButton(eventIds[i], 58, 58, btn_names[i]);
			// The 58-wide buttons sit 80 apart starting at x=240, so they land at 240, 320 and
			// 400, and the last one ends at 458, inside the 480 bar.
			int x = start_x + i * 80;
			int y = start_y;
			btn.setPos(x, y);
			layout.add(btn);
		}
	}

	@Override
	public int handleTouchEnd() {

		switch (eventId) {
		case R_PAUSE:
			GameRun.isPause = true;
			Activity_YKNZNH.sendMsgId(UIHandler.GST_R_PAUSE);

			layout.refresh();
			break;
		case R_MUSIC:
			// Music flips the flag, then pauses or resumes the shared background player to match
			// it. The sound toggle only flips its flag, which playSound checks before each effect.
			Activity_YKNZNH.sound.setMusicon(!Activity_YKNZNH.sound.isMusicon());
			if (Activity_YKNZNH.sound.isMusicon()) {
				Activity_YKNZNH.sound.resumeBackMusic();
			} else {
				Activity_YKNZNH.sound.pauseBackMusic();
			}
			break;
		case R_SOUND:

			Activity_YKNZNH.sound.setSoundon(!Activity_YKNZNH.sound.isSoundon());
			break;
		}

		// Every event returns 0.
		return 0;
	}

}
