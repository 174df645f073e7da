/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_fatfs.interfaces;

/** Progress of a file operation on the watch's file system: started, progress 0..100, stopped with a result (0 = done). */
public interface OnFatFileProgressListener {
    void onStart(String filePath);

    void onProgress(float progress);

    void onStop(int result);
}
