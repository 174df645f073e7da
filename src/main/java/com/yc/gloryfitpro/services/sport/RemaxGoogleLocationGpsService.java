/*
 * Provides the phone's location fixes to a bound client, one callback per fix. onCreate checks
 * location permission, then starts Google's fused provider or, when Play services are not usable,
 * the platform GPS provider; both run on the main looper and feed onFix. onFix drops empty fixes,
 * records the time of the first fix, adds the metres since the previous fix to a running total,
 * and hands the listener a one-point list built by onePoint. Fixes that arrive before
 * setLocateUpdateListen is called still count toward the distance but reach no one. onDestroy
 * removes whichever registration onCreate made.
 */
package com.yc.gloryfitpro.services.sport;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's GPS for a watch workout (users outside China): a fix every second from Google's
 * fused location provider, or, on a phone without Google Play services, from the platform's GPS
 * provider. Each fix goes to the listener as a one-point list of RecordGpsData.
 */
public class RemaxGoogleLocationGpsService extends Service {

    private static final String TAG = "GoogleLocationGpsService--";
    private static final long INTERVAL_MS = 1000;

    /** Told each fix as the one-point list that goes to the watch. */
    public interface LocateUpdate {
        void onLocationChanged(Location location, List<RecordGpsData> recordGpsDataList);
    }

    /**
     * A binder class used for binding this service to its clients.
     */
    public class LocaticeServiceBinder extends Binder {
        public RemaxGoogleLocationGpsService getService() {
            return RemaxGoogleLocationGpsService.this;
        }
    }

    private LocateUpdate locateUpdate;
    private FusedLocationProviderClient fusedClient;
    private LocationManager locationManager;
    /** Seconds since 1970 of the first fix. */
    private int startTime;
    private Location lastLocation;
    /** Metres since the first fix. */
    private double distance;

    private final LocationCallback fusedCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest fix in a batched result is passed on; onFix also copes with a null
            // here.
            onFix(locationResult.getLastLocation());
        }
    };

    /**
     * Kept in a field because removeUpdates must receive the same listener object that was
     * registered.
     */
    private final LocationListener platformListener = this::onFix;

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocaticeServiceBinder();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        // With neither permission granted, no client is started, so no fixes ever arrive and
        // onDestroy has nothing to remove.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            UteLog.i(TAG, "no location permission");
            return;
        }
        // Any result other than SUCCESS (missing, outdated or disabled Play services) takes the
        // platform GPS branch.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            LocationRequest request = new LocationRequest();
            // Interval and fastest interval are equal, so updates come at about one per second and
            // never faster.
            request.setInterval(INTERVAL_MS);
            request.setFastestInterval(INTERVAL_MS);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            fusedClient = LocationServices.getFusedLocationProviderClient(this);
            // Callbacks run on the main thread, which is why the fix fields are used without
            // locking.
            fusedClient.requestLocationUpdates(request, fusedCallback, Looper.getMainLooper());
            UteLog.i(TAG, "fused location started");
        } else {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // A minimum distance of 0 keeps fixes coming while the user stands still.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL_MS, 0, platformListener, Looper.getMainLooper());
            UteLog.i(TAG, "platform GPS started (no Google Play services)");
        }
    }

    private void onFix(Location location) {
        // A latitude of exactly 0 is treated as no position.
        if (location == null || location.getLatitude() == 0) {
            return;
        }
        int now = (int) (System.currentTimeMillis() / 1000);
        // Zero means not yet set, so the start time is that of the first accepted fix, not of
        // onCreate.
        if (startTime == 0) {
            startTime = now;
        }
        double d = 0;
        if (lastLocation != null) {
            d = RemaxSportUtil.getMetreDistance2(lastLocation, location);
            // A NaN step is left out of the total but still passed on as d; Java casts NaN to int
            // as 0, so that point's distance becomes 0.
            if (!Double.isNaN(d)) {
                distance += d;
            }
        }
        // Replaced even when the step was NaN, so the next step is measured from this fix.
        lastLocation = location;
        if (locateUpdate != null) {
            locateUpdate.onLocationChanged(location,
                    onePoint(location, location.getLatitude(), location.getLongitude(), startTime, now, d, distance));
        }
    }

    /**
     * A fix as the one-point list that goes to the watch, at the given position (metres: d since
     * the last fix, distance in total). Also used by RemaxAmapLocationGpsService.
     */
    static List<RecordGpsData> onePoint(Location fix, double latitude, double longitude, int startTime, int endTime,
                                        double d, double distance) {
        // Casts truncate toward zero: speed 2.37 m/s becomes 23, altitude 12.9 m becomes 12, a
        // 12.37 m step becomes 123 and a 1500.46 m total becomes 15004.
        RecordGpsData recordGpsData = new RecordGpsData();
        recordGpsData.setStartTime(startTime);
        recordGpsData.setEndTime(endTime);
        // tenths of m/s, tenths of a metre
        recordGpsData.setSpeed((int) (fix.getSpeed() * 10));
        recordGpsData.setAltitude((int) fix.getAltitude());
        recordGpsData.setGpsLatitude(latitude);
        recordGpsData.setGpsLongitude(longitude);
        recordGpsData.setBearing(fix.getBearing());
        recordGpsData.setAccuracy(fix.getAccuracy());
        recordGpsData.setDistance((int) (d * 10));
        recordGpsData.setTotalDistance((int) (distance * 10));
        List<RecordGpsData> list = new ArrayList<>();
        list.add(recordGpsData);
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the client started in onCreate is non-null, so only that one is removed.
        if (fusedClient != null) {
            fusedClient.removeLocationUpdates(fusedCallback);
        }
        if (locationManager != null) {
            locationManager.removeUpdates(platformListener);
        }
    }
}
