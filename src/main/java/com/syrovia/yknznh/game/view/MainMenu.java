/*
 * Builds the main menu. For each locked level it shows either the lock button or the play button,
 * based on a flag in the "game_info" preferences, and it wires every button to post a UI message
 * through Activity_YKNZNH.sendMsgId. A level button sets LevelData.curLevel to 0, 1 or 2 before
 * posting GST_RUN. A lock button opens PayJava's dialog. On success, the dialog swaps the buttons
 * and stores the level as unlocked, so later menu builds show it open.
 */
package com.syrovia.yknznh.game.view;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.syrovia.pay.BuyListener;
import com.syrovia.pay.PayJava;
import com.syrovia.yknznh.Activity_YKNZNH;
import com.syrovia.yknznh.LevelData;
import com.syrovia.yknznh.R;
import com.syrovia.yknznh.UIHandler;
import com.syrovia.yknznh.base.view.BaseView;

public class MainMenu extends BaseView {
	private Activity context;

	public MainMenu(final Activity activity) {
		// This must be set before the readClockLevel calls below, which read preferences through
		// it.
		context = activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.g_mainmenu, null);
		Button level1 = view.findViewById(R.id.level1);
		final Button level2_lock = view.findViewById(R.id.level2_lock);
		final Button level3_lock = view.findViewById(R.id.level3_lock);
		final Button level2 = view.findViewById(R.id.level2);
		final Button level3 = view.findViewById(R.id.level3);
		Button rank = view.findViewById(R.id.mm_rank);
		Button help = view.findViewById(R.id.mm_help);
		Button about = view.findViewById(R.id.mm_about);
		about.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Activity_YKNZNH.sendMsgId(UIHandler.GST_ABOUT);
			}
		});

		// Level ids here match the curLevel that the level buttons set: 1 for the second level and
		// 2 for the third. A true flag shows the lock button and hides the play button.
		if (readClockLevel(1)) {
			level2_lock.setVisibility(View.VISIBLE);
			level2.setVisibility(View.INVISIBLE);
		} else {
			level2_lock.setVisibility(View.INVISIBLE);
			level2.setVisibility(View.VISIBLE);
		}
		if (readClockLevel(2)) {
			level3_lock.setVisibility(View.VISIBLE);
			level3.setVisibility(View.INVISIBLE);
		} else {
			level3_lock.setVisibility(View.INVISIBLE);
			level3.setVisibility(View.VISIBLE);
		}
		
		// The first level has no lock flag, so its button is always shown as built.
		level1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LevelData.curLevel = 0;
				Activity_YKNZNH.sendMsgId(UIHandler.GST_RUN);
			}
		});

		level2_lock.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Item id 1 goes to the payment dialog. The fail callback does nothing, so the
				// level stays locked and the lock button stays visible.
				PayJava.showDialog(context, 1, new BuyListener() {

					@Override
					public void sucees(int payId) {
						level2_lock.setVisibility(View.INVISIBLE);
						level2.setVisibility(View.VISIBLE);

						// Storing false keeps the level unlocked across restarts, while the
						// visibility swap above only changes this view.
						writeClockLevel(1, false);

					}

					@Override
					public void fail(int padId) {

					}

				});
			}
		});
		level3_lock.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PayJava.showDialog(context, 2, new BuyListener() {

					@Override
					public void sucees(int payId) {

						level3_lock.setVisibility(View.INVISIBLE);
						level3.setVisibility(View.VISIBLE);
						writeClockLevel(2, false);
					}

					@Override
					public void fail(int padId) {

					}

				});
			}
		});

		level2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LevelData.curLevel = 1;
				Activity_YKNZNH.sendMsgId(UIHandler.GST_RUN);
			}
		});

		level3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LevelData.curLevel = 2;
				Activity_YKNZNH.sendMsgId(UIHandler.GST_RUN);
			}
		});
		rank.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Activity_YKNZNH.sendMsgId(UIHandler.GST_HIGH);
			}
		});
		help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Activity_YKNZNH.sendMsgId(UIHandler.GST_HELP);
			}
		});

	}

	public static void platformRequest() {
	}

	// 读取关卡是否锁定（默认锁定）
	public boolean readClockLevel(int levelId) {
		// The key is "levelId" followed by the number, for example "levelId2" for the third level.
		SharedPreferences user = context.getSharedPreferences("game_info",
				Context.MODE_PRIVATE);
		return user.getBoolean("levelId" + levelId, true);
	}

	// 写入关卡是否锁定
	public void writeClockLevel(int levelId, boolean value) {

		Editor editor = context.getSharedPreferences("game_info",
				Context.MODE_PRIVATE).edit();
		// commit writes synchronously and returns whether the write succeeded, but that result is
		// ignored here.
		editor.putBoolean("levelId" + levelId, value).commit();
	}
}
