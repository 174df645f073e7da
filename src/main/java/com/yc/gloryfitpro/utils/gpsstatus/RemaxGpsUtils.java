package com.yc.gloryfitpro.utils.gpsstatus;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean;
import com.yc.gloryfitpro.log.UteLog;

/**
 * The phone's location as the app keeps it: the last location fix (where, in which country,
 * when), for requests that depend on the country, such as the firmware check.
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
}
