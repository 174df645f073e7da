package com.yc.gloryfitpro.bean.aiwatch;

import android.graphics.Bitmap;

/**
 * A picture made for an AI watch face: the folder and name of its file, the name shown under it,
 * and (only in memory, never in JSON) its preview bitmap.
 */
public class AIWatchHistoryInfo {
    private String filePath;
    private String fileName;
    private String watchName;
    private transient Bitmap bitmap;

    public AIWatchHistoryInfo() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getWatchName() {
        return watchName;
    }

    public void setWatchName(String watchName) {
        this.watchName = watchName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
