/*
 * Records GPS fixes from the platform LocationManager and passes each one to a listener as a
 * RecordGpsData. startConnect, called from onCreate, registers this service with GPS_PROVIDER for
 * updates at least 2000 ms apart, with no minimum distance. Each fix adds its distance from the
 * previous fix to a running total. It is then packed with per-step and total distance in tenths,
 * handed to the listener as a one-element list, and the list is replaced.
 */
package com.yc.gloryfitpro.services.sport;

import android.Manifest;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxLocationGpsService extends Service implements LocationListener {

    private static final String TAG = "LocationGpsService--";
    private LocationManager locationManager;//获得系统服务来进行Location管理
    /**
     * The minimum time between updates, in milliseconds, given to requestLocationUpdates.
     */
    private final static long MIN_TIME = 2000;
    private final static long MIN_DISTANCE = 0;
    /**
     * Assigned only on the first fix, in epoch seconds, so every record carries the same start
     * time.
     */
    private int startTime;//锻炼开始时间
    private List<RecordGpsData> tmpGpsData = new ArrayList<>();//存GPS信号数据
    private LocateUpdate locateUpdate;
    Location lastLan = null;
    private double distance; //存的是米
    private boolean isFirstLocation = true; //是否是第一次定位

    /**
     * Counts fixes delivered since onCreate and appears only in the log.
     */
    private int index = 0;

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    public interface LocateUpdate {
        /**
         * The list passed here holds just the current record, because a new list is started after
         * every call.
         */
        void onLocationChanged(Location location, List<RecordGpsData> tmpGpsData);
    }


    //系统刷新数据时，就调用这个方法
    @Override
    public void onLocationChanged(Location location) {
        UteLog.i(TAG, "系统定位 LocationService onLocationChanged 坐标返回：  lat: " + location.getLatitude() + " lon: " + location.getLongitude()
                + " 描述" + location.describeContents() + " 速度：" + location.getSpeed());
        UteLog.i(TAG, "distance:" + distance + " 定位GPS：+lat: " + location.getLatitude() + " lon: " + location.getLongitude()
                + " 速度：" + location.getSpeed() + " 时间：" + location.getTime() + " 海拔：" + location.getAltitude());

        // Only the first fix after creation sets startTime, which stays unchanged if it is already
        // non-zero.
        if (isFirstLocation) {
            UteLog.i(TAG, " 第一个点：" + new Gson().toJson(location));
            isFirstLocation = false;
            if (startTime == 0) {
                startTime = (int) (System.currentTimeMillis() / 1000);
            }
        }

        double d = 0;
        // The first fix has no predecessor, so its step distance is 0; NaN steps are recorded but
        // left out of the total.
        if (lastLan != null) {
            //每个点的距离
            d = RemaxSportUtil.getMetreDistance2(lastLan, location);
            if (!Double.isNaN(d)) {
                distance += d;
            }

        } else {
            d = 0;
        }

        RecordGpsData recordGpsData = new RecordGpsData();
        recordGpsData.setStartTime(startTime);
        recordGpsData.setEndTime((int) (System.currentTimeMillis() / 1000));
        recordGpsData.setSpeed((int) (location.getSpeed() * 10));
        recordGpsData.setAltitude((int) location.getAltitude());
        recordGpsData.setGpsLatitude(location.getLatitude());
        recordGpsData.setGpsLongitude(location.getLongitude());
        recordGpsData.setBearing(location.getBearing());
        recordGpsData.setAccuracy(location.getAccuracy());

        // Distances are stored in tenths and truncated: a 12.34 step becomes 123, and a 105.67
        // total becomes 1056.
        recordGpsData.setDistance((int) (d * 10));
        recordGpsData.setTotalDistance((int) (distance * 10));
        tmpGpsData.add(recordGpsData);
        UteLog.i(TAG, " GPS打点 " + index + " =" + new Gson().toJson(tmpGpsData));


        // The listener is called without a null check, so setLocateUpdateListen must be called
        // before the first fix arrives.
        locateUpdate.onLocationChanged(location, tmpGpsData);
        lastLan = location;

        // Replacing the list, rather than clearing it, leaves the list already given to the
        // listener untouched.
        tmpGpsData = new ArrayList<>();

        index++;
    }

    /**
     * A binder class used for binding this service to its clients.
     */
    public class LocationServiceBinder extends Binder {
        //return instance of LocationService
        public RemaxLocationGpsService getService() {
            return RemaxLocationGpsService.this;
        }
    }

    /**
     * @param intent
     * @return IBinder to our LocationServiceBinder class
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new LocationServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startConnect();
        index = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 建立连接服务
     */
    public void startConnect() {
        UteLog.e(TAG, "系统定位 startConnect");

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // locationManager is assigned before this check, so stopLocationUpdates can still call
        // removeUpdates when permission is missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        UteLog.e(TAG, "系统定位 startConnect 2");
        //开始监听
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, this);
    }

    /**
     * 关闭定位请求，服务退出 并且不接受数据
     */
    protected void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UteLog.e(TAG, "系统定位 onDestroy");
        stopLocationUpdates();
        // Cancels the same notification id 11 that the fused-location service cancels.
        index = 0;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(11);
    }


}
