package com.syrovia.yknznh.base.config;

import android.util.Log;

/**
 * Log helper: writes to android.util.Log only while DebugInfo.debug_mode is on.
 */
public class gLog {

	/**
	 * While debug mode is off the message is dropped, not held for later.
	 */
	public static void i(String tag, String msg) {
		if (DebugInfo.debug_mode) {
			Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (DebugInfo.debug_mode) {
			Log.e(tag, msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (DebugInfo.debug_mode) {
			Log.e(tag, msg, tr);
		}
	}
}
