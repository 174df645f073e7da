package com.galtavex.zxinglibrary.decode;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File paths of pictures picked from the album.
 */
public class RemaxImageUtil {
    private static final String TAG = "RemaxImageUtil";
    /** Name of the cache copy made when a picture has no readable file of its own. */
    private static final String PICKED_COPY = "scan_picked_image";

    private RemaxImageUtil() {
    }

    /**
     * The absolute path of the picture at uri: the file itself for a file: uri or a media entry
     * whose file can be read, otherwise a copy of its content in the app's cache (replaced by the
     * next pick). Null when uri is null or the picture cannot be read.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String data = queryDataColumn(context, uri);
        if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
            return data;
        }
        return copyToCache(context, uri);
    }

    /** The media entry's file path (the DATA column), or null when it has none. */
    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no data column for " + uri, e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        File copy = new File(context.getCacheDir(), PICKED_COPY);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
