/*
 * Compile-time switches: debug mode is off and test mode is on.
 */
package com.syrovia.yknznh.base.config;

public class DebugInfo {
	
	public static final boolean debug_mode = false;
	
	public static final boolean test_mode = true;
	
	
}
