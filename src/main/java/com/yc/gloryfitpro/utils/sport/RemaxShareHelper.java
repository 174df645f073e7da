/*
 * Every method is static and holds no state between calls. shareImg checks its inputs and then
 * takes one of two paths. A save platform goes to saveToPictures, which writes through the
 * MediaStore. Every other case goes through savePng, which writes a file, then a FileProvider URI
 * and an ACTION_SEND intent aimed at a component, a package or the chooser. Each failure ends in
 * the sport_share_failed toast and returns; nothing is thrown to the caller.
 */
package com.yc.gloryfitpro.utils.sport;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.entity.sport.SharePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shares a workout's share image: saved as PNG in the app's external cache ("sport_share"), then
 * sent with ACTION_SEND to the platform's app (its activity when one is named), or to the system
 * chooser without a platform; the save platform puts it into the phone's pictures instead.
 */
public class RemaxShareHelper {

    private static final String TAG = "ShareHelper--";
    private static final String FOLDER = "sport_share";

    /** Shares bitmap through platform (null: the system chooser). Nothing happens without a bitmap. */
    public static void shareImg(Context context, SharePlatform platform, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            UteLog.e(TAG, "nothing to share");
            return;
        }
        // A save platform skips the file and the intent entirely, so its packageName and
        // activityName are never read.
        if (platform != null && platform.isSave) {
            saveToPictures(context, bitmap);
            return;
        }
        // Null here means the folder could not be made or the write threw, so the method stops
        // before asking FileProvider for a URI.
        File file = savePng(context, bitmap);
        if (file == null) {
            RemaxToastUtils.show(context, R.string.sport_share_failed, Toast.LENGTH_SHORT);
            return;
        }
        // The authority is the package name plus GlobalVariable.FILE_PROVIDER. FileProvider throws
        // IllegalArgumentException when no provider with that authority covers the file's folder.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + GlobalVariable.FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent start;
        // With both names set, the exact activity is started. With only a package, Android picks
        // among that app's matching activities. A null platform or an empty package falls to the
        // system chooser wrapped around the same intent.
        if (platform != null && !TextUtils.isEmpty(platform.packageName)) {
            if (!TextUtils.isEmpty(platform.activityName)) {
                intent.setComponent(new ComponentName(platform.packageName, platform.activityName));
            } else {
                intent.setPackage(platform.packageName);
            }
            start = intent;
        } else {
            start = Intent.createChooser(intent, context.getString(R.string.sport_share_title));
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. The flag
        // goes on whichever intent is actually started, the chooser or the direct one.
        if (!(context instanceof Activity)) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A named app or activity that is not installed raises ActivityNotFoundException, which
        // becomes the failure toast.
        try {
            context.startActivity(start);
        } catch (ActivityNotFoundException e) {
            UteLog.e(TAG, "no app to share with: " + e);
            RemaxToastUtils.show(context, R.string.sport_share_failed, Toast.LENGTH_SHORT);
        }
    }

    /** The PNG in the external cache (the internal one when there is none), or null on failure. */
    private static File savePng(Context context, Bitmap bitmap) {
        // getExternalCacheDir returns null when shared storage is not available.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, FOLDER);
        // Checking isDirectory first keeps an existing folder from counting as a failure, since
        // mkdirs returns false when nothing was created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            UteLog.e(TAG, "cannot create " + dir);
            return null;
        }
        // The name carries a local time stamp to the second, so two shares in the same second
        // write the same file.
        String name = "sport_share_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".png";
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            UteLog.e(TAG, "cannot write " + file + ": " + e);
            return null;
        }
    }

    /** Puts the picture into the phone's pictures and says so. */
    private static void saveToPictures(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "sport_share_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Before Q this field is not set, so the media provider picks the folder itself.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures");
        }
        // insert may return null; saved then stays false and the failure toast shows.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // Saved is true only when a stream opened and compress reported success.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                UteLog.e(TAG, "cannot save the picture: " + e);
            }
        }
        RemaxToastUtils.show(context, saved ? R.string.sport_share_saved : R.string.sport_share_failed, Toast.LENGTH_SHORT);
    }
}
