/*
 * Drives the player character each frame: logic advances its animation and protection timer, moves
 * it vertically by a gravity step, runs collision checks against platforms, props, enemies and
 * bullets, and checks for a fall-out death. It then clamps the height and returns how far the map
 * should scroll. The jump state lives in the static t, v and v0, so every Hero shares it.
 * Collisions feed back into that state: a platform landing resets t through reHop, while a frame
 * without any collision advances t by the level's DT. Props switch the hero's state, which selects
 * the sprite action pair, and timers or bounce counters later return it to HERO_NORMAL.
 */
package com.syrovia.yknznh.game.obj;

import android.graphics.Rect;

import com.syrovia.yknznh.Activity_YKNZNH;
import com.syrovia.yknznh.LevelData;
import com.syrovia.yknznh.UIHandler;
import com.syrovia.yknznh.base.anim.gAnimation;
import com.syrovia.yknznh.base.config.gLog;
import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.game.manager.ObjectManager;
import com.syrovia.yknznh.game.map.Map;
import com.syrovia.yknznh.gamesys.SoundSystem.Sound;

import java.util.ArrayList;

/**
 * 类名：Hero
 * 描述：英雄类
 * 实现功能：显示英雄、英雄基本状态和动作。实现英雄和地图物件、怪物的碰撞检测
 * 和处理流程。设置英雄移动速度。
 */
public class Hero {
	/** 状态常量 */
	public static final int HERO_NORMAL = 0;
	public static final int HERO_DORAEMON = 1;
	public static final int HERO_HULK = 2;
	public static final int HERO_SUPERMAN = 3;

	/**
	 * Horizontal start position, used by the field initialisers and by restart.
	 */
	public final int INIT_X = 100;
	/**
	 * getMapStep clamps y to this line and turns any rise above it into map scroll; it is also the
	 * starting height.
	 */
	public static final int HERO_MAX_SCREEN_H = 400;// 英雄在屏幕上最高移动到的location

	public static final int HERO_STEP = 5;
	
	/** 方向常量 */
	public static final int HERO_LEFT = 0;
	public static final int HERO_RIGHT = 1;

	/** 底部线 */
	public int bottom_y = 1000;

	// 所有英雄行为的名字表
	private static final String[][] action_name = {
			{ "原形左跳", "原形左攻击", "原形右跳", "原形右攻击" },
			{ "机器猫左飞", "机器猫左攻击", "机器猫右飞", "机器猫右攻击" },
			{ "超人左跳", "超人左攻击", "超人右跳", "超人右攻击" },
			{ "钢铁侠左跳", "钢铁侠左攻击", "钢铁侠右跳", "钢铁侠右攻击" },
			{ "绿巨人左跳", "绿巨人左攻击", "绿巨人右跳", "绿巨人右攻击" } };

	public boolean isAlive = true;// 英雄是否活的
	public int ThtTimes = 0;// 可以通过弹簧的次数
	public float protectTime;// 保护时间
	public boolean isProtected = false;// 是否受保护
	/**
	 * One of the HERO_ constants; setStateAction maps it to animation action state*2 when facing
	 * right and state*2+1 when facing left.
	 */
	private int state = 0;// 当前状态动作ID
	/**
	 * 0 or 1 as chosen by the caller, plus 2 when facing left.
	 */
	private int actionId = 0;// 行为ID，一个状态下有两个行为（左和右）
	protected gAnimation anim = null;// 动画类
	private boolean collision = false;// 碰撞标志
	public float mHeroScreenPos_x = INIT_X;// 屏幕上的位置
	public float mHeroScreenPos_y = HERO_MAX_SCREEN_H;
	private float preX;
	/**
	 * Height at the end of the previous logic call; collisionDetectionWithPedal compares it with
	 * the current height to detect a downward crossing.
	 */
	private float preY = mHeroScreenPos_y;
	/**
	 * Read from the current level when the Hero is built, so after a level change it needs restart
	 * or resumeGravity.
	 */
	public float gy = LevelData.CONSTANT_GRAVITY[LevelData.curLevel];
	private int face_dir = HERO_RIGHT;
	/**
	 * Static, like t and v, so all Hero instances share one jump; props scale it by 1.5 or 3.5,
	 * and several paths restore the level value.
	 */
	public static float v0;

