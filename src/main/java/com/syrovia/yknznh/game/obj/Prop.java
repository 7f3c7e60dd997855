/*
 * Pickup object whose id and eventID both hold its kind; Hero's prop collision switches on id,
 * with 0 spring, 1 hat, 2 protect and 3 rocket. Each instance builds its sprite from the shared
 * g_anim template with looping off. The static factories return either a prop of random kind or
 * null, with a fixed chance per factory.
 */
package com.syrovia.yknznh.game.obj;

import com.syrovia.yknznh.base.anim.gAnimation;
import com.syrovia.yknznh.base.graphics.GameCanvas;

import java.util.Random;

/**
 * 道具。继承gObject类，作为其子类，具有其基本属性，同时添加自己的属性和方法
 */
public class Prop extends gObject {
	public static gAnimation g_anim = new gAnimation("/pro.sprite",
			"/pro.png");
	
	private int eventID;

	/**
	 * 道具类型：弹簧：0，帽子：1，保护：2，火箭：3
	 */
	public Prop(int x, int y, int _eventID) {
		this.x = x;
		this.y = y;
		this.id = _eventID;
		eventID = _eventID;
		initAnim();
	}
	
	public int event(){
		return eventID;
	}

	@Override
	public void initAnim() {
		anim = new gAnimation(g_anim);
		initAnimProperties();
		// Looping is switched off; Hero starts this animation with runOneTime on contact.
		anim.isLoop = false;
	}

	@Override
	public void logic() {
		anim.update();
	}

	@Override
	public void drawSelf(GameCanvas gCanvas) {
		anim.paint(gCanvas);
		drawRect(gCanvas);
	}
	
	public static Prop createOneProp(int x, int y) {
		// Uniform over kinds 0 to 3.
		int id = new Random().nextInt(4);
		return new Prop(x, y, id);
	}
	
	public static Prop createOneProp_0(int x, int y){
		Prop pro = null;
		int rate = new Random().nextInt(100);
		// rate is 0 to 99, so only 81 to 99 pass: a 19 in 100 chance.
		if (rate > 80) {
			pro = Prop.createOneProp(x, y);
		}
		return pro;
	}

	public static Prop createOneProp_1(int x, int y) {
		Prop pro = null;
		int rate = new Random().nextInt(100);
		// Every branch creates the same random prop, so the net chance is rate > 60, or 39 in 100.
		if (rate > 80) {
			pro = Prop.createOneProp(x, y);
		} else if(rate > 70){
			pro = Prop.createOneProp(x, y);
		} else if(rate > 60){
			pro = Prop.createOneProp(x, y);
		}
		return pro;
	}
	public static Prop createOneProp_2(int x, int y) {
		Prop pro = null;
		int rate = new Random().nextInt(100);
		// The branches together amount to rate > 40, or 59 in 100.
		if (rate > 80) {
			pro = Prop.createOneProp(x, y);
		} else if(rate > 70){
			pro = Prop.createOneProp(x, y);
		} else if(rate > 60){
			pro = Prop.createOneProp(x, y);
		}else if(rate > 50){
			pro = Prop.createOneProp(x, y);
		}else if(rate > 40){
			pro = Prop.createOneProp(x, y);
		}
		return pro;
	}
	public static Prop createOneProp_3(int x, int y) {
		Prop pro = null;
		int rate = new Random().nextInt(100);
		// The branches together amount to rate > 40, or 59 in 100.
		if (rate > 80) {
			pro = Prop.createOneProp(x, y);
		} else if(rate > 70){
			pro = Prop.createOneProp(x, y);
		} else if(rate > 60){
			pro = Prop.createOneProp(x, y);
		}else if(rate > 50){
			pro = Prop.createOneProp(x, y);
		}else if(rate > 40){
			pro = Prop.createOneProp(x, y);
		}
		return pro;
	}
	public static Prop createOneProp_4(int x, int y) {
		Prop pro = null;
		int rate = new Random().nextInt(100);
		// The branches together still cover 41 to 99, so the chance is 59 in 100.
		if (rate > 90) {
			pro = Prop.createOneProp(x, y);
		} else if(rate > 80){
			pro = Prop.createOneProp(x, y);
		} else if(rate > 70){
			pro = Prop.createOneProp(x, y);
		}else if(rate > 60){
			pro = Prop.createOneProp(x, y);
		}else if(rate > 50){
			pro = Prop.createOneProp(x, y);
		}else if(rate > 40){
			pro = Prop.createOneProp(x, y);
		}
		return pro;
	}

	public int getEventID() {
		return eventID;
	}

	public void setEventID(int eventID) {
		this.eventID = eventID;
	}
}
