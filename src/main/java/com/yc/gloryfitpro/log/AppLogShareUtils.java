package com.yc.gloryfitpro.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The logs the app can hand on: the folder files/log holds the watch's runtime logs (copied in as
 * they arrive, addLogFile) and, written at sharing time, the app's own log (the phone's log
 * buffer of this app, where the phone gives it). Shared with other apps through the FileProvider
 * (shareLogRemax) or packed into one zip for the feedback upload (zipLogFiles); files older than
 * seven days are dropped (deleteLogFilesSevenDayAgo).
 */
public class AppLogShareUtils {
    private static final String TAG = "AppLogShareUtils";
    private static final String LOG_DIR = "log";
    private static final long KEEP_MS = 7L * 24 * 60 * 60 * 1000;
    private static AppLogShareUtils instance;

    private AppLogShareUtils() {
    }

    public static synchronized AppLogShareUtils getInstance() {
        if (instance == null) {
            instance = new AppLogShareUtils();
        }
        return instance;
    }

    private Context context() {
        return MyApplication.getContext();
    }

    /** files/log, made when missing. */
    public File getLogDir() {
        File dir = new File(context().getFilesDir(), LOG_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            UteLog.w(TAG, "cannot make " + dir);
        }
        return dir;
    }

    /**
     * Keeps a log file (e.g. one the watch sent) in the log folder as
     * watch_yyyyMMdd_HHmmss_NAME; null when it cannot be read or written.
     */
    public File addLogFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File out = new File(getLogDir(), "watch_" + stamp + "_" + file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
            copy(in, os);
            return out;
        } catch (IOException e) {
            UteLog.w(TAG, "cannot keep " + file + ": " + e);
            out.delete();
            return null;
        }
    }

    /** Deletes the files of the log folder last changed more than seven days ago. */
    public void deleteLogFilesSevenDayAgo() {
        long oldest = System.currentTimeMillis() - KEEP_MS;
        File[] files = getLogDir().listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && f.lastModified() < oldest && !f.delete()) {
                UteLog.w(TAG, "cannot delete " + f);
            }
        }
    }

    /**
     * Offers every log file to the apps that take files (e-mail, chat, drive), through the
     * system's chooser; without any log a short note is shown instead.
     */
    public void shareLogRemax(Activity activity) {
        saveAppLog();
        List<File> files = logFiles();
        if (files.isEmpty()) {
            RemaxToastUtils.showShort(activity, RemaxStringUtil.getInstance().getStringResources(R.string.share_log_none));
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File f : files) {
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + GlobalVariable.FILE_PROVIDER, f));
        }
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE);
        send.setType("text/plain");
        send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        send.putExtra(Intent.EXTRA_SUBJECT, RemaxStringUtil.getInstance().getStringResources(R.string.app_name) + " log");
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, RemaxStringUtil.getInstance().getStringResources(R.string.share_log_all)));
    }

    /**
     * All log files packed into one zip in the cache folder (for the feedback upload); null when
     * there is no log.
     */
    public File zipLogFiles() {
        saveAppLog();
        List<File> files = logFiles();
        if (files.isEmpty()) {
            return null;
        }
        File zip = new File(context().getCacheDir(), "log_" + System.currentTimeMillis() + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File f : files) {
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
            return zip;
        } catch (IOException e) {
            UteLog.w(TAG, "cannot pack the logs: " + e);
            zip.delete();
            return null;
        }
    }

    /** The files of the log folder, by name. */
    private List<File> logFiles() {
        List<File> list = new ArrayList<>();
        File[] files = getLogDir().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && f.length() > 0) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Writes this app's part of the phone's log buffer to app_yyyyMMdd.log (replaced on every
     * call). Where the phone has no log buffer to read, nothing is written.
     */
    private void saveAppLog() {
        File out = new File(getLogDir(), "app_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log");
        Process process = null;
        try {
            process = new ProcessBuilder("logcat", "-d", "-v", "time", "--pid=" + android.os.Process.myPid())
                    .redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                 Writer writer = new java.io.OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    writer.write(line);
                    writer.write('\n');
                }
            }
            if (process.waitFor() != 0) {
                out.delete();
            }
        } catch (IOException e) {
            // No log buffer to read (not on a phone).
            out.delete();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            out.delete();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
