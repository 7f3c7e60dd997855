/*
 * Shows the score table by inflating the highscore layout and writing each of the ten
 * Score.mScores entries into its TextView, ranked from 1.
 */
package com.syrovia.yknznh.game.view;

import android.app.Activity;
import android.app.Service;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.syrovia.yknznh.R;
import com.syrovia.yknznh.base.view.BaseView;
import com.syrovia.yknznh.game.score.Score;

public class High extends BaseView {

	public High(Activity activity) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.highscore, null);
		int[] res_id = { R.id.h_score0, R.id.h_score1, R.id.h_score2,
				R.id.h_score3, R.id.h_score4, R.id.h_score5, R.id.h_score6,
				R.id.h_score7, R.id.h_score8, R.id.h_score9 };
		TextView[] h_score_s = new TextView[10];

		for (int i = 0; i < h_score_s.length; i++) {

			h_score_s[i] = view.findViewById(res_id[i]);

			// This reads the static array without calling Score.readGame, so it shows whatever was
			// last loaded or saved, for example "1.30".
			h_score_s[i].setText((i + 1) + "." + Score.mScores[i]);
		}
	}

}
