/*
 * Represents one scrollable block: either a background strip holding a ready bitmap, or a platform
 * whose sprite animation is copied from a shared template and picked by type. Map moves blocks
 * with moveDown and ticks them with logic. Horizontal and vertical movers step by level speeds
 * from LevelData and bounce.
 */
package com.syrovia.yknznh.game.obj;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.syrovia.yknznh.LevelData;
import com.syrovia.yknznh.base.anim.gAnimation;
import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.game.map.Map;

/**
 * 说明：建筑块。大小有差异，需要分别处理
 */
public class Block {
	public static final int BLOCK_NULL = -1;
	public static final int BLOCK_MAP = 0;
	public static final int BLOCK_BUILD_NORMAL = 1;
	public static final int BLOCK_BUILD_ONCE = 2;

	public static final int BLOCK_BUILD_MOVE_H = 3;
	public static final int BLOCK_BUILD_MOVE_V = 4;

	public int x, y;
	private int drawType = BLOCK_NULL;
	private int imgID = BLOCK_NULL;
	private int id = 0;
	/**
	 * Shared sprite template. Each platform copies it, so animation state is kept per block.
	 */
	public static gAnimation g_anim = new gAnimation("/pedal.sprite",
			"/pedal.png");
	public gAnimation anim = null;
	private Rect rect = null;

	/**
	 * The direction signs start at -1, so horizontal movers begin leftward and vertical ones
	 * upward. V_v_cur holds the vertical offset from the start position.
	 */
	public int v_h_dir = -1;
	public int v_v_dir = -1;
	public int V_v_cur = 0;

	public Bitmap bmp = null;
	private boolean isMapBlock;

	/**
	 * Stores the type minus one as the sprite action index, so BLOCK_BUILD_MOVE_H (3) shows action
	 * 2. logic adds the one back to pick the movement.
	 */
	public Block(int x, int y, int id) {
		initProperties(x, y, id - 1);
	}

	/**
	 * Background strips get no animation, so getRect, getHeigth and getWidth work only on
	 * platforms.
	 */
	public Block(int x, int y, Bitmap bmp) {
		this.bmp = bmp;
		this.isMapBlock = true;
		this.x = x;
		this.y = y;
		this.id = 0;
		this.v_h_dir = -1;
	}

	public void initProperties(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
		this.v_h_dir = -1;
		initAnim();

		this.isMapBlock = false;
	}

	public void initAnim() {
		anim = new gAnimation(g_anim);
		initAnimProperties();
	}

	public void initAnimProperties() {
		anim.setAction(this.id);
		anim.setVisible(true);
		anim.setDelay(100);
		anim.setPosition(this.x, this.y);
	}

	// 水平移动
	public void move_horizontal() {
		x += LevelData.ARR_V_H[LevelData.curLevel] * v_h_dir;
		if (x < 0)
			this.v_h_dir = 1;
		// Bounds are tested after the step, so a block may pass an edge by up to one step before
		// it turns.
		if ((this.x + this.getWidth()) > Map.MAP_BLOCK_W)
			this.v_h_dir = -1;
	}

	// 垂直移动
	public void move_vertical() {
		y = y + LevelData.ARR_V_V[LevelData.curLevel] * v_v_dir;
		V_v_cur = V_v_cur + LevelData.ARR_V_V[LevelData.curLevel] * v_v_dir;
		// Flips direction once the offset exceeds half the travel space. With speed 2 and space
		// 100, it turns at -52 and then travels to +52, swinging about its start.
		if (Math.abs(V_v_cur) > LevelData.ARR_V_V_SPACE[LevelData.curLevel] / 2) {
			v_v_dir = v_v_dir * (-1);
		}
	}

	public void logic() {
		if (!isMapBlock) {
			anim.update();
			switch (id + 1) {
			case Block.BLOCK_BUILD_NORMAL:
				break;
			case Block.BLOCK_BUILD_ONCE:
				break;
			case Block.BLOCK_BUILD_MOVE_H:
				move_horizontal();
				break;
			case Block.BLOCK_BUILD_MOVE_V:
				move_vertical();
				break;
			}
			anim.setPosition(x, y);
		}
	}

	// 绘制
	public void drawSelf(GameCanvas gCanvas) {
		if (isMapBlock) {
			gCanvas.getCanvas().drawBitmap(bmp, x, y, new Paint());
		} else {
			anim.paint(gCanvas);
			drawRect(gCanvas);
		}
	}

	public void drawRect(GameCanvas gCanvas) {
	}

	// 向下移动
	public void moveDown(int move) {
		y += move;
		if (!isMapBlock) {
			anim.setPosition(x, y);
		}
	}

	public boolean isClear() {
		// imgID starts as BLOCK_NULL and only setImgID changes it, so both checks are true until
		// then and again after disappear.
		return imgID == BLOCK_NULL;
	}

	public boolean isNull() {
		return imgID == BLOCK_NULL;
	}

	public void disappear() {
		imgID = BLOCK_NULL;
	}

	public Rect getRect() {
		int left = anim.getCollidesX(0, 0);
		int top = anim.getCollidesY(0, 0);
		int right = left + anim.getCollidesWidth(0, 0);
		int bottom = top + anim.getCollidesHeight(0, 0);
		return new Rect(left, top, right, bottom);
	}

	public void setRect(Rect rect) {
		this.rect = rect;
	}

	// 绘制信息取得
	public void setDrawType(int drawType) {
		this.drawType = drawType;
	}

	public int getDrawType() {
		return drawType;
	}

	public void setImgID(int imgID) {
		this.imgID = imgID;
	}

	public int getImgID() {
		return imgID;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getHeigth() {
		return anim.getFrameHeight();
	}

	public int getWidth() {
		return anim.getFrameWidth();
	}
}
