/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_audio_decode.exceptions;

/** The Opus decoder could not be set up. */
public class OpusException extends Exception {

    public OpusException(String message) {
        super(message);
    }
}
