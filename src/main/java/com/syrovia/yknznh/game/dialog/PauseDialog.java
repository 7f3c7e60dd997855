/*
 * Shows the pause dialog with two buttons. Continue clears GameRun.isPause and sets
 * UIHandler.ui_state to GST_RUN; the other sends GST_MAINMENU through Activity_YKNZNH.sendMsgId.
 * windowDeploy places the window at x, y, and back or outside taps cannot cancel it.
 */
package com.syrovia.yknznh.game.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.syrovia.yknznh.Activity_YKNZNH;
import com.syrovia.yknznh.GameRun;
import com.syrovia.yknznh.R;
import com.syrovia.yknznh.UIHandler;
import com.syrovia.yknznh.base.dialog.CustomDialog;

public class PauseDialog extends CustomDialog {

	public PauseDialog(final Activity activity, int styleResID) {
		super(activity, styleResID);
	}

	@Override
	public void showDialog(final int x, final int y) {
		// setContentView runs first so the findViewById calls below can find the two buttons in
		// this layout.
		dialog.setContentView(R.layout.pause);

		Button continue_ = dialog.findViewById(R.id.p_continue);
		Button mm = dialog.findViewById(R.id.p_mm);

		/** 设置按钮监听* */
		continue_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clears the pause flag and sets ui_state back to GST_RUN before dismissing.
				GameRun.isPause = false;
				UIHandler.ui_state = UIHandler.GST_RUN;
				dialog.dismiss();
			}
		});
		mm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends GST_MAINMENU to the activity for the main menu.
				Activity_YKNZNH.sendMsgId(UIHandler.GST_MAINMENU);
				dialog.dismiss();
			}
		});

		windowDeploy(x, y);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
}
