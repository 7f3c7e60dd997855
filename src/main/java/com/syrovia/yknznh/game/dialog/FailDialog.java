/*
 * Shows the game-over dialog. One text field gets Map.heigth, and after Score.savaGame another
 * gets Score.mScores[0]. One button restarts the run, and the other sends GST_MAINMENU to the
 * activity. windowDeploy places the window at x, y. The back key and outside touches cannot close
 * it, so only the two buttons dismiss it.
 */
package com.syrovia.yknznh.game.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrovia.yknznh.Activity_YKNZNH;
import com.syrovia.yknznh.GameView;
import com.syrovia.yknznh.R;
import com.syrovia.yknznh.UIHandler;
import com.syrovia.yknznh.base.dialog.CustomDialog;
import com.syrovia.yknznh.game.map.Map;
import com.syrovia.yknznh.game.score.Score;

public class FailDialog extends CustomDialog {

	public FailDialog(final Activity activity, int styleResID) {
		super(activity, styleResID);
	}

	@Override
	public void showDialog(final int x, final int y) {
		// The content view must be set before findViewById, or the lookups below return null.
		dialog.setContentView(R.layout.fail);
		TextView f_bcdf = dialog.findViewById(R.id.f_bcdf);
		f_bcdf.setText(String.valueOf(Map.heigth));

		Score.savaGame();
		TextView f_zgdf = dialog.findViewById(R.id.f_zgdf);
		f_zgdf.setText(String.valueOf(Score.mScores[0]));

		Button again = dialog.findViewById(R.id.f_again);
		Button mm = dialog.findViewById(R.id.f_mm);

		/** 设置按钮监听* */
		again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restarts the run and sets ui_state to GST_RUN before closing the dialog.
				GameView.gameRun.restart();
				UIHandler.ui_state = UIHandler.GST_RUN;
				dialog.dismiss();
			}
		});
		mm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// GST_MAINMENU goes to the activity for the main menu.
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
