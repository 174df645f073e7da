package com.yc.gloryfitpro.utils.sport;

import android.content.Context;

import java.io.File;

/**
 * The folder the workout location services keep their interim track in while a workout runs
 * (the app's cache folder "ACache"), one per process.
 */
public class RemaxACache {

    private static RemaxACache instance;
    private final File cacheDir;

    private RemaxACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** The folder under the app's cache folder, made when missing. */
    public static synchronized RemaxACache get(Context context) {
        if (instance == null) {
            File dir = new File(context.getCacheDir(), "ACache");
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
            instance = new RemaxACache(dir);
        }
        return instance;
    }
}
