/* Stand-in for ZXingLite 3.x (com.king.camera.scan, not served by any registry): a running scan, camera frames handed to an analyzer. */
package com.king.camera.scan;

import com.king.camera.scan.analyze.Analyzer;

public abstract class CameraScan<T> implements ICamera, ICameraControl {

    /** Whether frames are analyzed; switched back on, the next frame is analyzed. */
    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    /** Beeps when a frame gives a result. */
    public abstract CameraScan<T> setPlayBeep(boolean playBeep);

    public abstract CameraScan<T> setAnalyzer(Analyzer<T> analyzer);

    public abstract CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback);

    /** Told on the main thread about each analyzed frame. */
    public interface OnScanResultCallback<T> {

        void onScanResultCallback(AnalyzeResult<T> result);

        /** A frame held nothing. */
        default void onScanResultFailure() {
        }
    }
}
