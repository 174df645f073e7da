/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): chooses the tracks a player renders. */
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
