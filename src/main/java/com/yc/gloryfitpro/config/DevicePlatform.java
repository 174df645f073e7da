package com.yc.gloryfitpro.config;

import com.yc.gloryfitpro.dao.SPDao;

/**
 * Which kind of watch the app talks to, and so which SDK: the JX kinds (JX, JL) go through the
 * nadal SDK, the RK kinds (RK, JX-RK) through the RK wrapper over the ute SDK.
 * <p>
 * The platform is the one the search screen (or the QR-code bind) worked out from the watch's
 * advertisement and saved with SPDao.setSearchConnectDevicePlatform before connecting; the watch
 * that connects from there is the bound one, so the value stays right across restarts.
 */
public class DevicePlatform {

    /** Nothing searched for yet. */
    public static final int PLATFORM_NONE = 0;
    /** Advertisement with "55 55" (or a name starting "AT"). */
    public static final int PLATFORM_JX = 1;
    /** JieLi watch: advertisement with "33 55", "36 55" or "4C 42 4F 4F", without "55 55". */
    public static final int PLATFORM_JL = 2;
    /** RK watch (the ute SDK's own kind; no advertisement rule of the search maps to it). */
    public static final int PLATFORM_RK = 3;
    /** JX watch on the RK SDK: advertisement with "55 55 22 22". */
    public static final int PLATFORM_JX_RK = 4;

    private static DevicePlatform instance;

    private DevicePlatform() {
    }

    public static synchronized DevicePlatform getInstance() {
        if (instance == null) {
            instance = new DevicePlatform();
        }
        return instance;
    }

    /** One of the PLATFORM_ values; PLATFORM_NONE before any watch was picked. */
    public int getDevicePlatform() {
        return SPDao.getInstance().getSearchConnectDevicePlatform();
    }

    /** The watch is driven through the RK wrapper (ute SDK). */
    public boolean isRKPlatform() {
        int platform = getDevicePlatform();
        return platform == PLATFORM_RK || platform == PLATFORM_JX_RK;
    }

    /** A JX watch on the RK SDK (JX-style watch faces, RK commands). */
    public boolean isJXRkPlatform() {
        return getDevicePlatform() == PLATFORM_JX_RK;
    }

    /** The watch is driven through the nadal SDK (JX and JieLi watches). */
    public boolean isJXPlatform() {
        int platform = getDevicePlatform();
        return platform == PLATFORM_JX || platform == PLATFORM_JL;
    }

    /**
     * A JieLi watch: found by its JieLi advertisement, or a JieLi watch found in its OTA-only mode
     * (whose advertisement carries "55 55 34 12").
     */
    public boolean isJLPlatform() {
        return getDevicePlatform() == PLATFORM_JL
                || (isJXPlatform() && SPDao.getInstance().getOnlyJLoTAUuid());
    }

    /** A JieLi watch that takes language packs (it reported room for one). */
    public boolean isJLPlatformLanguagePack() {
        return isJLPlatform() && SPDao.getInstance().getJlLanguageSizeMax() > 0;
    }
}
