/*
 * Adds nothing to the sprite Graphics wrapper; gRotate uses its getCanvas to reach the Android
 * Canvas.
 */
package com.syrovia.yknznh.base.graphics;

public class GameCanvas extends com.syrovia.yknznh.base.spriteX.Graphics {

}
