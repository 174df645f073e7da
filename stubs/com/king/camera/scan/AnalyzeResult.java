/* Stand-in for ZXingLite 3.x (com.king.camera.scan, not served by any registry): what an analyzer found in a camera frame. */
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final T mResult;

    public AnalyzeResult(T result) {
        mResult = result;
    }

    public T getResult() {
        return mResult;
    }
}
