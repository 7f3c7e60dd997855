package com.syrovia.yknznh;

import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;

import com.syrovia.yknznh.base.graphics.GameCanvas;
import com.syrovia.yknznh.game.map.Map;
import com.syrovia.yknznh.game.obj.Hero;
import com.syrovia.yknznh.gamesys.GUISystem.RunMenu;

/**
 * One run: the map, the hero and the run bar, on the fixed 480x800 layout. GameView steps and
 * draws it; touches, tilt and restart reach it on the main thread, so they lock it as a frame does.
 */
public class GameRun implements SensorEventListener
{
    /**
     * Static, so one flag serves every run; the constructor and restart clear it.
     */
    public static boolean isPause = false;
    
    Map map;
    
    Hero hero;
    
    RunMenu runMenu;
    
    public GameRun()
    {
        map = new Map();
        hero = new Hero();
        runMenu = new RunMenu();
        isPause = false;
    }
    
    /**
     * Not locked itself; the drawing thread calls it inside synchronized (gameRun).
     */
    public void logic()
    {
        if (!isPause)
        {
            map.logic();
            // The hero's step above its highest screen line scrolls the map.
            map.update(hero.logic(map));
        }
    }
    
    public void drawSelf(GameCanvas gCanvas)
    {
        map.drawSelf(gCanvas);
        hero.drawSelf(gCanvas);
        // The height stands on the bar's left, so the bar goes first.
        runMenu.drawSelf(gCanvas);
        map.drawRecord(gCanvas);
    }
    
    /**
     * Locked so a reset never lands in the middle of a frame.
     */
    public synchronized void restart()
    {
        map.restart();
        hero.restart();
        isPause = false;
    }
    
    /**
     * Touches on the run bar go to it; a tap below it makes the hero attack and shoot toward the
     * tap.
     */
    public synchronized void onTouchEvent(MotionEvent event)
    {
        Rect screen_rect = GameView.getScreen_rect();
        // Scales view pixels to the 480x800 layout: on a 320-wide view, x 160 gives 160 * 480 /
        // 320 = 240.
        int x = ((int) (event.getX() * 480)) / screen_rect.width();
        int y = ((int) (event.getY() * 800)) / screen_rect.height();
        if (y < runMenu.layout.h)
        {
            runMenu.onTouchEvent(event);
        }
        else if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            hero.attack();
            // The bullet starts at the hero's horizontal middle.
            map.createOneBullet((int) hero.mHeroScreenPos_x + hero.getWidth() / 2, (int) hero.mHeroScreenPos_y, x, y);
        }
    }
    
    /**
     * The accelerometer's x grows as the phone's left side goes down: the hero steps toward the
     * lower side and faces it, staying on the 480-wide field. A paused run leaves the hero as it is.
     */
    @Override
    public synchronized void onSensorChanged(SensorEvent event)
    {
        if (isPause)
        {
            return;
        }
        // A zero reading leaves the hero where it is.
        if (event.values[0] > 0)
        {
            hero.setFace_dir(Hero.HERO_LEFT);
            // Clamped to the field: from x 2, a step of 2 or more ends at 0.
            hero.mHeroScreenPos_x = Math.max(0, hero.mHeroScreenPos_x - Hero.HERO_STEP);
        }
        else if (event.values[0] < 0)
        {
            hero.setFace_dir(Hero.HERO_RIGHT);
            hero.mHeroScreenPos_x = Math.min(Map.MAP_BLOCK_W - hero.getWidth(), hero.mHeroScreenPos_x + Hero.HERO_STEP);
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
