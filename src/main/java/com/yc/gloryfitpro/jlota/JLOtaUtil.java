package com.yc.gloryfitpro.jlota;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.FileService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * The JieLi firmware update (OTA) of the app: the image is checked first (progress type 0), then
 * sent to the watch (progress type 1). While it runs the update is marked in SPDao (JL otaing),
 * so the connection layer keeps the JieLi OTA state across the watch's restart.
 */
public class JLOtaUtil {
    private static final String TAG = "JLOtaUtil";

    /** Progress of the image check. */
    public static final int PROGRESS_TYPE_CHECK = 0;
    /** Progress of the transfer to the watch. */
    public static final int PROGRESS_TYPE_UPGRADE = 1;

    /**
     * Whether the JieLi OTA was set up on this run of the app. A JieLi watch that comes back in
     * OTA-only mode (the first stage of an update done, the second not) while this is false was
     * left half-updated by an earlier run, and the device tab opens the update screen at once.
     */
    public static boolean isJLOtaInit = false;

    /** Progress of one update: type (PROGRESS_TYPE_*) and percent. */
    public interface OnOtaProgressListener {
        void onProgress(int type, int percent);
    }

    private static JLOtaUtil instance;

    private JLOtaUtil() {
    }

    public static synchronized JLOtaUtil getInstance() {
        if (instance == null) {
            instance = new JLOtaUtil();
        }
        return instance;
    }

    /**
     * Checks the image and sends it through the connection; answers the watch's response (an
     * unreadable or empty image answers CODE_FAILED without contacting the watch). Runs on the
     * calling thread.
     */
    public Response<Void> startOta(UteBleConnection connection, File file, OnOtaProgressListener listener) {
        isJLOtaInit = true;
        SPDao.getInstance().setJlOtaing(true);
        try {
            long crc = checkImage(file, listener);
            if (crc < 0) {
                return new Response<>(Response.CODE_FAILED);
            }
            UteLog.i(TAG, "image " + file.getName() + " checked, crc32 = " + Long.toHexString(crc));
            return connection.upgradeFirmware(file, new FileService.Callback() {
                @Override
                public void onProgress(int progress, int total) {
                    listener.onProgress(PROGRESS_TYPE_UPGRADE, total > 0 ? (int) (progress * 100L / total) : 0);
                }

                @Override
                public void onCompleted() {
                    UteLog.i(TAG, "image sent");
                }

                @Override
                public void onFail(int errorCode, Throwable throwable) {
                    UteLog.e(TAG, "sending the image failed " + errorCode + ": " + throwable);
                }
            });
        } finally {
            SPDao.getInstance().setJlOtaing(false);
        }
    }

    /** Reads the image through once (CRC32), reporting the check's progress; -1 when unusable. */
    private long checkImage(File file, OnOtaProgressListener listener) {
        long total = file.length();
        if (total <= 0) {
            UteLog.e(TAG, "empty or missing image " + file);
            return -1;
        }
        CRC32 crc = new CRC32();
        long read = 0;
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                crc.update(buffer, 0, n);
                read += n;
                int percent = (int) (read * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgress(PROGRESS_TYPE_CHECK, percent);
                }
            }
        } catch (IOException e) {
            UteLog.e(TAG, "cannot read the image: " + e);
            return -1;
        }
        return crc.getValue();
    }
}
