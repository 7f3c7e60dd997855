/*
 * Base for dialogs that wrap an Android Dialog built with a given style, caching its window and
 * that window's layout parameters. Subclasses implement showDialog(x, y), and the no-argument form
 * passes (0, 0). setAlpha and setGravity only change the cached parameters, which reach the window
 * when windowDeploy or windowDeploy_ex calls setAttributes.
 */
package com.syrovia.yknznh.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;


public abstract class CustomDialog {
	protected Dialog dialog;
	
	protected Window window = null; 
	
	protected WindowManager.LayoutParams wl = null;
	
	protected Activity activity;
	
	public CustomDialog(Activity activity, int style){
		this.activity = activity;
		dialog = new Dialog(activity,style);
		window = dialog.getWindow();
		wl = window.getAttributes();		
	}
	
	public void showDialog(){
		showDialog(0,0);
	}
		
	public abstract void showDialog(int x, int y);
	
	public boolean isShowing(){
		return dialog.isShowing();
	}
		
	public void closeDialog(){
		// Dismisses only while showing, so repeated calls do nothing.
		if (dialog.isShowing()) {
			dialog.dismiss();
		} 
	}
			
	public void windowDeploy(int x, int y) {
		wl.x = x;
        wl.y = y;      
        window.setAttributes(wl);    
    }
	
	public void windowDeploy_ex(int x, int y) {
        window.setAttributes(wl);    
    }
	
	protected void setAnim(int id) {
		window.setWindowAnimations(id);
	}
	
	protected void setAlpha(float alp) {
		wl.alpha = alp;
	}
	
	protected void setGravity(int gra) {
		wl.gravity = gra;
	}
	
	public Window getWindow() {
		return window;
	}
	
	/**
	 * Replacing window or wl does not rebind the other, so windowDeploy applies whichever wl is
	 * held to whichever window is held.
	 */
	public void setWindow(Window window) {
		this.window = window;
	}
	
	public WindowManager.LayoutParams getWl() {
		return wl;
	}
	
	public void setWl(WindowManager.LayoutParams wl) {
		this.wl = wl;
	}
	
	public Dialog getDialog() {
		return dialog;
	}
	
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}
	
	public Activity getActivity() {
		return activity;
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
