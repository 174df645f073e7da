/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): opens a raw resource named by a rawresource:///<id> URI. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;

public final class RawResourceDataSource implements DataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    /** The raw resource could not be opened. */
    public static class RawResourceDataSourceException extends IOException {

        public RawResourceDataSourceException(String message) {
            super(message);
        }

        public RawResourceDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private final Resources mResources;
    private Uri mUri;
    private AssetFileDescriptor mFd;

    public RawResourceDataSource(Context context) {
        mResources = context.getResources();
    }

    /** rawresource:///<rawResourceId>. */
    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    /** The resource id in a rawresource URI. */
    public static int resourceId(Uri uri) throws RawResourceDataSourceException {
        if (uri == null || !RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            throw new RawResourceDataSourceException("URI must use scheme " + RAW_RESOURCE_SCHEME + ": " + uri);
        }
        try {
            return Integer.parseInt(uri.getLastPathSegment());
        } catch (NumberFormatException | NullPointerException e) {
            throw new RawResourceDataSourceException("Resource identifier must be an integer: " + uri);
        }
    }

    /**
     * This only opens the descriptor and reports its full length. Unlike ExoPlayer's class, it has
     * no read, skips to no start position and makes no stream. SimpleExoPlayer here plays raw
     * resources through an android.resource URI instead.
     */
    @Override
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        mUri = dataSpec.uri;
        int id = resourceId(mUri);
        try {
            mFd = mResources.openRawResourceFd(id);
        } catch (Resources.NotFoundException e) {
            throw new RawResourceDataSourceException(new IOException(e));
        }
        if (mFd == null) {
            throw new RawResourceDataSourceException("Resource is compressed: " + mUri);
        }
        long length = mFd.getLength();
        return length >= 0 ? length : com.google.android.exoplayer2.C.LENGTH_UNSET;
    }

    @Override
    public Uri getUri() {
        return mUri;
    }

    @Override
    public void close() throws RawResourceDataSourceException {
        mUri = null;
        if (mFd != null) {
            try {
                mFd.close();
            } catch (IOException e) {
                throw new RawResourceDataSourceException(e);
            } finally {
                mFd = null;
            }
        }
    }
}
