package com.yc.gloryfitpro.utils.gpsstatus;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.utils.RemaxDownloadUtils;
import com.yc.nadalsdk.bean.EphemerisParams;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * The phone's location as the app keeps it: the last location fix (where, in which country,
 * when), for requests that depend on the country, such as the firmware check; and the GPS
 * ephemeris files the watch asks for (downloaded from the cloud's files/ephemeris/NAME into the
 * app's "gps" folder, then sent to the watch).
 */
public class RemaxGpsUtils {
    private static final String TAG = "RemaxGpsUtils";

    /**
     * Keeps a place as the phone's current location.
     *
     * @param cityInfo the place with its coordinates and country
     * @param located  true when the place is the phone's own location fix; a place picked by hand
     *                 is not where the phone is, so it is not kept
     */
    public static void saveCurrentGpsInfo(CityInfo cityInfo, boolean located) {
        if (cityInfo == null || !located) {
            return;
        }
        CurrentGpsInfoBean info = new CurrentGpsInfoBean();
        info.setLatitude(cityInfo.getLatitude());
        info.setLongitude(cityInfo.getLongitude());
        info.setCountryCode(cityInfo.getCountryCode() == null ? "" : cityInfo.getCountryCode());
        info.setTime(System.currentTimeMillis());
        UteLog.d(TAG, "saveCurrentGpsInfo country = " + info.getCountryCode());
        SPDao.getInstance().setCurrentGpsInfo(info);
    }

    /** The last location fix kept, or null when the phone was never located. */
    public static CurrentGpsInfoBean getCurrentGpsInfo() {
        return SPDao.getInstance().getCurrentGpsInfo();
    }

    /** Where the cloud serves the ephemeris files, relative to its base URL. */
    private static final String EPHEMERIS_URL_PATH = "files/ephemeris/";

    /** The folder the ephemeris files are kept in (made when missing). */
    public static String getGpsPath() {
        File dir = new File(MyApplication.getContext().getFilesDir(), "gps");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            UteLog.e(TAG, "cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }

    /** Whether every named ephemeris file is in the GPS folder (and not empty). */
    public static boolean isFilePreparation(List<String> fileNames) {
        if (fileNames == null || fileNames.isEmpty()) {
            return false;
        }
        String dir = getGpsPath();
        for (String name : fileNames) {
            File file = new File(dir, name);
            if (!file.isFile() || file.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Downloads the ephemeris files the watch named that the GPS folder lacks, in the background,
     * one after the other. A failed file is logged and left missing (isFilePreparation stays false,
     * so the next request of the watch tries again).
     */
    public static void getFileAndDownload(NetServiceApi netServiceApi, EphemerisParams params) {
        if (params == null || params.getUrlList() == null) {
            return;
        }
        String dir = getGpsPath();
        for (String name : params.getUrlList()) {
            File target = new File(dir, name);
            if (target.isFile() && target.length() > 0) {
                continue;
            }
            netServiceApi.downLoadFile(EPHEMERIS_URL_PATH + name)
                    .map(body -> saveFile(body, target))
                    .subscribeOn(Schedulers.io())
                    .subscribe(file -> UteLog.i(TAG, "ephemeris downloaded " + file),
                            e -> UteLog.e(TAG, "ephemeris " + name + " not downloaded: " + e));
        }
    }

    /** Writes the body into a ".part" file and renames it once whole. */
    private static File saveFile(ResponseBody body, File target) throws IOException {
        RemaxDownloadUtils.writePart(body, target, null);
        RemaxDownloadUtils.movePart(target);
        return target;
    }
}
