/*
 * Declares workout GPS support: starting or stopping location tracking, setting and reading
 * ephemeris state on the device, and uploading ephemeris files to it.
 */
package com.yc.gloryfitpro.model.main.sport;

import com.yc.gloryfitpro.listener.MyFileServiceListener;
import com.yc.nadalsdk.bean.EphemerisParams;

public interface RemaxSportGpsModel {

    void requestGpsData(boolean isStart);

    void setEphemerisStatus(int status);

    void getEphemerisParams();

    void uploadEphemeris(EphemerisParams ephemerisParams, MyFileServiceListener fileServiceListener);

}
