/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): the constants the app uses. */
package com.google.android.exoplayer2;

import android.media.AudioManager;

public final class C {
    /** The ring stream, as AudioManager numbers it. */
    public static final int STREAM_TYPE_RING = AudioManager.STREAM_RING;
    /** The music stream, what a player uses unless told otherwise. */
    public static final int STREAM_TYPE_DEFAULT = AudioManager.STREAM_MUSIC;
    /** A length that is not known. */
    public static final long LENGTH_UNSET = -1;

    private C() {
    }
}
