/*
 * Scrolls a vertical play field in which background strips cut from a level image, platforms,
 * bullets, enemies and props each live in their own manager. logic() ticks every manager, and
 * update(move) shifts them all down by the scroll amount and adds it to the climbed height. Each
 * time the scroll gathered since the last strip passes one strip height, creatNew() adds a strip
 * above the top and a row of platforms whose layout depends on height. Each ordinary platform may
 * carry a prop or, failing that, an enemy. The height counter is static, so all instances share
 * it, and initProperties resets it.
 */
package com.syrovia.yknznh.game.map;

import android.graphics.Bitmap;

import com.syrovia.yknznh.LevelData;
import com.syrovia.yknznh.base.config.gLog;
import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.base.graphics.Graphics;
import com.syrovia.yknznh.game.manager.BlockManager;
import com.syrovia.yknznh.game.manager.ObjectManager;
import com.syrovia.yknznh.game.obj.Block;
import com.syrovia.yknznh.game.obj.Bullet;
import com.syrovia.yknznh.game.obj.Enemy;
import com.syrovia.yknznh.game.obj.Prop;

import java.util.Random;

/**
 * 说明：地图处理类。主要用于建筑块的管理，包括生成和消失
 */
public class Map {
	/**
	 * One background strip is a 200-pixel slice of a level image. 200 is also the scroll distance
	 * that triggers a new strip and platform row.
	 */
	public static final int MAP_BLOCK_W = 480;
	public static final int MAP_BLOCK_H = 200;

	public static final int BUILD_W = 80;
	public static final int BUILD_H = 21;

	public static final int H_DRAWBOARD = 6;
	public static final int H_TH = 5;
	public static int heigth = 0;
	// 随着高度变化,出现一定的事件
	public static final int HERO_DORAEMON = 1;
	public static final int HERO_SUPERMAN = 2;
	public static final int HERO_IRONMAN = 3;
	public static final int HERO_HULK = 4;
	/**
	 * Height thresholds compared with heigth. They pick the prop tier, decide whether one-time
	 * platforms can appear, and choose the platform layout and background in createNewStage.
	 */
	public static final int[] HEIGTH_ARRAY = { 3000, 5000, 10000, 20000 };

	public int screen_h;
	public int screen_w;
	/**
	 * Scroll not yet turned into strips. creatNew subtracts 200 per new strip, which keeps the
	 * newest strip's top at total_move - 400; at the start the top strip sits at -400 with
	 * total_move 0.
	 */
	public int total_move;
	// 建筑块管理器
	BlockManager buildBlockManager = null;
	// 地图块管理器
	BlockManager mapBlockManager = null;
	// 子弹管理器
	private ObjectManager bulletManager = null;
	// 敌人管理器
	private ObjectManager enemyManager = null;
	// 道具管理器
	private ObjectManager proManager = null;
	// 随机数发生器
	private Random rand = null;
	// 当前地图块与背景ID
	private int curMapBlockId = 0;
	/**
	 * Index into map_bg. It starts as LevelData.curLevel, so that value must be 0 to 2, and
	 * createNewStage raises it as height grows.
	 */
	private int map_id = 0;

	private int tb_type = 0;
	private Bitmap[] map_bg = null;
	private Bitmap b_num_l = null;

	// 构造函数
	public Map() {
		init();
	}

	/**
	 * Backgrounds load before map data because initMapData cuts its strips from map_bg.
	 */
	public void init() {
		initProperties();
		initBg();
		initMapData();
	}

	/**
	 * Rebuilds the managers and the map data but reuses the bitmaps already loaded by init.
	 */
	public void restart() {
		initProperties();
		initMapData();
	}

	// 初始化属性数据
	public void initProperties() {
		buildBlockManager = new BlockManager();
		mapBlockManager = new BlockManager();
		bulletManager = new ObjectManager();
		enemyManager = new ObjectManager();
		proManager = new ObjectManager();
		heigth = 0;
		screen_w = 480;
		screen_h = 800;
		total_move = 0;
		rand = new Random();
		rand.setSeed(System.currentTimeMillis());
		map_id = LevelData.curLevel;
	}

