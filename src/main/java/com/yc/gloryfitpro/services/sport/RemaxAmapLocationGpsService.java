package com.yc.gloryfitpro.services.sport;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.Collections;
import java.util.List;

/**
 * The phone's GPS for a watch workout (users in China): AMap's location client gives a fix every
 * second and each one goes to the listener as a one-point list of RecordGpsData, in WGS-84 (the
 * watch's own coordinates; AMap's GCJ-02 inside China is converted back).
 */
public class RemaxAmapLocationGpsService extends Service implements AMapLocationListener {

    private static final String TAG = "AmapLocationGpsService--";

    /** Told each fix as the one-point list that goes to the watch. */
    public interface LocateUpdate {
        void onLocationChanged(AMapLocation aMapLocation, List<RecordGpsData> recordGpsDataList);
    }

    /**
     * A binder class used for binding this service to its clients.
     */
    public class LocaticeServiceBinder extends Binder {
        public RemaxAmapLocationGpsService getService() {
            return RemaxAmapLocationGpsService.this;
        }
    }

    private AMapLocationClient locationClient;
    private LocateUpdate locateUpdate;
    /** Seconds since 1970 of the first fix. */
    private int startTime;
    /** The last fix in WGS-84, null before the first. */
    private double[] lastPoint;
    /** Metres since the first fix. */
    private double distance;

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocaticeServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = RemaxAdmapLocationService.startAMapLocation(this, this, TAG);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS || location.getLatitude() == 0) {
            return;
        }
        int now = (int) (System.currentTimeMillis() / 1000);
        if (startTime == 0) {
            startTime = now;
        }
        double[] point = toWgs84(location);
        double d = 0;
        if (lastPoint != null) {
            float[] result = new float[1];
            android.location.Location.distanceBetween(lastPoint[0], lastPoint[1], point[0], point[1], result);
            d = result[0];
            distance += d;
        }
        lastPoint = point;
        if (locateUpdate != null) {
            locateUpdate.onLocationChanged(location,
                    RemaxGoogleLocationGpsService.onePoint(location, point[0], point[1], startTime, now, d, distance));
        }
    }

    /** The fix as WGS-84 latitude and longitude. */
    private static double[] toWgs84(AMapLocation location) {
        if (!AMapLocation.COORD_TYPE_GCJ02.equals(location.getCoordType())) {
            return new double[]{location.getLatitude(), location.getLongitude()};
        }
        GPSData gcj = new GPSData();
        gcj.setGpsLatitude(location.getLatitude());
        gcj.setGpsLongitude(location.getLongitude());
        List<GPSDataDao> wgs = RemaxSportUtil.convertGCJ2WGSList(Collections.singletonList(Collections.singletonList(gcj)),
                RemaxCalendarUtil.getCalendarAndTime());
        return new double[]{wgs.get(0).getGpsLatitude(), wgs.get(0).getGpsLongitude()};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
