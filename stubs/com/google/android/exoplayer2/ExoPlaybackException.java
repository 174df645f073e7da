/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): why a source could not be played. */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
