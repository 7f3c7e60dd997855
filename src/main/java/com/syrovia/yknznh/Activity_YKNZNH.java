/*
 * Hosts the whole game in one full-screen activity whose content is swapped by static methods, so
 * any thread can change screens by posting a state code through sendMsgId. onCreate must run
 * first: it sets the static activity, sound and handler that every static method relies on, then
 * posts the logo. A run lives between newGame, which builds a GameView and starts music if it is
 * on, and toMainMenu, which stops that view before replacing it. Back on the run, About, Help and
 * High screens leads to the main menu through the same posted message.
 */
package com.syrovia.yknznh;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.syrovia.pay.BuyListener;
import com.syrovia.pay.PayJava;
import com.syrovia.yknznh.base.graphics.Graphics;
import com.syrovia.yknznh.game.dialog.FailDialog;
import com.syrovia.yknznh.game.dialog.PauseDialog;
import com.syrovia.yknznh.game.score.Score;
import com.syrovia.yknznh.game.view.About;
import com.syrovia.yknznh.game.view.Help;
import com.syrovia.yknznh.game.view.High;
import com.syrovia.yknznh.game.view.MainMenu;
import com.syrovia.yknznh.gamesys.SoundSystem.Sound;

/**
 * The game's activity: UIHandler turns the state codes sent with sendMsgId into the screen
 * changes below.
 */
public class Activity_YKNZNH extends Activity
{
    /**
     * Set in onCreate; every screen and dialog below is built on it, so none of these methods may
     * run before onCreate.
     */
    public static Activity_YKNZNH activity = null;
    
    public static Sound sound = null;
    
    public static int canvasWidth;
    
    public static int canvasHeight;
    
    /**
     * Set in onCreate; sendMsgId uses it unchecked, so it must be set before any message is sent.
     */
    private static Handler handler = null;
    
    /**
     * The current run's view, or null when no run is shown; toMainMenu uses null to tell whether a
     * drawing thread needs stopping.
     */
    static GameView gameView = null;
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        // The window feature must be requested before any content is set; here all content comes
        // later, from the posted message.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Graphics.init(this);
        canvasWidth = getResources().getDisplayMetrics().widthPixels;
        canvasHeight = getResources().getDisplayMetrics().heightPixels;
        sound = new Sound(this);
        handler = UIHandler.getHandle();
        // The first screen is posted, not set, so it appears only once the message is handled
        // after onCreate returns.
        sendMsgId(UIHandler.GST_LOGO);
    }
    
    /**
     * Called from the main thread and from drawing threads; the Handler runs it on the main thread.
     */
    public static void sendMsgId(int id)
    {
        // obtainMessage takes a Message bound to this handler; only arg1 carries the state code.
        Message msg = handler.obtainMessage();
        msg.arg1 = id;
        handler.sendMessage(msg);
    }
    
    public static void toLogo()
    {
        activity.setContentView(new Logo(activity));
    }
    
    public static void toMainMenu()
    {
        if (gameView != null)
        {
            // stop joins the drawing thread and drops the tilt listener, so the old run no longer
            // steps or draws once the menu replaces it.
            gameView.stop();
            gameView = null;
        }
        activity.setContentView(new MainMenu(activity).getView());
    }
    
    public static void newGame()
    {
        // Each game gets a fresh view, which starts its own thread and a new GameView.gameRun.
        gameView = new GameView(activity);
        activity.setContentView(gameView);
        if (sound.isMusicon())
        {
            sound.playBackMusic();
        }
    }
    
    public static void toAbout()
    {
        activity.setContentView(new About(activity).getView());
    }
    
    public static void toHelp()
    {
        activity.setContentView(new Help(activity).getView());
    }
    
    public static void toHigh()
    {
        // Reading first lets High show the saved scores even when the ones in memory were cleared.
        Score.readGame();
        activity.setContentView(new High(activity).getView());
    }
    
    public static void showFail()
    {
        new FailDialog(activity, R.style.dialog).showDialog();
    }
    
    public static void ShowPause()
    {
        new PauseDialog(activity, R.style.dialog).showDialog();
    }
    
    public static void pay4Game()
    {
        // Only a successful answer changes anything, setting the paid flag; a failed answer leaves
        // it as it was.
        PayJava.showDialog(activity, 0, new BuyListener()
        {
            @Override
            public void sucees(int payId)
            {
                Score.setPay(true);
            }
            
            @Override
            public void fail(int payId)
            {
            }
        });
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back on the About, Help and High screens, and during a run, returns to the main menu.
        if (keyCode == KeyEvent.KEYCODE_BACK
            && (UIHandler.ui_state == UIHandler.GST_RUN || UIHandler.ui_state == UIHandler.GST_ABOUT || UIHandler.ui_state == UIHandler.GST_HELP || UIHandler.ui_state == UIHandler.GST_HIGH))
        {
            sendMsgId(UIHandler.GST_MAINMENU);
            // Consuming the key keeps the default Back handling from closing the activity; on
            // other screens that default handling still applies.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
