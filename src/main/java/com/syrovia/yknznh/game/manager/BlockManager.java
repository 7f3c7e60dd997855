/*
 * Keeps the list of Blocks. Each logic call first drops blocks whose y is past 840, then runs
 * logic on the rest. moveDown shifts all blocks by the same amount, and drawSelf or drawRect draws
 * each one. getBlockLst exposes the live list itself, and setBlockLst replaces it.
 */
package com.syrovia.yknznh.game.manager;

import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.game.obj.Block;

import java.util.ArrayList;
import java.util.Iterator;

public class BlockManager {


	private ArrayList<Block> blockLst;

	public BlockManager() {
		blockLst = new ArrayList<Block>();
	}

	public void logic() {
		update();
		int size = blockLst.size();
		for (int i = 0; i < size; i++) {
			blockLst.get(i).logic();
		}

	}

	public void add(Block block) {
		blockLst.add(block);
	}

	public int size() {
		return blockLst.size();
	}

	public void moveDown(int move) {
		int size = blockLst.size();
		for (int i = 0; i < size; i++) {
			blockLst.get(i).moveDown(move);
		}
	}

	public void drawSelf(GameCanvas gCanvas) {
		int size = blockLst.size();
		for (int i = 0; i < size; i++) {
			blockLst.get(i).drawSelf(gCanvas);
		}
	}

	public void drawRect(GameCanvas gCanvas) {

		Iterator<Block> ite = blockLst.iterator();
		while (ite.hasNext()) {
			Block obj = ite.next();
			obj.drawSelf(gCanvas);
		}
	}

	// 不断地遍历集合 查看是不是有对象超过了自动销毁的距离
	public void update() {
		// 判断方块的状态，如果方块超出屏幕，就移除
		for (int i = 0; i < blockLst.size(); i++) {
			// The test is strictly greater, so a block at y=840 stays. The i-- re-checks the
			// element that shifted into slot i after a removal.
			if (blockLst.get(i).y > 840) {
				blockLst.remove(i);
				i--;
			}
		}
	}

	public ArrayList<Block> getBlockLst() {
		return blockLst;
	}

	public void setBlockLst(ArrayList<Block> blockLst) {
		this.blockLst = blockLst;
	}

}
