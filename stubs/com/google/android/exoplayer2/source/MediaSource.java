/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): something a player plays. */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
