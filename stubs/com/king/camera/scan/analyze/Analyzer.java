/* Stand-in for ZXingLite 3.x (com.king.camera.scan, not served by any registry): looks for something (a code) in one camera frame. */
package com.king.camera.scan.analyze;

import android.graphics.Bitmap;

import com.king.camera.scan.AnalyzeResult;

public interface Analyzer<T> {

    /** What the frame holds, or null when nothing was found; called off the main thread. */
    AnalyzeResult<T> analyze(Bitmap frame);
}
