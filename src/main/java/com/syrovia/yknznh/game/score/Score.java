/*
 * Keeps a ten-entry high-score table in descending order, stored as ints "topscore0" to
 * "topscore9" in the "data" preferences, plus two boolean flags that each have their own
 * preferences file. savaGame calls readGame first, so the static array matches storage before
 * Map.heigth is merged in. Every method goes through Activity_YKNZNH.activity, so that field must
 * be set before any call.
 */
package com.syrovia.yknznh.game.score;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.syrovia.yknznh.Activity_YKNZNH;
import com.syrovia.yknznh.game.map.Map;

public class Score {
	public static int[] mScores=new int[10];
	
	public static boolean savaGame(){
		
		Score.readGame();
		
		// Only a height strictly above the lowest kept score gets in, and an equal height is
		// dropped.
		if(Map.heigth>Score.mScores[9]){
			Score.mScores[9]=Map.heigth;
			
			// One upward bubble pass is enough because the rest of the table is already sorted.
			// With [30,20,10,0,...] and height 25, slot 9 takes 25 and swaps upward until 30 stops
			// it, giving [30,25,20,10,...].
			for(int i=8;i>=0;i--){
				if(Score.mScores[i]<Score.mScores[i+1]){
					int k=Score.mScores[i];
					Score.mScores[i]=Score.mScores[i+1];
					Score.mScores[i+1]=k;
				}
				
			}
			SharedPreferences user=Activity_YKNZNH.activity.getSharedPreferences("data", Context.MODE_PRIVATE);  
			Editor sharedata = user.edit();
			for(int i=0;i<10;i++){
				sharedata.putInt("topscore"+i,Score.mScores[i]);
			}
			sharedata.commit(); 
		}
		
		
		return true;
		
	}
	public static void readGame(){
		SharedPreferences user=Activity_YKNZNH.activity.getSharedPreferences("data", Context.MODE_PRIVATE);  
		for(int i=0;i<10;i++){
			String str="topscore"+i;
			// A missing key reads as 0.
			Score.mScores[i]=user.getInt(str,0);
		}
	}
	public static boolean setPay(boolean pbool) {
		SharedPreferences user=Activity_YKNZNH.activity.getSharedPreferences("pay", Context.MODE_PRIVATE);  
		Editor sharedata = user.edit();
		sharedata.putBoolean("pay",pbool);
		sharedata.commit(); 
		return true;
	}
	public static boolean getPay() {
		SharedPreferences user=Activity_YKNZNH.activity.getSharedPreferences("pay", Context.MODE_PRIVATE);  
		return user.getBoolean("pay", false);
	}
	public static boolean setPlay(boolean pbool){
		SharedPreferences user=Activity_YKNZNH.activity.getSharedPreferences("play", Context.MODE_PRIVATE);  
		Editor sharedata = user.edit();
		sharedata.putBoolean("play",pbool);
		sharedata.commit(); 
		return true;
	}
	public static boolean getPlay(){
		SharedPreferences user=Activity_YKNZNH.activity.getSharedPreferences("play", Context.MODE_PRIVATE);  
		return user.getBoolean("play", false);
		
	}

}