	// 地图背景图片
	public void initBg() {
		this.map_bg = new Bitmap[3];
		String[] names = { "map_1.png", "map_2.png", "map_3.png" };
		for (int i = 0; i < names.length; i++) {
			try {
				// A failed load is only logged and leaves that map_bg entry null.
				this.map_bg[i] = Graphics.loadImage(names[i]);
			} catch (Exception e) {
				gLog.i("map", "initBg");
				e.printStackTrace();
			}
		}
		try {
			this.b_num_l = Graphics.loadImage("g_num_l.png");
		} catch (Exception e) {
			gLog.i("map", "initBg1");
			e.printStackTrace();
		}
	}

	// 初始化地图数据
	/*
	 * 第一种：大建筑块，几乎不动 第二种：一次性台阶 第三种：左右移动的小建筑 第四种：上下移动的小建筑
	 */
	public void initMapData() {
		// 地图背景原始块
		for (int j = -2; j < screen_h / MAP_BLOCK_H; j++) {
			// With screen_h 800 the loop runs j = -2..3, giving six strips from y = -400 to 600,
			// two of them above the screen.
			int y = j * MAP_BLOCK_H;
			int tmp = j;
			// Source rows wrap modulo four, so j = -2 and -1 take rows 2 and 3. The background
			// image must therefore be at least 800 pixels tall.
			if (tmp < 0)
				tmp += 4;
			// 生成一个地图块的图片
			Bitmap bmp = Bitmap.createBitmap(this.map_bg[this.map_id], 0, tmp
					* MAP_BLOCK_H, screen_w, MAP_BLOCK_H);
			Block block = new Block(0, y, bmp);
			this.mapBlockManager.add(block);
		}

		// The strip above the one at -400 (row 2) continues the cycle with row 1, and creatNew
		// then counts down 0, 3, 2 and so on.
		curMapBlockId = 1;
		// 初始平台
		for (int i = -2; i < (screen_h / MAP_BLOCK_H); i++) {
			for (int j = 0; j < 4; j++) {
				int float_y = rand.nextInt(10);
				int x = rand.nextInt(300) + 50;
				// Four platforms per strip band, 40 pixels apart plus 0-9 jitter, with x in
				// 50..349. For example, i = 0, j = 1 gives y between 60 and 69.
				int y = i * MAP_BLOCK_H + 20 + j * 40 + float_y;
				createOneNew(x, y, true);
			}
		}
	}

	// 主逻辑处理
	public void logic() {
		buildBlockManager.logic();
		mapBlockManager.logic();
		bulletManager.logic();
		enemyManager.logic();
		proManager.logic();
	}

	// 前景地图移动
	public boolean update(int move) {
		// A zero move changes nothing and returns false. Otherwise every layer shifts by the same
		// amount, so their positions relative to each other stay fixed.
		if (move == 0) {
			return false;
		}
		total_move += move;
		heigth += move;

		mapBlockManager.moveDown(move);
		buildBlockManager.moveDown(move);
		bulletManager.moveDown(move);
		enemyManager.moveDown(move);
		proManager.moveDown(move);

		creatNew();
		return true;
	}

	// 生成新的建筑块
	public void creatNew() {
		// At most one strip is added per call. For example, total_move 205 places the strip at y =
		// -395, directly above the previous top strip now at -195, and leaves 5. A larger
		// remainder is handled on later calls.
		if (this.total_move > MAP_BLOCK_H) {
			// 地图背景原始块
			for (int i = 0; i < screen_w / MAP_BLOCK_W; i++) {
				for (int j = 0; j < 1; j++) {
					int x = i * MAP_BLOCK_W;
					int y = total_move - 600 + j * MAP_BLOCK_H;
					// 生成一个地图块的图片
					Bitmap bmp = Bitmap.createBitmap(this.map_bg[this.map_id],
							0, curMapBlockId * MAP_BLOCK_H, screen_w,
							MAP_BLOCK_H);
					Block block = new Block(x, y, bmp);
					this.mapBlockManager.add(block);
					curMapBlockId--;
					if (curMapBlockId < 0)
						curMapBlockId = 3;
				}
			}

			// 新的平台
			createNewStage();

			total_move -= MAP_BLOCK_H;
		}
	}

