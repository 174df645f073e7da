package com.yc.gloryfitpro.utils;

/**
 * Whether the camera screen may close now: not while a picture is being taken (the watch was told
 * status 2), since closing the camera then loses the picture.
 */
public class RemaxCameraBugUtil {
    private static RemaxCameraBugUtil instance;
    private boolean canFinish = true;

    private RemaxCameraBugUtil() {
    }

    public static synchronized RemaxCameraBugUtil getInstance() {
        if (instance == null) {
            instance = new RemaxCameraBugUtil();
        }
        return instance;
    }

    public synchronized boolean isCanFinish() {
        return canFinish;
    }

    public synchronized void setCanFinish(boolean canFinish) {
        this.canFinish = canFinish;
    }
}
