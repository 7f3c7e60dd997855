/*
 * Path constants: the external storage root, read once when the class loads, and a fixed folder
 * name.
 */
package com.syrovia.yknznh.base.spriteX;

import android.os.Environment;

public class Constants {
	
	public static final String SDCARDPATH=Environment.getExternalStorageDirectory().toString();

	
	public static final String ANIMATIONPATH="game";
}