	// 创建道具
	public Prop createOneProp(int x, int y) {
		Prop prop = null;
		// Only one call in four yields a prop, and the height tier then picks its kind. Heights up
		// to 5000 both give kind 1; for example, heigth 12000 gives kind 3.
		if (getRate(1, 4)) {
			if (heigth > HEIGTH_ARRAY[3]) {
				prop = Prop.createOneProp_4(x, y);
			} else if (heigth > HEIGTH_ARRAY[2]) {
				prop = Prop.createOneProp_3(x, y);
			} else if (heigth > HEIGTH_ARRAY[1]) {
				prop = Prop.createOneProp_2(x, y);
			} else if (heigth > HEIGTH_ARRAY[0]) {
				prop = Prop.createOneProp_1(x, y);
			} else {
				prop = Prop.createOneProp_1(x, y);
			}
		}
		return prop;
	}

	// 创建敌人
	public Enemy createOneEnemy(int x, int y) {
		Enemy enemy = null;
		// Any height above 5000 is also above 800, so enemies can appear once heigth passes 800.
		// After that, one call in fifteen makes one, with an event id 0..3 from a fresh Random.
		if ((heigth > HEIGTH_ARRAY[1]) || heigth > 800) {
			if (getRate(1, 15)) {
				enemy = new Enemy(x, y, new Random().nextInt(4));
			}
		}
		return enemy;
	}

	/**
	 * 创建一个新的块
	 */
	public void createOneNew(int x, int y, boolean copy) {
		Block block = null;
		// Above 3000, one platform in four is the one-time kind; below, all are normal.
		if (heigth > HEIGTH_ARRAY[0]) {
			if (getRate(1, 4)) {
				block = new Block(x, y, Block.BLOCK_BUILD_ONCE);
			} else {
				block = new Block(x, y, Block.BLOCK_BUILD_NORMAL);
			}
		} else {
			block = new Block(x, y, Block.BLOCK_BUILD_NORMAL);
		}
		this.buildBlockManager.add(block);
		gLog.i("Map", "新支点：x" + "-" + x + "y" + "-" + y);

		// The prop or enemy sits one platform height above the platform's y. A prop wins, and an
		// enemy is tried only when no prop was made. Above 800, about 1/4 of platforms get a prop
		// and 3/4 × 1/15 = 1/20 get an enemy.
		y = y - block.getHeigth();
		Prop pro = createOneProp(x, y);
		if (pro == null) {
			Enemy enemy = createOneEnemy(x, y);
			if (enemy != null) {
				this.enemyManager.add(enemy);
			}
		} else {
			this.proManager.add(pro);
		}
	}

	/**
	 * 根据高度生成新的平台
	 */
	public void createNewStage() {
		// Rows thin out with height: below 3000 they have 3 or 4 platforms, and from 10000 mostly
		// 1. map_id changes after creatNew has already cut this row's strip, so a new background
		// shows from the next strip.
		if (heigth < HEIGTH_ARRAY[0]) {
			if (getRate(1, 4)) {
				createNew_3();
			} else {
				createNew_4();
			}
		} else if (heigth < HEIGTH_ARRAY[1]) {
			// on in second stage
			if (getRate(1, 3)) {
				createNew_2();
			} else {
				createNew_3();
			}
			this.map_id = 1;
			nextTB();
		} else if (heigth < HEIGTH_ARRAY[2]) {
			// on in third stage
			if (getRate(1, 3)) {
				createNew_1();
			} else {
				createNew_2();
			}
			this.map_id = 2;
			nextTB();
		} else {
			// on in fourth stage
			if (getRate(1, 4)) {
				createNew_2();
			} else {
				createNew_1();
			}
			this.map_id = 2;
			nextTB();
		}
	}

	public void nextTB() {

	}

	/**
	 * 生成第4种类型数据
	 */
	public void createNew_4() {
		// Offsets 20, 70, 120 and 170 plus 0-4 jitter keep all four platforms inside the 200-pixel
		// band that starts at total_move - 600.
		for (int i = 0; i < 4; i++) {
			int float_y = rand.nextInt(5);
			int x = rand.nextInt(300) + 50;
			int y = total_move - 600 + 20 + i * 50 + float_y;
			createOneNew(x, y, true);
		}
	}

	/**
	 * 生成第3种类型数据
	 */
	public void createNew_3() {
		// Offsets 20, 80 and 140 plus 0-19 jitter, so the lowest platform lands at most 159 into
		// the band.
		for (int i = 0; i < 3; i++) {
			int float_y = rand.nextInt(20);
			int x = rand.nextInt(300) + 50;
			int y = total_move - 600 + 20 + i * 60 + float_y;
			createOneNew(x, y, true);
		}
	}

