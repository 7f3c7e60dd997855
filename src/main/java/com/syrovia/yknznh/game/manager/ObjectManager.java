/*
 * Keeps a list of gObjects and moves, updates and draws each one. logic runs each object's own
 * logic first, then removes the object if it is no longer alive or its y exceeds 1000.
 */
package com.syrovia.yknznh.game.manager;

import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.game.obj.gObject;

import java.util.ArrayList;

public class ObjectManager {

	private ArrayList<gObject> objlst = null;

	public ObjectManager() {
		objlst = new ArrayList<gObject>();
	}

	public void add(gObject obj) {
		objlst.add(obj);
	}

	public void remove(int index) {
		objlst.remove(index);
	}

	public gObject get(int index) {
		return objlst.get(index);
	}

	public int size() {
		return objlst.size();
	}

	public void moveDown(int move) {
		int size = objlst.size();
		for (int i = 0; i < size; i++) {
			objlst.get(i).moveDown(move);
		}
	}

	public void logic() {
		for (int i = 0; i < objlst.size(); i++) {
			objlst.get(i).logic();
			if (!(objlst.get(i).isAlive()) || objlst.get(i).y > 1000) {
				objlst.remove(i);
				// Stepping back one index revisits the element that moved into slot i; without it,
				// that element would miss its logic this frame.
				i--;
			}
		}
	}

	public void drawSelf(GameCanvas gCanvas) {
		int size = objlst.size();
		for (int i = 0; i < size; i++) {
			objlst.get(i).drawSelf(gCanvas);
		}
	}
}
