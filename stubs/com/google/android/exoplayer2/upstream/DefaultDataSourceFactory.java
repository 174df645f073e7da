/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): data from files, content, raw resources or http(s), read by the player with this context and user agent. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context mContext;
    private final String mUserAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mUserAgent = userAgent;
    }

    public Context getContext() {
        return mContext;
    }

    /** Sent as the User-Agent header of http(s) sources. */
    public String getUserAgent() {
        return mUserAgent;
    }
}