	/**
	 * Jump time in DT units since the last bounce; reHop and the meet methods reset it to 0.
	 */
	public static float t = 0;
	/**
	 * Current vertical speed v0 + gy*t, recomputed in upadateY.
	 */
	public static float v = 0;

	// 为道具预留的
	public boolean isHasHat = false;
	/**
	 * Remaining hat time, counted down by DT each frame in upadateY.
	 */
	public float hat_t;
	public boolean isHasTht = false;

	/**
	 * Returns the hero to the level start without rebuilding the animation; protectTime, ThtTimes
	 * and the sprite action keep their values, and the sprite only moves at the next updatePos.
	 */
	public void restart() {
		mHeroScreenPos_x = INIT_X;
		mHeroScreenPos_y = HERO_MAX_SCREEN_H;
		preY = mHeroScreenPos_y;
		t = 0;
		gy = LevelData.CONSTANT_GRAVITY[LevelData.curLevel];
		face_dir = HERO_RIGHT;
		v0 = LevelData.CONSTANT_V[LevelData.curLevel];
		isHasHat = false;
		isHasTht = false;
		isAlive = true;
		state = HERO_NORMAL;
		isProtected = false;
	}

	/**
	 * Also resets the shared static t and v0, so building a Hero restarts the jump of any other
	 * instance.
	 */
	public Hero() {
		t = 0;
		v0 = LevelData.CONSTANT_V[LevelData.curLevel];
		isAlive = true;
		this.state = HERO_NORMAL;
		isProtected = false;
		initAnims();
	}

	/** 初始化 */
	public void initAnims() {
		// The sprite starts on action 0 (normal, facing right) at the position fields, which here
		// still hold INIT_X and HERO_MAX_SCREEN_H.
		anim = new gAnimation("/hero.sprite",
				"/hero.png");
		anim.setAction(0);
		anim.setVisible(true);
		anim.setDelay(100);
		anim.setPosition((int) mHeroScreenPos_x, (int) mHeroScreenPos_y);
	}

	/** 更新动画、保护时间、位置、地图条件、死亡等 */
	public int logic(Map _map) {
		// Returns 0 unless the hero rose above HERO_MAX_SCREEN_H this frame. The move comes before
		// the collision checks, and preX/preY are saved only after them, so the pedal check sees
		// last frame's height.
		int step = 0;
		if (isAlive) {
			if (actionId == 1 || actionId ==3) {
				System.out.println();
			}
			if (isAlive) {
				anim.update();
			}
			protectLogic();
			upadateY();// 其中包含了updatePos();
			collisionDetectionWithAll(_map);
			preX = mHeroScreenPos_x;
			preY = mHeroScreenPos_y;
			checkOver();
			if (isAlive) {
				// A dead hero skips the clamp, so no scroll is reported on the frame of death.
				step = getMapStep();
			}
		}
		return step;
	}

	/** 绘制英雄 */
	public void drawSelf(GameCanvas gCanvas) {
		anim.paint(gCanvas);
		drawRect(gCanvas);
	}

	public void drawRect(GameCanvas gCanvas) {
	}

	/** 检查死亡 */
	public void checkOver() {
		// Reports failure when a collision killed the hero during this frame.
		if (!isAlive) {
			Activity_YKNZNH.sendMsgId(UIHandler.GST_R_FAIL);
		}
		
		// Falling past 850 also ends the game: y is reset to 0 and the hero is marked dead, so
		// logic does nothing on later frames.
		if(mHeroScreenPos_y > 850){
			Activity_YKNZNH.sendMsgId(UIHandler.GST_R_FAIL);
			mHeroScreenPos_y = 0;
			isAlive = false;
		}
	}

