/*
 * Captures a View as a PNG in the app's external cache directory and hands it to the system share
 * sheet. It can also share an arbitrary file or plain text through ACTION_SEND. The asynchronous
 * path runs an AsyncTask that shows a progress dialog, writes the capture in the background, then
 * passes the returned path to shareCustomApk and closes the dialog. The static mContext is shared
 * by every instance and by the static shareApk, so whichever call set it last decides the context
 * that the background task and the dialog use.
 */
package com.yc.gloryfitpro.utils.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RemaxCustomShareUtils {
    private static String TAG = "CustomShareUtils";
    /**
     * Reassigned by every getInstance call; nothing in this class reads it back.
     */
    private static RemaxCustomShareUtils instance;
    private RemaxCustomCardProgressDialog.Builder mCustomCardProgressDialog;
    /**
     * Static, so every constructor call and the static shareApk overwrite it; the async task reads
     * it when it runs rather than keeping the context it was started with.
     */
    private static Context mContext;
    /**
     * Builds a fresh instance on each call instead of reusing the stored one, so each caller gets
     * its own dialog builder field.
     */
    public static RemaxCustomShareUtils getInstance(Context context) {
        instance = new RemaxCustomShareUtils(context);
        return instance;
    }
    public RemaxCustomShareUtils(Context context) {
        mContext = context;
    }

    // 异步截图并分享
    public void shareApk(View view) {
        // Runs onPreExecute (dialog) on the main thread, then doInBackground (capture and write),
        // then onPostExecute (share and dismiss) back on the main thread.
        new aysncTaskShare().execute(view);
    }

    //分享
    public static void shareApk(View view,Context context) {
        // Synchronous variant: captures, writes and shares on the calling thread, and shows a
        // toast only when external storage is not mounted.
        mContext = context;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String ff = context.getExternalCacheDir().getAbsolutePath();//   应用外部缓存目录，卸载时会被清除
            File savaFolder = new File(ff);
            if (!savaFolder.exists()) {
                savaFolder.mkdirs();
            }
            // The pattern resolves to the second, so each second gets one file name; two captures
            // in the same second write to the same path and the later one replaces the earlier.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
            Date date = new Date();
            String time = simpleDateFormat.format(date);
            String fname = ff + "/" + time + ".png";
            // The drawing cache must be enabled and built before getDrawingCache returns a bitmap;
            // it is destroyed afterwards whether or not the capture succeeded.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            UteLog.i(TAG,  "bitmap =" + bitmap);
            if (bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(fname)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // Sharing happens inside the try, so a failed write or compress skips the
                    // share sheet entirely.
                    shareCustomApk(fname,context);
                    UteLog.d(TAG, "fname =" + fname);
                } catch (Exception e) {
                    e.printStackTrace();
                    UteLog.d(TAG, "Exception =" + e);
                }
            }
            view.destroyDrawingCache();
        } else {
            Toast.makeText(context, RemaxStringUtil.getInstance().getStringResources(R.string.sd_card_error), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the written PNG path, or an empty string when the cache directory is unavailable,
     * storage is not mounted or writing fails; onPostExecute checks for that empty string to skip
     * sharing.
     */
    private String shareApkAysncTask(View view,Context context) {
        mContext = context;
        String fname = "";
        if (Environment
                .getExternalStorageState()
                .equals(
                        Environment.MEDIA_MOUNTED)) {
            File file = context.getExternalCacheDir();
            if (file == null) {
                UteLog.d(TAG,  " 出现异常 分享 file = null ");
                return "";
            }
            String ff = file.getAbsolutePath();//   应用外部缓存目录，卸载时会被清除
            File savaFolder = new File(ff);
            if (!savaFolder.exists()) {
                savaFolder.mkdirs();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd_HH-mm-ss", Locale.US);
            Date date = new Date();
            String time = simpleDateFormat.format(date);
            fname = ff + "/" + time + ".png";
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            UteLog.i(TAG,  "bitmap =" + bitmap);
            // A null bitmap leaves fname set although no file was written; shareCustomApk then
            // finds no file and sends the intent without a stream.
            if (bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(fname)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    UteLog.d(TAG, "fname =" + fname);
                } catch (Exception e) {
                    e.printStackTrace();
                    UteLog.d(TAG, "Exception =" + e);
                    fname = "";
                }
            }
            view.destroyDrawingCache();
        } else {
            // This runs on the AsyncTask worker thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, RemaxStringUtil.getInstance().getStringResources(R.string.sd_card_error), Toast.LENGTH_SHORT).show());
        }
        return fname;
    }

    // 分享文件
    public static void shareCustomFile(String fileName, Context context) {
        Uri u;
        // Shares a file as a zip attachment; a null or empty name gives a text/plain intent with
        // no content, and a name that is not an existing file gives an intent with no type or
        // stream.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (fileName != null && !fileName.equals("")) {
            File file = new File(fileName);
            if (file.exists() && file.isFile()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    u = FileProvider.getUriForFile(context,
                            context.getPackageName() + GlobalVariable.FILE_PROVIDER, file);
                } else {
                    u = Uri.fromFile(file);
                }
                shareIntent.setType("application/x-zip-compressed");
                UteLog.d(TAG, "u=" + u);
                shareIntent.putExtra(Intent.EXTRA_STREAM, u);
            } else {
                UteLog.d(TAG, "file不存在");
            }
        } else {
            shareIntent.setType("text/plain");
        }
        // NEW_TASK is set on both intents so the chooser can start from a non-activity context.
        Intent chooser = Intent.createChooser(shareIntent, context.getResources().getString(R.string.app_name));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void shareCustomApk(String fileName, Context context) {
        Uri u;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (fileName != null && !fileName.equals("")) {
            File file = new File(fileName);
            if (file.exists() && file.isFile()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    u = FileProvider.getUriForFile(context,
                            context.getPackageName() + GlobalVariable.FILE_PROVIDER, file);
                } else {
                    u = Uri.fromFile(file);
                }
                shareIntent.setType("image/*");
                UteLog.d(TAG, "u=" + u);
                shareIntent.putExtra(Intent.EXTRA_STREAM, u);
            } else {
                UteLog.d(TAG, "file不存在");
            }
        } else {
            shareIntent.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(shareIntent, context.getResources().getString(R.string.app_name));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void shareCustomApkTxtRemax(String msg, Context context) {
        // Silently does nothing for a null context or empty message; it starts the send intent
        // directly without a chooser.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(shareIntent);
        }
    }

    /**
     * Holds an implicit reference to the enclosing instance, which owns the progress dialog this
     * task shows and dismisses.
     */
    private class aysncTaskShare extends AsyncTask<View, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startProgressDialog();
        }

        @Override
        protected String doInBackground(View... view) {
            // Times the capture and logs the elapsed milliseconds.
            long start = System.currentTimeMillis();
            String path = shareApkAysncTask(view[0],mContext);
            long end = System.currentTimeMillis();
            long l = end - start;
            UteLog.d(TAG,  " 耗时" + l + " 豪秒");
            return path;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UteLog.d(TAG, " path =" + s);
            // An empty path means the capture failed, so no share sheet opens; the dialog is
            // dismissed in either case.
            if (!TextUtils.isEmpty(s)) {
                shareCustomApk(s,mContext);
            }
            dismissProgressDialog();
        }
    }

    private void startProgressDialog() {
        // Guarded so a second start while a dialog exists does not stack another one; the message
        // is set after the dialog is shown.
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new RemaxCustomCardProgressDialog.Builder(mContext);
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.loading_please_wait));
        }
    }
    private void dismissProgressDialog() {
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            // Clearing the builder lets the next startProgressDialog create and show a new dialog.
            mCustomCardProgressDialog = null;
        }
    }

}
