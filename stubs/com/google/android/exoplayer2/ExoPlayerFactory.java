/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): makes players. */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /** A player for audio sources; the track selector has nothing to choose from audio-only sources. */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}