	/** 返回第一个与英雄碰撞的对象，没有则返回null */
	private gObject collisionDetectionWithObjs(ObjectManager objL) {
		// Scans in manager index order, so when several objects overlap the hero, the lowest index
		// wins.
		for (int i = 0; i < objL.size(); i++) {
			gObject tmpObj = objL.get(i);
			if (this.anim.collidesWith(tmpObj.anim)) {
				return tmpObj;
			}
		}
		return null;
	}

	/**
	 * 英雄和怪物的碰撞。普通状态下英雄死亡；其他状态下怪物死亡，状态2以外的英雄恢复普通状态
	 */
	private boolean collisionDetectionWithEnemy(Map _map) {
		boolean result = false;
		ObjectManager enemyLst = _map.getEnemyManager();
		gObject collObj = collisionDetectionWithObjs(enemyLst);
		if (collObj != null) {
			// An object with id -1 counts as no hit.
			if (collObj.id == -1) {
				return false;
			} else {
				result = true;
			}
		} else {
			return false;
		}
		// A normal hero dies. HERO_HULK, set by the protect prop, kills the enemy and keeps its
		// state. Any other state kills the enemy but drops back to normal, and in these cases
		// collision stays false, so t keeps advancing.
		switch (state) {
		case HERO_NORMAL:
			this.heroDie();
			gLog.i("collision", "Enemy");
			collision = true;
			break;
		case HERO_HULK:
			collObj.setAlive(false);
			break;
		default:
			initState();
			setStateAction(HERO_NORMAL, 0);
			collObj.setAlive(false);
			break;
		}
		return result;
	}

	private boolean collisionDetectionWithPro(Map _map) {
		ObjectManager proLst = _map.getProManager();
		gObject collObj = collisionDetectionWithObjs(proLst);
		if (collObj != null) {
			// The prop's one-shot animation starts before the id check, so it plays even for id
			// -1.
			collObj.anim.runOneTime();
			if (collObj.id == -1) {
				return false;
			}
		} else {
			return false;
		}
		// Each pickup calls initState first to clear the previous power, then applies the new one;
		// setStateAction with a non-zero state does not call runOneTime, so the runLoop before it
		// stays in effect.
		switch (collObj.id) {
		case 0:// th
			// The spring only acts when v > 0, and the prop stays alive, so it can be used again.
			if (v > 0) {
				initState();
				meetTh();
				this.anim.runOneTime();
				setStateAction(HERO_NORMAL, 0);
			}
			break;
		case 1:// hat , 帽子
			initState();
			meetHat();
			this.anim.runLoop();
			// While the hat lasts, upadateY lifts the hero by a fixed 2*v0*DT per frame.
			setStateAction(HERO_DORAEMON, 0);
			collObj.setAlive(false);
			break;
		case 2:// protect， 保护伞
			initState();
			// 保护
			meetProtect();
			this.anim.runLoop();
			setStateAction(HERO_HULK, 0);
			collObj.setAlive(false);
			break;
		case 3:// rocket ， 火箭
			initState();
			// 火箭
			meetRocket();
			this.anim.runLoop();
			setStateAction(HERO_SUPERMAN, 0);
			collObj.setAlive(false);
			break;
		}
		// Reached for every prop whose id is not -1, including a spring skipped because v <= 0, so
		// the prop sound and ThtLogic still run.
		gLog.i("collision", "Pro-id:" + collObj.id);
		collision = true;
		return true;
	}

	private boolean bulletCollisionDetectionWithEnemy(Map _map) {
		boolean result = false;
		ObjectManager bulletLst = _map.getBulletManager();
		ObjectManager enemyLst = _map.getEnemyManager();
		// Each bullet is tested as a 50 by 50 box at its x, y; the labelled break stops at the
		// first hit, so at most one enemy dies per call.
		collisionDetectionCircle: for (int j = 0; j < bulletLst.size(); j++) {
			for (int i = 0; i < enemyLst.size(); i++) {
				gObject tmpObj = enemyLst.get(i);
				if (tmpObj.anim.collidesWith((int) bulletLst.get(j).x,
						(int) bulletLst.get(j).y,50,50)) {
					tmpObj.setAlive(false);
					result = true;
					break collisionDetectionCircle;
				}
			}
		}
		return result;
	}

