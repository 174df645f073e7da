/*
 * Records a workout route from fused location updates, filtering each fix before adding it to the
 * route and to a running distance. When the service is created it builds and connects a
 * GoogleApiClient. onConnected then requests high-accuracy updates every 1000 ms on the main
 * looper. Each fix goes through a chain of filters in locationCallback, and the points it accepts
 * are added to tmpGpsData and to distance, then passed to the LocateUpdate listener. The record
 * methods and saveToCache merge tmpGpsData into gpsListData as one segment per run between pauses.
 * Fixes are processed only after setLocateUpdateListen and setExerciseInfo have set a listener and
 * a miss value above zero.
 */
package com.yc.gloryfitpro.services.sport;

import android.Manifest;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.sport.RemaxACache;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemaxGoogleLocationService extends Service implements
        LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "GoogleLocationService--";
    /**
     * Running total of accepted point-to-point distances, seeded by setExerciseInfo and passed to
     * the listener as a float.
     */
    double distance;
    LocateUpdate locateUpdate;
    /**
     * Finished or merged route segments; each inner list is one tmpGpsData list, stored by
     * reference rather than copied.
     */
    List<List<GPSData>> gpsListData = new ArrayList<>();
    /**
     * Points accepted since the last startRecord or restore; its first point's start time
     * identifies the segment during merges.
     */
    List<GPSData> tmpGpsData = new ArrayList<>();
    /**
     * Counts warm-up fixes; the first three after start or resume only seed lastLan.
     */
    int reset = 0;
    /**
     * Consecutive far-jump rejections; on the third, lastLan is moved to the new fix so tracking
     * can re-anchor.
     */
    int MoreThan100 = 0;

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    public List<List<GPSData>> getGpsListData() {
        return gpsListData;
    }

    public List<GPSData> getTmpGpsData() {
        return tmpGpsData;
    }

    /**
     * Callback that receives each accepted location point together with the total distance.
     */
    public interface LocateUpdate {
        /**
         * The distance argument is the running total at the time of the call, including points
         * that were not stored.
         */
        void onLocationChanged(Location location, GPSData gpsData, float distance);
    }

    /**
     * A binder class used for binding this service to its clients.
     */
    public class LocaticeServiceBinder extends Binder {
        public RemaxGoogleLocationService getService() {
            // Return this instance so clients can call public methods
            return RemaxGoogleLocationService.this;
        }
    }

    private LocationRequest mLocationRequest = new LocationRequest();
    private GoogleApiClient mGoogleApiClient;

    /**
     * 1 means recording and 2 means paused; while paused the callback builds a GPSData but neither
     * stores it nor notifies the listener.
     */
    int isRunningState = 1;
    Location lastLan = null;
    /**
     * Set only through setExerciseInfo; while it is zero or negative, every fix is dropped after
     * logging.
     */
    int miss;
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest fix of a batched result is used; any earlier fixes in the same
            // result are ignored.
            Location location = locationResult.getLastLocation();
            if (location == null) {
                return;
            }
            UteLog.i(TAG, "distance:" + distance + " 定位GPS：+lat: " + location.getLatitude() + " lon: " + location.getLongitude()
                    + " 速度：" + location.getSpeed() + " 时间：" + location.getTime() + " 海拔：" + location.getAltitude());

            if (location == null || locateUpdate == null || miss <= 0) {
                return;
            }

            // A latitude of exactly 0 is taken as an invalid fix and is dropped without notifying
            // the listener.
            if (location.getLatitude() == 0) {
                return;
            }

            GPSData gpsData = new GPSData();
            gpsData.setBearing(location.getBearing());
            gpsData.setGpsLatitude((float) location.getLatitude());
            gpsData.setGpsLongitude((float) location.getLongitude());
            gpsData.setAltitude((int) location.getAltitude()); //todo 检查是否返回 为0
            float speed = location.getSpeed();
            // Speed is stored in tenths of the reported unit, truncated, so 3.57 becomes 35.
            gpsData.setSpeed((int) (speed * 10));
            // This timestamp on a segment's first point is the key that the merge logic compares.
            gpsData.setStartTime(RemaxCalendarUtil.getCalendarAndTime());
            //暂停时不记录轨迹
            if (isRunningState != 2) {
                if (reset < 3) {
                    //防止初始前 几个值是假的
                    lastLan = location;
                    reset++;
                    return;
                }
                // Identical coordinates skip every filter, so the listener is notified with the
                // distance unchanged.
                if (lastLan.getLatitude() == location.getLatitude() && lastLan.getLongitude() == location.getLongitude()) {
                    // 坐标没有变化
                } else {
                    //每个点的距离
                    if (RemaxSportUtil.getMetreDistance(lastLan, location) < 2) {
                        return;
                    }

                    float d3 = (float) RemaxSportUtil.getMetreDistance(lastLan, location);
                    UteLog.i(TAG, " 临时距离：" + d3);
                    // While the segment holds at most three points, a jump of 100 or more is
                    // treated as a stale cached position and rejected.
                    if (tmpGpsData.size() <= 3 && d3 >= 100) {
                        UteLog.i(TAG, "开始定位时，当前返回的第一个GPS可能是你的常住地方的gps。tmpGpsData.size() =" + tmpGpsData.size());
                        MoreThan100++;
                        if (MoreThan100 >= 3) {
                            lastLan = location;
                            UteLog.i(TAG, "连续3次超过100米，给复位");
                        }
                        return;
                    }
                    MoreThan100 = 0;
                    // Past the early points, a jump of 100 or more, or a reported speed of 0,
                    // rejects the fix without storing it.
                    if (d3 >= 100 || speed == 0) {
                        UteLog.i(TAG, "距离超过100米，缓存定位结果返回一段时间前设备在同样的位置缓存下来的网络定位结果");
                        MoreThan100++;
                        if (MoreThan100 >= 3) {
                            lastLan = location;
                            UteLog.i(TAG, "连续3次超过100米，给复位");
                        }
                        return;
                    }
                    MoreThan100 = 0;

                    // Below 10, lastLan is not advanced, so small steps add up against the last
                    // accepted point; for example, three 4-unit steps give 8, then 12, and the
                    // third one is accepted.
                    if (d3 >= 10) {
                        //这里可以设条件过滤一下异常的点
                        tmpGpsData.add(gpsData);
                        double d = d3;
                        if (!Double.isNaN(d)) {
                            distance += d;
                        }
                        lastLan = location;
                    } else {
                        UteLog.i(TAG, "累加距离小于10米------不绘制，累加到10再绘制");
                    }
                }
                UteLog.i(TAG, "distance:" + distance);

                // This runs even when the point was not added to tmpGpsData, so the listener can
                // receive positions that are absent from the route.
                locateUpdate.onLocationChanged(location, gpsData, (float) distance);
            }
            // With miss fixed, this fires on every fix when miss is 29, 59, and so on. The merge
            // runs on the main thread, like this callback.
            if (miss % 30 == 29) {
                Flowable.just(0)//在主线程中合并缓存
                        .subscribe(integer -> saveToCache());
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };


    String startTime;

    @Override
    public void onConnected(Bundle bundle) {
        // Updates can start only after the client connects, because startConnect's connect() is
        // asynchronous.
        startLocationUpdates();
        UteLog.i(TAG, " onConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * 请求定位结果更新
     */
    protected void startLocationUpdates() {

        // 判断权限, 是否有权限启动定位
        {
            // Without fine or coarse permission this returns silently, no updates are requested
            // and the callback never runs.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        createLocationRequest();

        FusedLocationProviderClient fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this);
        // Delivery on the main looper keeps the callback on the same thread as the record methods
        // that change the same lists and counters.
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest,
                locationCallback,
                Looper.getMainLooper());

        UteLog.i(TAG, " startLocationUpdates");
    }


    /**
     * 配置定位请求参数
     */
    protected void createLocationRequest() {
        // A new request object is built on each call, replacing the one created with the field.
        mLocationRequest = new LocationRequest();
        //目标多长时间定位一次
        mLocationRequest.setInterval(1000);
        //最快
        mLocationRequest.setFastestInterval(1000);
        //准度最高
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onLocationChanged(Location location) {
        // This only logs; the shown code registers locationCallback for updates, not this
        // listener.
        UteLog.i(TAG, " GoogleLocationService onLocationChanged 坐标返回：  lat: " + location.getLatitude() + " lon: " + location.getLongitude() + " 描述" + location.describeContents()
                + " 速度：" + location.getSpeed());
    }

    /**
     * @param intent
     * @return IBinder to our LocaticeServiceBinder class
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder hands back this same service instance.
        return new RemaxGoogleLocationService.LocaticeServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startConnect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 建立连接服务
     */
    public void startConnect() {

        // A new client is built only if none exists or the current one is not connected, so a
        // repeated call while connected does nothing.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            mGoogleApiClient = new GoogleApiClient.Builder(RemaxGoogleLocationService.this)
                    .addConnectionCallbacks(RemaxGoogleLocationService.this)
                    .addOnConnectionFailedListener(RemaxGoogleLocationService.this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }

    /**
     * 关闭定位请求，服务退出 并且不接受数据
     */
    protected void stopLocationUpdates() {
        // The client is disconnected only while it is connected.
        FusedLocationProviderClient fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this);
        // The callback is removed before the disconnect, so no further fixes reach it after this
        // point.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * 传入界面的参数
     *
     * @param startTime
     * @param miss
     * @param distance
     */
    public void setExerciseInfo(String startTime, int miss, double distance) {
        // Seeds the session: miss gates fix processing and drives the periodic merge, and distance
        // continues from the given total.
        this.startTime = startTime;
        this.miss = miss;
        this.distance = distance;
    }

    public void startRecord() {
        //新增一组数据 点过滤 去掉开始无效GPS包每次运动的所有数据
        if (tmpGpsData.size() > 5) {
            if (gpsListData.size() == 0) {
                //第一次更新
                gpsListData.add(tmpGpsData);
            } else {
                //恢复了多次
                if (gpsListData.get(gpsListData.size() - 1).get(0).getStartTime().
                        equals(tmpGpsData.get(0).getStartTime())) {
                    //该gps组的数据的第一个时间和暂存GPS时间一样 去掉最后一条保存存入
                    gpsListData.remove(gpsListData.size() - 1);
                    gpsListData.add(tmpGpsData);
                } else {
                    //和上一次的 gps 组的第一个数据 的startTime不一样，说明是上一次gps组 是 点暂停之前 的gps的组
                    gpsListData.add(tmpGpsData);
                }
            }
        }
        //初始化 临时列表
        tmpGpsData = new ArrayList<>();
        //清空记录 GPS信号弱中 的个数
        reset = 0;
        // A new tmpGpsData and reset = 0 make the next segment start empty, with three fresh
        // warm-up fixes.
        isRunningState = 1;
    }

    //暂停了 断开接收数据
    public void pauseRecord() {
        // The state is set before the merge, and tmpGpsData is kept, so its points remain the
        // current segment's list.
        isRunningState = 2;
        //判断上一次过滤GPS信号后 如果小于等于5个直接舍去
        if (tmpGpsData.size() > 5) {
            //一次暂停 暂停了 多次， 怎么处理
            if (gpsListData.size() == 0) {
                //第一次更新
                gpsListData.add(tmpGpsData);
            } else {
                //恢复了多次
                if (gpsListData.get(gpsListData.size() - 1).get(0).getStartTime().
                        equals(tmpGpsData.get(0).getStartTime())) {
                    //该gps组的数据的第一个时间和暂存GPS时间一样 去掉最后一条保存存入
                    gpsListData.remove(gpsListData.size() - 1);
                    gpsListData.add(tmpGpsData);
                } else {
                    //和上一次的 gps 组的第一个数据 的startTime不一样，说明是上一次gps组 是 点暂停之前 的gps的组
                    gpsListData.add(tmpGpsData);
                }
            }
        }
    }

    /**
     * This replaces gpsListData with an empty list, so earlier segments stay only in any list the
     * caller already holds.
     */
    public void continueRecord() {
        reset = 0;
        //暂存GPS总数据
        gpsListData = new ArrayList<>();
    }

    //结束 运动
    public void saveRecord() {
        //判断上一次过滤GPS信号后 如果小于等于5个直接舍去
        if (tmpGpsData.size() > 5) {
            // Performs the same merge as pauseRecord without changing the running state.
            if (gpsListData.size() == 0) {
                //第一次更新
                gpsListData.add(tmpGpsData);
            } else {
                //多次暂停后判断
                if (gpsListData.get(gpsListData.size() - 1).get(0).getStartTime().
                        equals(tmpGpsData.get(0).getStartTime())) {
                    //该gps组的数据的第一个时间和暂存GPS时间一样 去掉最后一条保存存入
                    gpsListData.remove(gpsListData.size() - 1);
                    gpsListData.add(tmpGpsData);
                } else {
                    //和上一次的 gps 组的第一个数据 的startTime不一样，说明是上一次gps组 是 点暂停之前 的gps的组
                    gpsListData.add(tmpGpsData);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates and disconnects, then cancels notification 11.
        stopLocationUpdates();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(11);
    }

    private RemaxACache aCache;

    /**
     * 把临时的tmpGpsData 合并到 gpsListData
     */
    void saveToCache() {
        // The equal-start-time check lets this be called repeatedly on a growing tmpGpsData
        // without duplicating the segment.
        if (tmpGpsData.size() > 5) {
            if (gpsListData.size() == 0) {
                //第一次更新
                gpsListData.add(tmpGpsData);
            } else {
                //线程里去判断
                if (gpsListData.get(gpsListData.size() - 1).get(0).getStartTime().
                        equals(tmpGpsData.get(0).getStartTime())) {
                    //去掉最后一条保存存入
                    gpsListData.remove(gpsListData.size() - 1);
                    gpsListData.add(tmpGpsData);
                } else {
                    gpsListData.add(tmpGpsData);
                }
            }
        }
        aCache = RemaxACache.get(getApplicationContext());
    }

    /**
     * 恢复 gpsListData，并清空临时的tmpGpsData数据
     *
     * @param gpsListData
     */
    public void restore(List<List<GPSData>> gpsListData) {
        // Adopts the caller's list as-is and starts an empty tmpGpsData, so the next points form a
        // new segment.
        this.gpsListData = gpsListData;
        tmpGpsData = new ArrayList<>();
    }
}
