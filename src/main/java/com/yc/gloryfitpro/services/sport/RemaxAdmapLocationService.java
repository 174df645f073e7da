package com.yc.gloryfitpro.services.sport;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracking service of the AMap workout screen (users in China): AMap's location client gives a
 * fix every second (GCJ-02 inside China, as AMap draws); noisy fixes are filtered, accepted points
 * are kept in tmpGpsData and moved into gpsListData as segments, one for each stretch between
 * pauses. The screen is told each fix with the total distance.
 */
public class RemaxAdmapLocationService extends Service implements AMapLocationListener {

    private static final String TAG = "AdmapLocationService--";
    /** A segment needs more points than this to be kept (the first fixes are often wrong). */
    private static final int MIN_SEGMENT_POINTS = 5;
    /** Notification id the workout location services share. */
    private static final int NOTIFICATION_ID = 11;

    /**
     * Callback that receives each location fix the workout counts, with the accepted point and
     * the total distance in metres.
     */
    public interface LocateUpdate {
        void onLocationChanged(AMapLocation aMapGpsLocation, GPSData currentGCj02Position, float distanceWithSave);
    }

    /**
     * A binder class used for binding this service to its clients.
     */
    public class LocaticeServiceBinder extends Binder {
        public RemaxAdmapLocationService getService() {
            return RemaxAdmapLocationService.this;
        }
    }

    private AMapLocationClient locationClient;
    private LocateUpdate locateUpdate;
    /** Closed segments, each with more than MIN_SEGMENT_POINTS points. */
    private List<List<GPSData>> gpsListData = new ArrayList<>();
    /** The segment being recorded. */
    private List<GPSData> tmpGpsData = new ArrayList<>();
    /** Total metres of the workout; setExerciseInfo seeds it. */
    private double distance;
    /** Counted seconds of the workout; no fix counts before the first one (the countdown). */
    private int duration;
    private boolean isRecording;
    /** Fixes skipped after start or continue; the first three only set the anchor point. */
    private int reset;
    /** Rejected jumps of 100 m or more in a row; after three the anchor moves. */
    private int moreThan100;
    private AMapLocation lastLan;
    /** Time of the last fix handled; AMap hands on its newest fix again when no new one came. */
    private long lastFixTime;

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    public List<List<GPSData>> getGpsListData() {
        return gpsListData;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocaticeServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startConnect();
    }

    /** Starts AMap's location client: GPS, one fix a second. */
    private void startConnect() {
        locationClient = startAMapLocation(this, this, TAG);
    }

    /**
     * Starts an AMap location client for the listener (GPS, one fix a second); null when it cannot
     * run. Also used by RemaxAmapLocationGpsService.
     */
    static AMapLocationClient startAMapLocation(Context context, AMapLocationListener listener, String tag) {
        try {
            // the user agreed to the app's privacy policy before any workout can start or a watch
            // be bound; AMap's client refuses to run until it is told so
            Context app = context.getApplicationContext();
            AMapLocationClient.updatePrivacyShow(app, true, true);
            AMapLocationClient.updatePrivacyAgree(app, true);
            AMapLocationClient client = new AMapLocationClient(app);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            option.setInterval(1000);
            option.setNeedAddress(false);
            client.setLocationOption(option);
            client.setLocationListener(listener);
            client.startLocation();
            UteLog.i(tag, "startLocation");
            return client;
        } catch (Exception e) {
            UteLog.e(tag, "AMap location client not started: " + e);
            return null;
        }
    }

    /**
     * Called by the screen every counted second with the workout's start, its seconds and the
     * distance it shows.
     */
    public void setExerciseInfo(String startTime, int duration, double distance) {
        this.duration = duration;
        this.distance = distance;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            UteLog.i(TAG, "no fix: " + (location == null ? "null" : location.getErrorCode() + " " + location.getErrorInfo()));
            return;
        }
        UteLog.i(TAG, "distance:" + distance + " lat: " + location.getLatitude() + " lon: " + location.getLongitude()
                + " speed: " + location.getSpeed() + " satellites: " + location.getSatellites());
        // nothing counts while paused or before the workout's first counted second
        if (locateUpdate == null || !isRecording || duration <= 0 || location.getLatitude() == 0) {
            return;
        }
        if (location.getTime() == lastFixTime) {
            return;
        }
        lastFixTime = location.getTime();
        GPSData gpsData = new GPSData();
        gpsData.setGpsLatitude(location.getLatitude());
        gpsData.setGpsLongitude(location.getLongitude());
        gpsData.setAltitude((int) location.getAltitude());
        gpsData.setBearing(location.getBearing());
        // tenths of m/s, e.g. 3.45 m/s gives 34
        gpsData.setSpeed((int) (location.getSpeed() * 10));
        gpsData.setStartTime(RemaxCalendarUtil.getCalendarAndTime());

        if (reset < 3) {
            // the first fixes after start or continue are often stale: they only set the anchor
            lastLan = location;
            reset++;
            return;
        }
        if (lastLan.getLatitude() != location.getLatitude() || lastLan.getLongitude() != location.getLongitude()) {
            double d = RemaxSportUtil.getMetreDistance(lastLan, location);
            if (d < 2) {
                return;
            }
            if (d >= 100 || location.getSpeed() == 0) {
                // a jump of 100 m or more is an old cached fix; after three in a row the phone
                // really is somewhere else, so the anchor moves there without adding distance
                moreThan100++;
                if (moreThan100 >= 3) {
                    lastLan = location;
                    moreThan100 = 0;
                }
                return;
            }
            moreThan100 = 0;
            // steps of 2 to 10 m keep the anchor, so small moves add up until 10 m are reached
            if (d >= 10) {
                tmpGpsData.add(gpsData);
                distance += d;
                lastLan = location;
            }
        }
        locateUpdate.onLocationChanged(location, gpsData, (float) distance);
    }

    /** Starts recording a new segment. */
    public void startRecord() {
        closeSegment();
        tmpGpsData = new ArrayList<>();
        reset = 0;
        isRecording = true;
    }

    /** Pauses: the segment so far is kept and no fix counts until continueRecord. */
    public void pauseRecord() {
        isRecording = false;
        closeSegment();
        tmpGpsData = new ArrayList<>();
    }

    /** Goes on after a pause with a new segment (the way between is not drawn or counted). */
    public void continueRecord() {
        tmpGpsData = new ArrayList<>();
        reset = 0;
        isRecording = true;
    }

    /** The workout ends: the open segment joins the kept ones. */
    public void saveRecord() {
        isRecording = false;
        closeSegment();
        tmpGpsData = new ArrayList<>();
    }

    private void closeSegment() {
        if (tmpGpsData.size() > MIN_SEGMENT_POINTS && !gpsListData.contains(tmpGpsData)) {
            gpsListData.add(tmpGpsData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
