/*
 * Static helpers that move whole files, as strings or byte arrays, between memory and external
 * storage, app-private files, assets or raw resources. The read and write methods catch
 * IOException, log it, and signal failure by returning false or null instead of throwing, so
 * callers must check the result. Strings are written as bytes in the platform default charset.
 */
package com.syrovia.yknznh.base.spriteX;

import android.content.Context;
import android.os.Environment;

import com.syrovia.yknznh.base.config.gLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileOperate {

	/**
	 * relaPath is appended to the storage root as plain text, so it needs a leading separator:
	 * "/game" with "a.txt" gives root/game/a.txt. A missing file is created and an existing one is
	 * overwritten. A missing folder makes creation throw, and the method returns false.
	 */
	public static boolean TCardWriteFile(String relaPath,String fileName,String content){
		try {	
			File file=new File(Environment.getExternalStorageDirectory()
					+relaPath,fileName);
			if (file.exists()==false) {
				file.createNewFile();
			}		
			FileOutputStream fouts = new FileOutputStream(file);  
			fouts.write(content.getBytes());			
			fouts.close();
			return true;
			
		} catch (IOException e) {
			e.printStackTrace();	
			gLog.e("debug", "Error Tcard write", e);
		}		
		return false;
	}

	/**
	 * param is the mode handed to openFileOutput, such as Context.MODE_PRIVATE or
	 * Context.MODE_APPEND.
	 */
	public static boolean AppWriteFile(String fileName, String content,int param,Context context){
		
		try {
			FileOutputStream fouts = context.openFileOutput(fileName, param);  
			fouts.write(content.getBytes());
			fouts.close();
			return true;
			
		} catch (IOException e) {
			e.printStackTrace();
			gLog.e("debug", "Error app write",e);
		}	
		return false;
	}
	
	/**
	 * Reads in 1024-byte chunks until end of stream, so the whole file comes back whatever its
	 * length. Returns null on failure.
	 */
	public static byte[] TCardreadFile(String relaPath,String fileName){
		
		ByteArrayOutputStream bouts=new ByteArrayOutputStream();
		try {
			File file=new File(Environment.getExternalStorageDirectory()
					+relaPath,fileName);

			byte[] buf=new byte[1024];
			FileInputStream  fins = new FileInputStream ( file );
			int len=0; 		
			while ((len=fins.read(buf))!=-1) {
				bouts.write(buf,0,len);
			}
			byte[] content=bouts.toByteArray();
			fins.close();
			bouts.close();			
			return content;
			
		} catch (IOException e) {
			e.printStackTrace();	
			gLog.e("debug", "Error Tcard read", e);
		}		
		return null;
	}	
	
	/**
	 * Sizes the buffer from available() and fills it with one read. Returns null if the asset
	 * cannot be opened.
	 */
	public static byte[] AssetreadFile(String assertFileName,Context context){

		InputStream is = null;
    	byte[] data = null;
    	try{
    		is = context.getResources().getAssets().open(assertFileName);
    		data = new byte[is.available()];
    		is.read(data);    		

    		is.close();  
    		    		    		    		    		    		
    		return data;
    	}catch(IOException e){
    		e.printStackTrace();
    		gLog.e("debug", "Error assert read", e);
    	} 
    	return data;  	 
	}
	
	/**
	 * Reads an app-private file the same single-read way. Returns null if the file cannot be
	 * opened.
	 */
	public static byte[] AppReadFile(String fileName,Context context){
		byte[] data = null;
		try{
			FileInputStream fins = context.openFileInput(fileName);
			data = new byte[fins.available()];
			fins.read(data);
			fins.close();
		}catch(IOException e){
			e.printStackTrace();
			gLog.e("debug", "Error app read",e);
		}
		
		return data;
	}
	
	/**
	 * Reads the raw resource with the given id in one read. Returns null on failure.
	 */
	public static byte[] DrawablereadFile(int id,int param,Context context){
		
		try {	
			InputStream is = context.getResources().openRawResource(id);				
	        byte[] content = new byte[is.available()];
	        is.read(content);
	        is.close();	        
	        return content;	        
		} catch (IOException e) {
			e.printStackTrace();	
			gLog.e("debug", "Error Drawable read", e);
		}	
		return null;
	}
	
	public static boolean XMlreadFile(){
		return true;
	}


	/**
	 * fileName is resolved against the storage root. The result reports whether the file existed,
	 * not whether delete succeeded.
	 */
	public static boolean TcarddeleteFile(String fileName){
		
		File file = new File(Environment.getExternalStorageDirectory(),fileName);
		if(file.exists()){
			File dirFile = new File(Environment.getExternalStorageDirectory(), fileName); 
			dirFile.delete();
			return true;
		}else{
			gLog.i("debug", "error Tcard delete ");
			return false;
		}
	}
	
    /**
     * Lists the names at the asset root. If listing fails, the one-element default array is
     * returned instead of null.
     */
    public static String[] getAssetFileList(Context context) {  
		String[] fileNames = { "" };  
        try {  
            fileNames = context.getResources().getAssets().list("");  
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
        return fileNames;  
    } 
}
