/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.callback.OnStateCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;

import java.io.File;

/**
 * Decodes the watch's Opus voice recordings to PCM. The decoder itself is native code of the
 * maker that this stand-in does not have, so every decode ends in onError with
 * {@link #ERROR_NO_DECODER}; a missing input file ends in {@link #ERROR_NO_INPUT}.
 */
public class OpusManager {

    public static final int ERROR_NO_INPUT = 1;
    public static final int ERROR_NO_DECODER = 2;
    public static final int ERROR_RELEASED = 3;

    private boolean released;

    public OpusManager() throws OpusException {
    }

    public void decodeFile(String inFilePath, String outFilePath, OnStateCallback callback) {
        callback.onStart();
        if (released) {
            callback.onError(ERROR_RELEASED, "the decoder was released");
        } else if (inFilePath == null || !new File(inFilePath).isFile()) {
            callback.onError(ERROR_NO_INPUT, "no input file: " + inFilePath);
        } else {
            callback.onError(ERROR_NO_DECODER, "no Opus decoder in the stand-in");
        }
    }

    public void release() {
        released = true;
    }
}