	/**
	 * 英雄和平台碰撞。 碰撞只关心两个矩形有没有相交，每个动画都有一个碰撞框，如果两个碰撞框有相交则碰撞检测
	 * 为true，有效碰撞后英雄重跳
	 * 条件有二，一为英雄下落，二为英雄下落时脚也就是底部y坐标大于碰撞对象的y坐标
	 */
	public boolean collisionDetectionWithPedal(Map _map) {
		ArrayList<Block> buildLst = _map.getBuildBlockManager().getBlockLst();
		int len = buildLst.size();
		for (int i = 0; i < len; i++) {
			Block tmpObj = buildLst.get(i);
			// Reference height of the block: its anim y minus its frame height.
			int tmpy = tmpObj.anim.getY() - tmpObj.anim.getFrameHeight();
			if (anim.collidesWith(tmpObj.anim)) {
				gLog.i("", "");
				// 碰撞条件：当前高度大于平台；前一刻高度小于平台，即下落
				if (mHeroScreenPos_y > tmpy && preY < tmpy) {
					reHop();
					gLog.i("collision", "Pedal");
					collision = true;
					return true;
				}
			}
		}
		return false;
	}

	/** 碰撞集中 */
	public boolean collisionDetectionWithAll(Map _map) {
		boolean result = false;
		float _gDt;
		if (isAlive) {
			// Cleared here so that each check can set it for this frame only.
			collision = false;
			if (collisionDetectionWithPedal(_map)) {
				Activity_YKNZNH.sound.playSound(Sound.S_JUMP, false);
			}
			if (collisionDetectionWithPro(_map)) {
				Activity_YKNZNH.sound.playSound(Sound.S_PROP, false);
			}
			collisionDetectionWithEnemy(_map);
			bulletCollisionDetectionWithEnemy(_map);
			// t is not advanced on a collision frame, and ThtLogic spends one spring-shoe bounce
			// instead.
			if (!collision) {
				_gDt = LevelData.DT[LevelData.curLevel];
				t += _gDt;
			} else {
				ThtLogic();
				gLog.e("", "发生碰撞");
			}
			result = collision;
		}
		return result;
	}

	public int getMapStep() {
		int step = 0;
		// Example: y = 380 gives step 20 and puts y back at 400, so the map scroll, not the hero,
		// shows the rise.
		if (mHeroScreenPos_y < HERO_MAX_SCREEN_H) {
			step = (int) (-mHeroScreenPos_y + HERO_MAX_SCREEN_H);
			mHeroScreenPos_y = HERO_MAX_SCREEN_H;
		}
		
		// Below bottom_y the hero jumps again from where it is.
		if (mHeroScreenPos_y > bottom_y) {
			reHop();
		}
		// Needed because the clamp above moved y after upadateY had positioned the sprite.
		updatePos();
		return step;
	}

	public void upadateY() {
		float _ds;
		float _gDt;

		// With the hat, the hero moves by a fixed 2*v0*DT per frame instead of the gravity step; t
		// is pinned at -v0/gy, so v stays 0, and the normal jump arc restarts from rest when the
		// hat ends.
		if (isHasHat) {
			_gDt = LevelData.DT[LevelData.curLevel];
			_ds =  v0 * _gDt * 2;
			hat_t -= _gDt;
			if (hat_t <= 0) {
				hat_t = 0;
				isHasHat = false;
				_ds = 0;
				setStateAction(HERO_NORMAL, 0);
			}
			t = -v0 / gy;
		} else {
			// Equals v0 + gy*t + gy/2, that is v for the current t plus half a gravity step; for
			// example, t = 2 gives v0 + 2.5*gy.
			_ds = gy * (t * 2 + 1) / 2 + v0;// 普通状态
		}
		mHeroScreenPos_y += _ds;
		v = v0 + gy * t;

		if (!isHasTht) {
			// Once v reaches 0 or more, a boosted v0 from a spring or rocket falls back to the
			// level value and the rocket's superman state ends; with spring shoes the boost stays
			// until ThtEnd.
			if (v >= 0) {// 只是弹簧状态在跳，所以跳的时候不用再改了
				v0 = LevelData.CONSTANT_V[LevelData.curLevel];
				if(this.state == HERO_SUPERMAN){
					setStateAction(HERO_NORMAL, 0);
				}
			}
		}
		updatePos();
	}

