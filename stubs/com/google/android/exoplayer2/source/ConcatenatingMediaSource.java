/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): sources played one after another. */
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> mSources = new ArrayList<>();

    public ConcatenatingMediaSource(MediaSource... sources) {
        if (sources != null) {
            mSources.addAll(Arrays.asList(sources));
        }
    }

    public synchronized void addMediaSource(MediaSource source) {
        // A null source is skipped here, whereas ExoPlayer's ConcatenatingMediaSource rejects it
        // with a NullPointerException.
        if (source != null) {
            mSources.add(source);
        }
    }

    public synchronized void addMediaSources(Collection<MediaSource> sources) {
        if (sources != null) {
            for (MediaSource source : sources) {
                addMediaSource(source);
            }
        }
    }

    public synchronized int getSize() {
        return mSources.size();
    }

    public synchronized MediaSource getMediaSource(int index) {
        return mSources.get(index);
    }
}