	/**
	 * 生成第2种类型数据
	 */
	public void createNew_2() {
		// Offsets 20 and 150 plus 0-29 jitter, leaving a wide gap between the two platforms.
		for (int i = 0; i < 2; i++) {
			int float_y = rand.nextInt(30);
			int x = rand.nextInt(300) + 50;
			int y = total_move - 600 + 20 + i * 130 + float_y;
			createOneNew(x, y, true);
		}
	}

	/**
	 * 生成第1种类型数据
	 */
	public void createNew_1() {
		int float_y = rand.nextInt(10);
		int x = rand.nextInt(300) + 50;
		int y = total_move - 600 + 100 + float_y;

		// The chances are 1/4 for a vertical mover, 3/4 × 1/4 = 3/16 for a horizontal one, and
		// 9/16 for a platform made by createOneNew. Moving platforms are added directly, so they
		// never carry a prop or enemy.
		if (getRate(1, 4)) {
			Block block = new Block(x, y, Block.BLOCK_BUILD_MOVE_V);
			this.buildBlockManager.add(block);
		} else {
			if (getRate(1, 4)) {
				Block block = new Block(x, y, Block.BLOCK_BUILD_MOVE_H);
				this.buildBlockManager.add(block);
			} else {
				createOneNew(x, y, true);
			}
		}
	}

	/**
	 * 创建一枚子弹
	 * 
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 */
	public void createOneBullet(int x, int y, int dx, int dy) {
		Bullet bullet;
		// A target below the start (larger y) is replaced by an end point with dx equal to x. That
		// makes Bullet's slope zero, so the bullet flies straight up; otherwise it follows the
		// line toward (dx, dy) while rising 30 pixels per tick.
		if (dy > y) {
			bullet = new Bullet(0, x, y, x, x + 100);
			this.bulletManager.add(bullet);
		} else {
			bullet = new Bullet(0, x, y, dx, dy);
			this.bulletManager.add(bullet);
		}
	}

	public void drawSelf(GameCanvas gCanvas) {
		// The order sets the layering: background strips first, then platforms and bullets, then
		// enemies and props on top.
		drawBg(gCanvas);
		drawBuild(gCanvas);
		drawObjs(gCanvas);
	}

	public void drawRecord(GameCanvas gCanvas) {
		// Shows the climbed height with the digit bitmap at (30, 10).
		Graphics.drawNumByBmp(gCanvas.getCanvas(), b_num_l, heigth, 30, 10);
	}

	public static void drawNum(GameCanvas gCanvas, String anim_name, int num,
			int x, int y, int w) {
	}

	public void drawBg(GameCanvas gCanvas) {
		mapBlockManager.drawSelf(gCanvas);
	}

	public void drawBuild(GameCanvas gCanvas) {
		buildBlockManager.drawSelf(gCanvas);
		bulletManager.drawSelf(gCanvas);
	}

	public void drawObjs(GameCanvas gCanvas) {
		enemyManager.drawSelf(gCanvas);
		proManager.drawSelf(gCanvas);
	}

	// 根据权重获取一个随机值
	public boolean getRate(int rate, int max) {
		// Returns true with probability rate/max, since nextInt(max) yields 0..max-1. For example,
		// getRate(1, 4) is true only for 0, one time in four; max must be positive.
		int r = rand.nextInt(max);
		if (r < rate) {
			return true;
		} else {
			return false;
		}
	}

	// get and set
	public BlockManager getBuildBlockManager() {
		return buildBlockManager;
	}

	public void setBuildBlockManager(BlockManager buildBlockManager) {
		this.buildBlockManager = buildBlockManager;
	}

	public ObjectManager getBulletManager() {
		return bulletManager;
	}

	public void setBulletManager(ObjectManager bulletManager) {
		this.bulletManager = bulletManager;
	}

	public ObjectManager getEnemyManager() {
		return enemyManager;
	}

	public void setEnemyManager(ObjectManager enemyManager) {
		this.enemyManager = enemyManager;
	}

	public ObjectManager getProManager() {
		return proManager;
	}

	public void setProManager(ObjectManager proManager) {
		this.proManager = proManager;
	}

}