	public void updatePos(){
		anim.setPosition((int) mHeroScreenPos_x, (int) mHeroScreenPos_y);
	}
	/**
	 * A superman or protected hero is unaffected; any other powered state is lost instead of the
	 * hero's life; a normal hero dies.
	 */
	public void dealWithEnemy(int id, int opY) {
		if (state == HERO_SUPERMAN || isProtected) {
		} else {
			if (state != HERO_NORMAL) {
				initState();
				setStateAction(HERO_NORMAL, 0);
			} else {
				heroDie();
			}
		}
	}

	/**
	 * 英雄和平台碰撞后，根据平台信息作出相应的改变。如果是有效碰撞，则重跳。
	 * 
	 * @param b -
	 *            平台对象
	 * @param opY -
	 *            平台高度
	 */
	public void dealWithBlock(Block b, int opY) {
		// Every listed block kind restarts the jump and the one-time block also disappears; any
		// other image id does nothing.
		switch (b.getImgID()) {
		case Block.BLOCK_BUILD_NORMAL:
			reHop();
			break;
		case Block.BLOCK_BUILD_ONCE:	//脆平板，消失
			reHop();
			b.disappear();
			break;
		case Block.BLOCK_BUILD_MOVE_H:
			reHop();
			break;
		case Block.BLOCK_BUILD_MOVE_V:
			reHop();
			break;
		}
	}

	/** 失去重力 */
	public void loseGravity() {
		// With gy 0, the normal step in upadateY becomes just v0 each frame.
		gy = 0;
	}

	/** 恢复重力 */
	public void resumeGravity() {
		gy = LevelData.CONSTANT_GRAVITY[LevelData.curLevel];
	}

	/** 英雄攻击 */
	public void attack() {
		// Keeps the state and selects action id 1, or 3 when facing left.
		setStateAction(state, 1);
	}

	/**
	 * Starts a new jump: t goes back to 0 and v takes the current v0, which may still hold a prop
	 * boost.
	 */
	public void reHop() {
		t = 0;
		v = v0;
		setStateAction(state, 0);
	}

	public void meetTh() {
		t = 0;
		// A spring bounce uses 1.5 times the level speed until v becomes non-negative.
		v0 = LevelData.CONSTANT_V[LevelData.curLevel] * 1.5f;
		gLog.i("Hero", "玩家踩到弹簧");
	}

	public void meetProtect() {
		t = 0;
		this.protectStart();
		gLog.i("Hero", "玩家遇到保护盾");
	}

	public void meetTht() {
		t = 0;
		this.ThtStart();
		gLog.i("Hero", "玩家踩到弹簧鞋");
	}

	public void meetRocket() {
		t = 0;
		// A rocket uses 3.5 times the level speed until v becomes non-negative.
		v0 = LevelData.CONSTANT_V[LevelData.curLevel] * 3.5f;
		gLog.i("Hero", "玩家踩到火箭");
	}

	public void meetHat() {
		isHasHat = true;
		// Lasts 300 frames, since upadateY subtracts one DT per frame.
		hat_t = 300 * LevelData.DT[LevelData.curLevel];
		gLog.i("Hero", "玩家踩到帽子");
	}

	public void meetDrawboard() {
		gLog.i("Hero", "玩家踩到跳板");
	}

