package com.yc.gloryfitpro.utils.sport;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.google.android.gms.maps.GoogleMap;
import com.yc.gloryfitpro.log.UteLog;

/**
 * Takes a picture of the track map (AMap or Google's) for the share image. The listener is told
 * once, on the main thread: the picture, or isSuccess false and no picture when there is no map
 * or the map gives none within TIMEOUT_MS (a map that never finished drawing).
 */
public class RemaxMapScreenShotUtil {

    private static final String TAG = "MapScreenShotUtil--";
    public static final long TIMEOUT_MS = 3000;

    /** Told the result of one screenshot. */
    public interface OnMapScreenShotFinishListener {
        void onMapScreenShotFinish(boolean isSuccess, Bitmap mediaStoragePath);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMapScreenShotFinishListener listener;
    /** Counts the screenshots asked for, so a late answer of an earlier one is dropped. */
    private int request;

    public void setOnMapScreenShotFinishListener(OnMapScreenShotFinishListener listener) {
        this.listener = listener;
    }

    /** The AMap track map. */
    public void screenshot(AMap aMap) {
        final int id = start();
        if (aMap == null) {
            finish(id, null);
            return;
        }
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                handler.post(() -> finish(id, bitmap));
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                // status 0: the map was not finished drawing; the picture is kept all the same
                UteLog.i(TAG, "AMap screenshot status " + status);
                handler.post(() -> finish(id, bitmap));
            }
        });
    }

    /** Google's track map. */
    public void screenshot(GoogleMap googleMap) {
        final int id = start();
        if (googleMap == null) {
            finish(id, null);
            return;
        }
        googleMap.snapshot(bitmap -> handler.post(() -> finish(id, bitmap)));
    }

    private int start() {
        final int id = ++request;
        handler.postDelayed(() -> finish(id, null), TIMEOUT_MS);
        return id;
    }

    private void finish(int id, Bitmap bitmap) {
        if (id != request) {
            return;
        }
        // a later answer of the same request is dropped
        request++;
        handler.removeCallbacksAndMessages(null);
        UteLog.i(TAG, "screenshot " + (bitmap != null));
        if (listener != null) {
            listener.onMapScreenShotFinish(bitmap != null, bitmap);
        }
    }
}
