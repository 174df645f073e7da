/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.utils.open;

/**
 * What the SDK keeps about the connected watch: its function list and notification-display
 * flags (filled when a watch connects and when the display flags are queried) and its watch-face
 * parameters (filled by the watch-face queries).
 */
public final class SPUtil {

    private static final SPUtil INSTANCE = new SPUtil();

    private int[] functionList = new int[9];
    private int[] pushMessageDisplay = new int[3];
    private int resolutionWidth;
    private int resolutionHeight;
    private int watchFaceShapeType;
    private String dialMaxDataSize = "0";
    private int dialScreenCompatibleLevel;
    private int maxOnlineWatchFaceCount;
    private int dialScreenCornerAngle;

    private SPUtil() {
    }

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    /** Flags of function group 1..8 (0 when none is stored). */
    public synchronized int getFunction(int group) {
        return group > 0 && group < functionList.length ? functionList[group] : 0;
    }

    public synchronized void setFunctionList(int[] functions) {
        functionList = functions.clone();
    }

    /** Forgets the function list and display flags of the last watch (on unbinding). */
    public synchronized void clearFunctionList() {
        functionList = new int[9];
        pushMessageDisplay = new int[3];
    }

    /** Notification-display flags of group 1..2. */
    public synchronized int getPushMessageDisplay(int group) {
        return group > 0 && group < pushMessageDisplay.length ? pushMessageDisplay[group] : 0;
    }

    public synchronized void setPushMessageDisplay(int group, int flags) {
        pushMessageDisplay[group] = flags;
    }

    public synchronized int getResolutionWidth() {
        return resolutionWidth;
    }

    public synchronized void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public synchronized int getResolutionHeight() {
        return resolutionHeight;
    }

    public synchronized void setResolutionHeight(int resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public synchronized int getWatchFaceShapeType() {
        return watchFaceShapeType;
    }

    public synchronized void setWatchFaceShapeType(int watchFaceShapeType) {
        this.watchFaceShapeType = watchFaceShapeType;
    }

    /** The largest face file the watch takes, in bytes, as a decimal string. */
    public synchronized String getDialMaxDataSize() {
        return dialMaxDataSize;
    }

    public synchronized void setDialMaxDataSize(String dialMaxDataSize) {
        this.dialMaxDataSize = dialMaxDataSize;
    }

    public synchronized int getDialScreenCompatibleLevel() {
        return dialScreenCompatibleLevel;
    }

    public synchronized void setDialScreenCompatibleLevel(int dialScreenCompatibleLevel) {
        this.dialScreenCompatibleLevel = dialScreenCompatibleLevel;
    }

    public synchronized int getMaxOnlineWatchFaceCount() {
        return maxOnlineWatchFaceCount;
    }

    public synchronized void setMaxOnlineWatchFaceCount(int maxOnlineWatchFaceCount) {
        this.maxOnlineWatchFaceCount = maxOnlineWatchFaceCount;
    }

    public synchronized int getDialScreenCornerAngle() {
        return dialScreenCornerAngle;
    }

    public synchronized void setDialScreenCornerAngle(int dialScreenCornerAngle) {
        this.dialScreenCornerAngle = dialScreenCornerAngle;
    }
}