	/**
	 * Clears the powers but not state; callers follow it with setStateAction.
	 */
	public void initState() {
		v0 = LevelData.CONSTANT_V[LevelData.curLevel];
		isProtected = false;
		isHasHat = false;
		isHasTht = false;
	}

	/*
	 * 设置状态和行为ID，朝左时行为ID加2
	 */
	private void setStateAction(int s, int id) {
		// actionId gets +2 when facing left, and the animation takes the left action s*2+1, as in
		// setFace_dir.
		state = s;
		actionId = id;
		if (face_dir == HERO_LEFT) {
			actionId += 2;
		}
		anim.setAction(face_dir == HERO_LEFT ? s * 2 + 1 : s * 2);
		// Only the normal state is set to play once; powered states keep the loop mode the caller
		// chose.
		if (s == 0) {
			anim.runOneTime();
		}
	}

	public void ThtStart() {
		// Spring shoes keep 1.5 times the level speed for every bounce until ThtEnd.
		ThtTimes = LevelData.THT_TIMES_MAX[LevelData.curLevel];
		isHasTht = true;
		v0 = LevelData.CONSTANT_V[LevelData.curLevel] * 1.5f;
	}

	public void ThtLogic() {
		// Called once per collision frame; with ThtTimes = 3, the first three collisions count it
		// down and the fourth ends the shoes.
		if (isHasTht) {
			if (ThtTimes > 0)
				ThtTimes--;
			else
				ThtEnd();
		}
	}

	public void ThtEnd() {
		v0 = LevelData.CONSTANT_V[LevelData.curLevel];
		isHasTht = false;
		this.setStateAction(HERO_NORMAL, 0);
	}

	/** 保护 */
	public void protectStart() {
		isProtected = true;
		// protectTime is set in DT units and protectLogic counts it down by DT a frame, so it lasts
		// 1000 frames, as the hat's hat_t lasts 300.
		protectTime = 1000 * LevelData.DT[LevelData.curLevel];
	}

	/** 保护结束 */
	public void protectEnd() {
		isProtected = false;
		this.setStateAction(HERO_NORMAL, 0);
	}

	/** 保护逻辑 */
	public void protectLogic() {
		if (isProtected) {
			// Ends on the first frame after protectTime has dropped to 0 or below.
			if (protectTime > 0) {
				protectTime -= LevelData.DT[LevelData.curLevel];
			} else {
				protectEnd();
			}
		}
	}

	/** 英雄死亡 */
	public void heroDie() {
		isAlive = false;
	}

	public float getmHeroScreenPos_x() {
		return this.mHeroScreenPos_x;
	}

	public void setmHeroScreenPos_x(float mHeroScreenPos_x) {
		this.mHeroScreenPos_x = mHeroScreenPos_x;
	}

	public float getmHeroScreenPos_y() {
		return this.mHeroScreenPos_y;
	}

	public void setmHeroScreenPos_y(float mHeroScreenPos_y) {
		this.mHeroScreenPos_y = mHeroScreenPos_y;
	}
	
	public int getFace_dir(){
		return face_dir;
	}
	
	public int getState(){
		return state;
	}
	public void setState(int s){
		state = s;
	}
	
	public void setFace_dir(int d) {
		face_dir = d;
		if (face_dir == HERO_LEFT) {
			// actionId is reset to 0 or 2, which drops an attack selection.
			actionId = 2;
			anim.setAction(state * 2 + 1);
		} else {
			actionId = 0;
			anim.setAction(state * 2);
		}
	}
	
	public Rect getRect(){
		// Uses the right-facing action state*2, frame 0, whatever the current facing.
		int x = anim.getCollidesX(state * 2,0);
		int y = anim.getCollidesY(state * 2,0);
		int w = anim.getCollidesWidth(state * 2, 0);
		int h = anim.getCollidesHeight(state * 2, 0);
		return new Rect(x, y, x + w, y + h);
	}
	
	public int getWidth(){
		return anim.getFrameWidth();
	}
}
