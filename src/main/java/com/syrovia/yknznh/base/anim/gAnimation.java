/*
 * Subclass of AnimationData that adds nothing and passes both constructor forms straight to the
 * parent.
 */
package com.syrovia.yknznh.base.anim;

import com.syrovia.yknznh.base.spriteX.AnimationData;

public class gAnimation extends AnimationData {

	public gAnimation(String spxName, String imageName) {
		super(spxName, imageName);
	}
	public gAnimation(AnimationData spx) {
		super(spx);
	}
}
