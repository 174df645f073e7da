/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): player constants and the listener told about playback. */
package com.google.android.exoplayer2;

public interface Player {
    /** Nothing prepared (or stopped). */
    int STATE_IDLE = 1;
    /** Preparing the current source. */
    int STATE_BUFFERING = 2;
    /** Ready: plays when playWhenReady is set. */
    int STATE_READY = 3;
    /** Played to the end of the last source. */
    int STATE_ENDED = 4;

    /** Plays the sources once, in order. */
    int REPEAT_MODE_OFF = 0;
    /** Repeats the current source until stopped. */
    int REPEAT_MODE_ONE = 1;

    /** Told about playback on the thread that made the player. */
    interface EventListener {

        /** playbackState is one of the STATE_ constants. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        /** Whether sound is coming out now. */
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        /** A source could not be played; the player is idle afterwards. */
        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
