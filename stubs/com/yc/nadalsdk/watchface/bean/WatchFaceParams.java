/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.watchface.bean;

/**
 * What the watch tells about its faces: the screen (width and height in pixels, shape 0 round,
 * corner radius of a rounded screen), the largest face file it takes (bytes), its compatibility
 * level, and how many online faces and screen-off faces it has room for.
 */
public class WatchFaceParams {
    private int width;
    private int height;
    private int screenType;
    private int screenCorner;
    private int maxFileSize;
    private int compatibleLevel;
    private int watchFaceCount;
    private int watchFaceExtinguishCount;

    public WatchFaceParams() {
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
