/*
 * Reads image bytes through FileOperate.AssetreadFile, decodes them with BitmapFactory and wraps
 * the result in an Image.
 */
package com.syrovia.yknznh.base.spriteX;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageFactory {
    public static Image createImage(String imageName, Context context) {
        // The name is appended straight after "game" with no separator, so "/a.png" gives
        // "game/a.png".
        byte[] raw = FileOperate.AssetreadFile("game" + imageName, context);
        Bitmap bitmap = BitmapFactory.decodeByteArray(raw, 0, raw.length);
        return new Image(bitmap);
    }
}
