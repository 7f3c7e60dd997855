/*
 * Plays short effects through a SoundPool and looping background music through a single static
 * MediaPlayer shared by all instances. The constructor loads the two effects keyed by S_JUMP and
 * S_PROP. playSound scales each effect by the music stream's current volume and skips it when
 * soundon is false. musicon is only a flag, and the caller must start or pause the music to match
 * it.
 */
package com.syrovia.yknznh.gamesys.SoundSystem;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.syrovia.yknznh.Activity_YKNZNH;
import com.syrovia.yknznh.R;

import java.io.IOException;
import java.util.HashMap;

//声音类

public class Sound {
	// 声音文件编号
	public static final int SOUND_MENU = 0; // 主菜单音乐
	public static final int SOUND_GAMERUN = 1; // 玩的时候的音乐
	public static final int SOUND_WIN = 2; // 胜利音乐
	public static final int SOUND_FAIL = 3; // 失败音乐

	// 音效
	public static final int S_JUMP = 0; // 跳
	public static final int S_PROP = 1; // 获得道具
	private Activity activity;

	public static boolean isMenuOn = false;
	public static boolean isGameOn = false;
	// 播放音乐用
	private static MediaPlayer mediaPlayer = null;
	private boolean musicon = true;
	private boolean soundon = true;

	private SoundPool soundPool;
	/**
	 * This maps effect ids to the sample ids returned by SoundPool.load. Loading is asynchronous,
	 * so an effect played right after construction may not be ready yet.
	 */
	private HashMap<Integer, Integer> soundPoolMap;

	/**
	 * Indexed by effect id, each slot holds the stream id from the last play of that effect.
	 */
	private int[] streamId = new int[20];

	public Sound(Activity activity) {
		this.activity = activity;
		initSound();
	}

	public void initSound() {
		soundPool = null;
		soundPoolMap = null;
		// At most four effect streams play at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		soundPoolMap.put(S_JUMP, soundPool.load(activity, R.raw.effect, 1));
		soundPoolMap.put(S_PROP, soundPool.load(activity, R.raw.man, 1));
	}

	public static void stopSound() {
		if (mediaPlayer != null)
			mediaPlayer.stop();
	}

	public static void pauseSound() {
		if (mediaPlayer != null)
			mediaPlayer.pause();
	}

	public static void resumeSound() {
		if (mediaPlayer != null)
			mediaPlayer.start();
	}

	public void playSound(int sound, boolean isLoop) {
		if (soundon) {
			AudioManager mgr = (AudioManager) activity
					.getSystemService(Context.AUDIO_SERVICE);
			float streamVolumeCurrent = mgr
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = mgr
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// For example, a current volume of 6 out of a maximum of 15 gives 0.4 on both
			// channels.
			float volume = streamVolumeCurrent / streamVolumeMax;
			int loop = 0;
			if (isLoop) {
				// A loop count of -1 makes SoundPool repeat the effect until it is stopped.
				loop = -1;
			}
			if (soundPoolMap != null) {

				// Only S_JUMP and S_PROP are loaded. For any other id, get returns null, which
				// throws when unboxed.
				streamId[sound] = soundPool.play(soundPoolMap.get(sound),
						volume, volume, 1, loop, 1f);
			}
		}
	}

	public void playBackMusic() {
		try {
			AssetFileDescriptor fileDescriptor = Activity_YKNZNH.activity
					.getAssets().openFd("bg_music.ogg");
			// Each call makes a new player, releasing the previous one.
			if (mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setLooping(true);
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
					fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			// The descriptor can be closed once setDataSource has returned.
			fileDescriptor.close();
			
			// prepare blocks until the asset is ready to play. Any failure is only printed, which
			// leaves the new player unstarted.
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pauseBackMusic() {
		if (mediaPlayer != null)
			mediaPlayer.pause();

	}

	public void resumeBackMusic() {
		if (mediaPlayer != null)

			mediaPlayer.start();
	}

	public boolean isSoundon() {
		return soundon;
	}

	/**
	 * playSound reads this on each call, so the change affects only effects started afterwards,
	 * and looping streams already playing keep going.
	 */
	public void setSoundon(boolean soundon) {
		this.soundon = soundon;
	}

	public boolean isMusicon() {
		return musicon;
	}

	/**
	 * This only stores the flag and neither pauses nor resumes the player.
	 */
	public void setMusicon(boolean musicon) {

		this.musicon = musicon;

	}

}
