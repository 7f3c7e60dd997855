package com.syrovia.yknznh.base.spriteX;

import java.util.ArrayList;

/**
 * A sprite: actions of frames cut from one image. The .sprite file holds one line a frame,
 * "action x y w h cx cy cw ch": the frame's region of the image, then its collision box inside
 * the frame. The position (x, y) is the frame's bottom-left corner.
 */
public class AnimationData {
	/**
	 * Indexed [action][frame]; each frame holds x, y, w, h, cx, cy, cw, ch from its file line.
	 */
	private short[][][] frames;
	private Image image;
	private int action = 0;
	private int frame = 0;
	private int x, y;
	private int delay = 0;
	private long lastTime = 0;
	private boolean visible = true;
	public boolean isLoop = true;

	public AnimationData(String spxName, String imageName) {
		android.content.Context context = com.syrovia.yknznh.base.graphics.Graphics.context;
		image = ImageFactory.createImage(imageName, context);
		// trim drops a trailing newline; a blank line inside the file fails in parseInt.
		String[] lines = new String(FileOperate.AssetreadFile(Constants.ANIMATIONPATH + spxName, context)).trim().split("\n");
		ArrayList<ArrayList<short[]>> actions = new ArrayList<ArrayList<short[]>>();
		for (String line : lines) {
			String[] v = line.trim().split("\\s+");
			// Actions need not be listed in order; a skipped number gets an empty action.
			int a = Integer.parseInt(v[0]);
			while (actions.size() <= a) {
				actions.add(new ArrayList<short[]>());
			}
			short[] f = new short[8];
			// A line needs at least nine fields; more are ignored. Each value must fit a short.
			for (int i = 0; i < 8; i++) {
				f[i] = Short.parseShort(v[i + 1]);
			}
			actions.get(a).add(f);
		}
		frames = new short[actions.size()][][];
		for (int a = 0; a < frames.length; a++) {
			frames[a] = actions.get(a).toArray(new short[0][]);
		}
	}

	/**
	 * Shares the template's frames and image; action, frame, position and timing are its own.
	 */
	public AnimationData(AnimationData spx) {
		// Frames and image are shared, not copied; lastTime starts at 0, so the copy steps on its
		// first update.
		frames = spx.frames;
		image = spx.image;
		action = spx.action;
		frame = spx.frame;
		x = spx.x;
		y = spx.y;
		delay = spx.delay;
		visible = spx.visible;
		isLoop = spx.isLoop;
	}

	/**
	 * Any action change restarts at frame 0.
	 */
	public void setAction(int a) {
		action = a;
		frame = 0;
	}

	public void setFrame(int f) {
		frame = f;
	}

	/**
	 * At the last frame it wraps to the first while isLoop is on, else it stays.
	 */
	public void nextFrame() {
		if (frame < frames[action].length - 1) {
			frame++;
		} else if (isLoop) {
			frame = 0;
		}
	}

	public void prevFrame() {
		if (frame > 0) {
			frame--;
		} else if (isLoop) {
			frame = frames[action].length - 1;
		}
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void move(int dx, int dy) {
		x += dx;
		y += dy;
	}

	public int getY() {
		return y;
	}

	public void setDelay(int ms) {
		delay = ms;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	/**
	 * Steps to the next frame once delay ms have passed since the last step.
	 */
	public void update() {
		long now = System.currentTimeMillis();
		// With delay 0 every call steps.
		if (now - lastTime >= delay) {
			lastTime = now;
			nextFrame();
		}
	}

	/**
	 * Plays from frame 0 and stops on the last frame.
	 */
	public void runOneTime() {
		frame = 0;
		isLoop = false;
	}

	public void runLoop() {
		isLoop = true;
	}

	public void paint(Graphics g) {
		if (visible) {
			short[] f = frames[action][frame];
			g.drawRegion(image, f[0], f[1], f[2], f[3], Graphics.TRANS_NONE, x, y, Graphics.LEFT | Graphics.BOTTOM);
		}
	}

	public int getFrameWidth() {
		return frames[action][frame][2];
	}

	public int getFrameHeight() {
		return frames[action][frame][3];
	}

	public int getCollidesX(int a, int f) {
		return x + frames[a][f][4];
	}

	public int getCollidesY(int a, int f) {
		// The frame's top plus cy: y 300, height 60, cy 10 gives 250.
		return y - frames[a][f][3] + frames[a][f][5];
	}

	public int getCollidesWidth(int a, int f) {
		return frames[a][f][6];
	}

	public int getCollidesHeight(int a, int f) {
		return frames[a][f][7];
	}

	/**
	 * The current frame's collision box as {left, top, right, bottom}.
	 */
	private short[] collidesRect() {
		int left = getCollidesX(action, frame);
		int top = getCollidesY(action, frame);
		// Values past the short range wrap.
		return new short[] { (short) left, (short) top, (short) (left + getCollidesWidth(action, frame)),
				(short) (top + getCollidesHeight(action, frame)) };
	}

	public boolean collidesWith(AnimationData other) {
		return GameTools.isIntersecting(collidesRect(), other.collidesRect());
	}

	/**
	 * Here (x, y) is the top-left corner, not the bottom-left.
	 */
	public boolean collidesWith(int x, int y, int w, int h) {
		return GameTools.isIntersecting(collidesRect(), new short[] { (short) x, (short) y, (short) (x + w), (short) (y + h) });
	}
}
