/*
 * Runs one game on its own thread: the constructor makes a new GameRun, registers it for
 * accelerometer events and starts a loop that steps and draws it about every 50 ms until stop.
 * Each frame locks gameRun, and GameRun's touch, tilt and restart methods are synchronized on it
 * too, so they never interleave with a frame. The static screen_rect, set on size changes, lets
 * GameRun map touches back to the 480x800 layout.
 */
package com.syrovia.yknznh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.syrovia.yknznh.base.graphics.GameCanvas;

/**
 * The run's view: steps and draws the GameRun on its own thread, scaling the fixed 480x800
 * layout to the surface.
 */
public class GameView extends SurfaceView implements Runnable
{
    /**
     * Replaced by each new view and, being static, kept after that view stops.
     */
    public static GameRun gameRun = null;
    
    /**
     * Shared by every view and zero-sized until the first onSizeChanged.
     */
    private static Rect screen_rect = new Rect();
    
    private SurfaceHolder mSurfaceHolder = null;
    
    private SensorManager sensorManager;
    
    private GameCanvas gCanvas = new GameCanvas();
    
    private Thread thread;
    
    /**
     * The loop checks it once per frame, so after stop at most the current frame finishes.
     */
    boolean isRunning;
    
    public GameView(Context context)
    {
        super(context);
        mSurfaceHolder = getHolder();
        gameRun = new GameRun();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(gameRun, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        isRunning = true;
        // The thread starts before the view has a surface; until then lockCanvas returns null and
        // frames only step the logic.
        thread = new Thread(this);
        thread.start();
    }
    
    public static Rect getScreen_rect()
    {
        return screen_rect;
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        screen_rect.set(0, 0, w, h);
    }
    
    @Override
    public void run()
    {
        while (isRunning)
        {
            // One frame each 50 ms at most: logic, then drawing while the surface gives a canvas.
            long millis = System.currentTimeMillis() + 50;
            synchronized (gameRun)
            {
                gameRun.logic();
                Canvas canvas = mSurfaceHolder.lockCanvas();
                if (canvas != null)
                {
                    // A 1080x1920 surface gives factors 2.25 and 2.4, so layout point (480, 800)
                    // lands at its bottom-right corner.
                    canvas.scale(canvas.getWidth() / 480f, canvas.getHeight() / 800f);
                    gCanvas.setGraphics(canvas);
                    gameRun.drawSelf(gCanvas);
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // A frame that took 20 ms sleeps the remaining 30; one that took over 50 ms starts the
            // next at once.
            long wait = millis - System.currentTimeMillis();
            if (wait > 0)
            {
                try
                {
                    Thread.sleep(wait);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Ends the drawing thread and the tilt control; the main menu calls it when it replaces the
     * run.
     */
    void stop()
    {
        isRunning = false;
        sensorManager.unregisterListener(gameRun);
        try
        {
            // Blocks the caller until the loop ends, so once stop returns this view steps and
            // draws nothing more.
            thread.join();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning true keeps the move and up events that follow a down coming to this view.
        gameRun.onTouchEvent(event);
        return true;
    }
}
