package com.yc.gloryfitpro.watchface.bean;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A picture of the photo watch face as the phone has it: its index and name on the watch, its file
 * in the app's folder, whether that file exists (the picture decoded when it does) and whether it
 * is the picture the watch shows now.
 */
public class LocalImageWatchFaceInfo {
    private int index;
    private String name;
    private File file;
    private boolean exists;
    private Bitmap bitmap;
    private boolean currentBg;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean getExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean getCurrentBg() {
        return currentBg;
    }

    public void setCurrentBg(boolean currentBg) {
        this.currentBg = currentBg;
    }
}
