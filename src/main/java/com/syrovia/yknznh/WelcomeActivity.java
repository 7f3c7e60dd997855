/*
 * Splash screen that shows a full-screen layout for three seconds before handing over to
 * Activity_YKNZNH. A background thread sleeps, launches the main activity, and finishes this one,
 * so the splash is not on the back stack. During the wait, a fixed set of keys is consumed.
 */
package com.syrovia.yknznh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class WelcomeActivity extends Activity
{
    private Context context;
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcome_layout);
        new Thread()
        {
            public void run()
            {
                try
                {
                    // If the thread is interrupted during the sleep, the catch only logs it, so
                    // the main activity is never started.
                    sleep(3000);
                    // The captured activity context is used here because this code runs on the
                    // worker thread, not the UI thread.
                    Intent intent = new Intent(context, Activity_YKNZNH.class);
                    startActivity(intent);
                    finish();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the event, so these keys have no effect on the splash. Every
        // other key falls through to the default handling.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_SYM:
            {
                return true;
            }
            default:
            {
                return super.onKeyDown(keyCode, event);
            }
        }
    }
    
    public void onAttachedToWindow()
    {
        // 2004: keyguard window type
        this.getWindow().setType(2004);
        super.onAttachedToWindow();
    }
}
