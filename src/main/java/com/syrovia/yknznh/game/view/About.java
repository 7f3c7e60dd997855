/*
 * Inflates the about layout, with no parent, into the view field inherited from BaseView, and sets
 * up nothing else.
 */
package com.syrovia.yknznh.game.view;

import android.app.Activity;
import android.app.Service;
import android.view.LayoutInflater;

import com.syrovia.yknznh.R;
import com.syrovia.yknznh.base.view.BaseView;

public class About extends BaseView{

	public About(Activity activity) {
		LayoutInflater inflater=(LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		view=inflater.inflate(R.layout.about, null);
		
	}

}
