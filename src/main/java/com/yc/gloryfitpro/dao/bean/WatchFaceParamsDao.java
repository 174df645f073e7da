/*
 * Holds the bound watch's screen size, shape and face limits as a bean; every field but the boxed
 * id is an int starting at 0.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * Watch face parameters of the bound watch (one record).
 */
public class WatchFaceParamsDao {
    private Long id;
    /**
     * width and height start at 0, so code dividing by them, say for an aspect ratio, must wait
     * until both are set.
     */
    private int width;
    private int height;
    /**
     * Because the default is 0, a freshly built object already reports a round screen before any
     * setter runs.
     */
    private int screenType; // 0 round
    private int screenCorner;
    private int maxFileSize;
    private int compatibleLevel;
    /**
     * The two counts are kept separately and start at 0, so before they are set the watch reads as
     * holding no faces of either kind.
     */
    private int watchFaceCount; // how many online faces the watch holds
    private int watchFaceExtinguishCount; // how many screen-off faces the watch holds

    public WatchFaceParamsDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getScreenCorner() {
        return screenCorner;
    }

    public void setScreenCorner(int screenCorner) {
        this.screenCorner = screenCorner;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public int getCompatibleLevel() {
        return compatibleLevel;
    }

    public void setCompatibleLevel(int compatibleLevel) {
        this.compatibleLevel = compatibleLevel;
    }

    public int getWatchFaceCount() {
        return watchFaceCount;
    }

    public void setWatchFaceCount(int watchFaceCount) {
        this.watchFaceCount = watchFaceCount;
    }

    public int getWatchFaceExtinguishCount() {
        return watchFaceExtinguishCount;
    }

    public void setWatchFaceExtinguishCount(int watchFaceExtinguishCount) {
        this.watchFaceExtinguishCount = watchFaceExtinguishCount;
    }
}
