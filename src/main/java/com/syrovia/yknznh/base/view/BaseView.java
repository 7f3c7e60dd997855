/*
 * Holds an Android View. setView must be called before isShow, which reads the view's isShown.
 */
package com.syrovia.yknznh.base.view;

import android.view.View;

public class BaseView {

	protected View view = null;

	public boolean isShow() {
		return view.isShown();
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}
}
