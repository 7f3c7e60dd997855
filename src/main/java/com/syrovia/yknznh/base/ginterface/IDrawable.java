/*
 * Contract for objects with a per-step logic update and a drawSelf that paints onto a GameCanvas.
 */
package com.syrovia.yknznh.base.ginterface;

import com.syrovia.yknznh.base.graphics.GameCanvas;

public interface IDrawable {

	public abstract void logic();
	
	public abstract void drawSelf(GameCanvas gCanvas);
	
}
