/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_audio_decode.callback;

/** Progress of one decode: started, done (with the output file) or failed. */
public interface OnStateCallback {
    void onStart();

    void onComplete(String outputPath);

    void onError(int code, String message);
}
