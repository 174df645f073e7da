package com.yc.gloryfitpro.fie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.config.GlobalVariable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Files of the download dialog: where a download is saved, its size as text, and the intent that
 * opens it.
 */
public class FileUtil {

    private FileUtil() {
    }

    /** Bytes as text in B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB". */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * Where url is saved: the app's download folder (external files, or internal files when there is
     * no external storage) with the last part of the url's path as name, e.g.
     * "http://host/a/report.pdf?x=1" gives ".../Download/report.pdf". Null for a null url.
     */
    public static String getPath(Context context, String url) {
        if (url == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "download_" + Integer.toHexString(url.hashCode());
        }
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * An intent that shows the file in an app that handles its type (from the file extension,
     * any type when unknown), through the app's FileProvider with read permission granted.
     */
    public static Intent openFile(String filePath) {
        File file = new File(filePath);
        Context context = MyApplication.getContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + GlobalVariable.FILE_PROVIDER, file);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = TextUtils.isEmpty(ext) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        return intent;
    }
}
