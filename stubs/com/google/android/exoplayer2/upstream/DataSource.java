/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): something media data is opened from. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    /** Opens the data; returns its length in bytes, or C.LENGTH_UNSET. */
    long open(DataSpec dataSpec) throws IOException;

    /** The URI opened, null before open. */
    Uri getUri();

    void close() throws IOException;

    /** Says where the data of a media source comes from. */
    interface Factory {
    }
}
