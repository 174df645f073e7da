package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads a picture file into a bitmap no larger than needed: it is decoded at the largest
 * power-of-two reduction that still covers reqWidth x reqHeight.
 */
public class RemaxGetBitmapFromFile {

    private RemaxGetBitmapFromFile() {
    }

    /** The picture, or null when the file is missing or not a picture. */
    public static Bitmap getBitmapFromFile(File file, int reqWidth, int reqHeight, Context context) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
