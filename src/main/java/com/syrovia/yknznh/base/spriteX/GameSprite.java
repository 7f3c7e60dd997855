/*
 * A positioned sprite that forwards position, action and frame changes to its AnimationData and
 * keeps its own current and previous position. Each move and setPostion first saves the current
 * position as previous, so moveWithBlock can roll back to it when checkBlock reports a block. draw
 * points a Graphics wrapper shared by all sprites at the given canvas, advances the animation and
 * paints it.
 */
package com.syrovia.yknznh.base.spriteX;

import android.graphics.Canvas;

public class GameSprite {
	AnimationData aniData;
	int spriteAction = 0;
	int spriteSequenceIndex = 0;
	int tiledWidth;
	int tiledHeigt;
	int mapTiledWidth;
	int mapTiledHeight;

	int curSpriteX;
	int curSpriteY;
	int preSpriteX;
	int preSpriteY;

	/**
	 * Shared by every instance, so draw must set its canvas before each paint.
	 */
	private static Graphics g = new Graphics();

	public void setPostion(int x, int y) {
		this.preSpriteX = this.curSpriteX;
		this.preSpriteY = this.curSpriteY;
		curSpriteX = x;
		curSpriteY = y;
		aniData.setPosition(x, y);
	}

	public void moveWithNoBlock(int dx, int dy) {
		this.preSpriteX = this.curSpriteX;
		this.preSpriteY = this.curSpriteY;
		curSpriteX += dx;
		curSpriteY += dy;
		aniData.move(dx, dy);
	}

	/**
	 * A zero dx counts as leftward and a zero dy as upward, so direction always carries one bit
	 * for each axis.
	 */
	public void moveWithBlock(int dx, int dy) {
		int direction = 0;
		this.preSpriteX = this.curSpriteX;
		this.preSpriteY = this.curSpriteY;
		curSpriteX += dx;
		curSpriteY += dy;

		if (dx > 0) {
			direction = BLOCK_RIGHT;
		} else {
			direction = BLOCK_LEFT;
		}

		if (dy > 0) {
			direction |= BLOCK_BOTTOM;
		} else {
			direction |= BLOCK_TOP;
		}

		int[][] blockData = null;

		// On a block the position returns to the saved one and aniData is not moved, so the two
		// stay in step.
		if (checkBlock(curSpriteX, curSpriteY, direction, blockData)) {
			curSpriteX = preSpriteX;
			this.curSpriteY = preSpriteY;
		} else {
			aniData.move(dx, dy);
		}
	}

	public void setAction(int act) {
		spriteAction = act;
		aniData.setAction(spriteAction);
	}

	public void setFrame(int frameId) {
		spriteSequenceIndex = frameId;
		aniData.setFrame(spriteSequenceIndex);
	}

	public int getAction() {
		return spriteAction;
	}

	public int getSequenceIndex() {
		return spriteSequenceIndex;
	}

	public void nextFrame() {
		aniData.nextFrame();
	}

	public void preFrame() {
		aniData.prevFrame();
	}

	public GameSprite(int x, int y, AnimationData aniData) {
		this.curSpriteX = x;
		this.preSpriteX = x;
		this.curSpriteY = y;
		this.preSpriteY = y;

		this.aniData = aniData;
		aniData.setPosition(x, y);
	}

	private static final int BLOCK_TOP = 0x01;

	private static final int BLOCK_RIGHT = 0x02;

	private static final int BLOCK_BOTTOM = 0x04;

	private static final int BLOCK_LEFT = 0x08;

	private static final int BLOCK_MASK = 0x0F;

	private static final int BLOCK_NONE = 0x00;

	// Blocked when the neighbouring tile is off the map or marked 1
	public boolean checkBlock(int x, int y, int direction, int[][] blockData) {
		boolean blockX = false;
		boolean blockY = false;

		// Tile index by integer division: x = 70 with 32-pixel tiles is column 2. Tile sizes must
		// be non-zero before this runs.
		int tiled_x = x / tiledWidth;
		int tiled_y = y / tiledHeigt;

		// The direction holds both a vertical and a horizontal bit; each switch reads its own axis.
		switch (direction & (BLOCK_TOP | BLOCK_BOTTOM)) {
		case BLOCK_TOP:
			if (tiled_y - 1 < 0 || blockData[tiled_x][tiled_y - 1] == 1) {
				blockY = true;
			}
			break;

		case BLOCK_BOTTOM:
			if (tiled_y + 1 >= this.mapTiledHeight
					|| blockData[tiled_x][tiled_y + 1] == 1) {
				blockY = true;
			}
			break;
		}

		switch (direction & (BLOCK_LEFT | BLOCK_RIGHT)) {
		case BLOCK_LEFT:
			if (tiled_x - 1 < 0 || blockData[tiled_x - 1][tiled_y] == 1) {
				blockX = true;
			}
			break;

		case BLOCK_RIGHT:
			if (tiled_x + 1 >= this.mapTiledWidth
					|| blockData[tiled_x + 1][tiled_y] == 1) {
				blockX = true;
			}
			break;

		}
		// Reports a block only when both the horizontal and the vertical neighbour are blocked.
		return (blockX && blockY);
	}

	public void draw(Canvas canvas) {

		g.setGraphics(canvas);

		aniData.update();
		aniData.paint(g);

	}

}
