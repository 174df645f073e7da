/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.watchface.open;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Image helpers for watch faces. */
public final class WatchFaceUtil {

    private static final WatchFaceUtil INSTANCE = new WatchFaceUtil();

    private WatchFaceUtil() {
    }

    public static WatchFaceUtil getInstance() {
        return INSTANCE;
    }

    /** The bitmap scaled by the two factors; null stays null. */
    public Bitmap zoomBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
