/*
 * Shows a full-screen splash view: the first asset bitmap is drawn centred on white, and then
 * control passes to the main menu. The constructor loads both asset bitmaps and starts its own
 * drawing thread straight away. That thread redraws about every 80 ms, and paint counts the frames
 * in the static logoTime. Once the count passes 30, the loop stops and a main-menu message goes to
 * Activity_YKNZNH. The surface callbacks are empty, so the loop relies on lockCanvas returning
 * null until a surface exists.
 */
package com.syrovia.yknznh;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;

public class Logo extends SurfaceView implements SurfaceHolder.Callback, Runnable
{
    /**
     * Points at the most recently constructed view.
     */
    public static Logo instance = null;
    
    /**
     * Counts only frames whose canvas was locked. It is static, so it keeps its value across
     * instances, and nothing in this class resets it.
     */
    public static int logoTime = 0;
    
    private SurfaceHolder mSurfaceHolder = null;
    
    public static Resources res = null;
    
    Paint mPaint;
    
    Bitmap firstBitmap;
    
    Bitmap secondBitmap;
    
    boolean isRunning;
    
    int index = 0;
    
    int size = 1024 * 375;
    
    Canvas canvas = null;
    
    Handler handler;
    
    public Logo(Context context)
    {
        super(context);
        instance = this;
        mPaint = new Paint();
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        res = getResources();
        try
        {
            firstBitmap = createImage("logo.png");
            secondBitmap = createImage("logo1.png");
        }
        catch (IOException e)
        {
            System.out.println();
            e.printStackTrace();
        }
        isRunning = true;
        // The thread starts before the surface exists. Until then lockCanvas gives null, so those
        // passes draw nothing and do not advance logoTime.
        new Thread(this).start();
    }
    
    @Override
    public void run()
    {
        while (isRunning)
        {
            // Sets a deadline 80 ms ahead. The yield loop below spins until it passes, which caps
            // drawing at about 12.5 frames per second.
            long millis = System.currentTimeMillis() + 80;
            canvas = mSurfaceHolder.lockCanvas();
            if (canvas != null)
            {
                paint(canvas);
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
            while (millis > System.currentTimeMillis())
            {
                Thread.yield();
            }
        }
    }
    
    public void paint(Canvas c)
    {
        logoTime++;
        // 30 drawn frames at no less than 80 ms each keep the logo up for at least about 2.4 s. On
        // the 31st call the loop flag is cleared and the menu message is sent. That canvas is
        // still posted, but nothing new is drawn on it.
        if (logoTime > 30)
        {
            isRunning = false;
            Activity_YKNZNH.sendMsgId(UIHandler.GST_MAINMENU);
        }
        else
        {
            c.drawColor(Color.WHITE);
            // The halves are computed in integer division before widening, so a width of 101 gives
            // 50.0, not 50.5.
            float wi = firstBitmap.getWidth() / 2;
            float hi = firstBitmap.getHeight() / 2;
            c.drawBitmap(firstBitmap, Activity_YKNZNH.canvasWidth / 2 - wi, Activity_YKNZNH.canvasHeight / 2 - hi, null);
        }
    }
    
    public Bitmap createImage(String path) throws IOException
    {
        InputStream is = this.getInputStream(path);
        if (is == null)
        {
            throw new IOException("for " + path);
        }
        Bitmap img = BitmapFactory.decodeStream(is);
        is.close();
        return img;
    }
    
    public InputStream getInputStream(String path) throws IOException
    {
        return res.getAssets().open(path);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        
    }
}
