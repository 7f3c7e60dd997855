/*
 * Wraps an Android Bitmap and reports its size. Width and height come from the bitmap while one is
 * held, and the last cached values are returned otherwise.
 */
package com.syrovia.yknznh.base.spriteX;

import android.graphics.Bitmap;

public class Image {

    private int mWidth = -1;
    private int mHeight = -1;
    public Bitmap mNativeBitmap;

    /**
     * The bitmap must not be null, because its width and height are read at once.
     */
    public Image(Bitmap bitmap) {
        mNativeBitmap = bitmap;
        mWidth = mNativeBitmap.getWidth();
        mHeight = mNativeBitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return mNativeBitmap;
    }

    public int getWidth() {
        if (mNativeBitmap != null) {
            mWidth = mNativeBitmap.getWidth();
        }
        return mWidth;
    }

    public int getHeight() {
        if (mNativeBitmap != null) {
            mHeight = mNativeBitmap.getHeight();
        }
        return mHeight;
    }
}
