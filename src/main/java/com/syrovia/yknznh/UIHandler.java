/*
 * Turns screen-state codes into calls on Activity_YKNZNH's static transition methods. Callers post
 * a Message whose arg1 holds one of the GST_ constants, and the returned Handler runs the matching
 * transition on the thread it was created on. ui_state records the last code received so other
 * code can read the current screen.
 */
package com.syrovia.yknznh;

import android.os.Handler;
import android.os.Message;

public class UIHandler
{
    
    /**
     * Each constant is a value of Message.arg1, which the handler's switch reads.
     */
    public static final int GST_MAINMENU = 0;
    
    public static final int GST_RUN = 1;
    
    public static final int GST_ABOUT = 2;
    
    public static final int GST_HIGH = 3;
    
    public static final int GST_R_FAIL = 4;
    
    public static final int GST_R_PAUSE = 5;
    
    public static final int GST_LOGO = 6;
    
    public static final int GST_HELP = 7;
    
    public static final int GST_PAY = 8;
    
    /**
     * Shared static, written only on the handler's thread before dispatch. It holds the last arg1
     * even when no case matched it.
     */
    public static int ui_state = 0;
    
    public static Handler getHandle()
    {
        // The no-argument Handler binds to the calling thread's Looper. getHandle must therefore
        // run on a thread that has one, such as the UI thread, or construction throws. Each call
        // builds a separate handler.
        Handler handler = new Handler()
        {
            
            @Override
            public void handleMessage(Message msg)
            {
                // Assigned before the switch, so an unknown code still changes ui_state even
                // though the default branch does nothing.
                ui_state = msg.arg1;
                switch (msg.arg1)
                {
                    case GST_MAINMENU:
                    {
                        // Background music is paused before the menu is shown.
                        Activity_YKNZNH.sound.pauseBackMusic();
                        Activity_YKNZNH.toMainMenu();
                    }
                        break;
                    case GST_RUN:
                    {
                        Activity_YKNZNH.newGame();
                    }
                        break;
                    case GST_ABOUT:
                    {
                        Activity_YKNZNH.toAbout();
                    }
                        break;
                    case GST_HIGH:
                    {
                        Activity_YKNZNH.toHigh();
                    }
                        break;
                    case GST_R_FAIL:
                    {
                        Activity_YKNZNH.showFail();
                    }
                        break;
                    case GST_R_PAUSE:
                    {
                        Activity_YKNZNH.ShowPause();
                    }
                        break;
                    case GST_LOGO:
                    {
                        Activity_YKNZNH.toLogo();
                    }
                        break;
                    case GST_HELP:
                    {
                        Activity_YKNZNH.toHelp();
                    }
                        break;
                    case GST_PAY:
                    {
                        Activity_YKNZNH.pay4Game();
                    }
                        break;
                    default:
                        break;
                }
            }
        };
        return handler;
    }
}
