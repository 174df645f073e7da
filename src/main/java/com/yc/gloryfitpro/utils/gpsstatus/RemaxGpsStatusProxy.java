/*
 * Tracks GPS fix state and satellite usage for any number of listeners through one shared
 * instance. Satellite callbacks from the location service arrive through the main-thread handler
 * and go to every listener. A fix starts with the first-fix callback or with notifyLocation. Each
 * fix re-arms a single delayed timeout that reports the fix as lost. The location service reports
 * nothing until register() succeeds, and unRegister() stops it and cancels the timeout.
 */
package com.yc.gloryfitpro.utils.gpsstatus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.ActivityCompat;

import com.yc.gloryfitpro.log.UteLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the phone's GPS receiver (satellite status) for the workout screens and tells the
 * listeners how many satellites are used, and whether a fix is held: a screen passes each GPS
 * fix on with notifyLocation, and without one for FIX_TIMEOUT_MS the fix counts as lost.
 */
public class RemaxGpsStatusProxy {

    private static final String TAG = "GpsStatusProxy--";
    /** A fix older than this counts as lost. */
    private static final long FIX_TIMEOUT_MS = 10_000;
    /** Satellites used for a fix that count as full signal. */
    private static final int FULL_SIGNAL_SATELLITES = 8;

    private static RemaxGpsStatusProxy instance;
    private final LocationManager locationManager;
    private final Context context;
    /**
     * Main-looper handler: the GNSS callbacks are delivered here and the fix timeout runs here, so
     * those listener calls happen on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<RemaxGpsStatusListener> listeners = new ArrayList<>();
    private boolean registered;
    private boolean fixed;
    private long lastFixTime;

    /**
     * Checks the elapsed time again before reporting, e.g. a fix at 0 ms and the timer running at
     * 10000 ms gives 10000 >= 10000, so onUnFixed is sent. If fixed was already cleared, nothing
     * is sent.
     */
    private final Runnable fixTimeout = () -> {
        if (fixed && SystemClock.elapsedRealtime() - lastFixTime >= FIX_TIMEOUT_MS) {
            fixed = false;
            // Iterates over a copy, so a listener may remove itself during the callback without
            // breaking the loop.
            for (RemaxGpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onUnFixed();
            }
        }
    };

    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onStarted() {
            for (RemaxGpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onStart();
            }
        }

        @Override
        public void onStopped() {
            // Clears the fix without sending onUnFixed; any pending timeout then finds fixed false
            // and stays silent.
            fixed = false;
            for (RemaxGpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onStop();
            }
        }

        @Override
        public void onFirstFix(int ttffMillis) {
            onFix();
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int used = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.usedInFix(i)) {
                    used++;
                }
            }
            // Integer share of full signal, capped at 100, e.g. 3 used gives 300 / 8 = 37, 0 gives
            // 0, and 10 gives 100.
            int progress = Math.min(100, used * 100 / FULL_SIGNAL_SATELLITES);
            for (RemaxGpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onSignalStrength(used, progress);
            }
        }
    };

    private RemaxGpsStatusProxy(Context context) {
        // The singleton keeps the application context rather than an activity that could outlive
        // its screen.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first caller's context builds the instance; contexts passed later are ignored.
     */
    public static synchronized RemaxGpsStatusProxy getInstance(Context context) {
        if (instance == null) {
            instance = new RemaxGpsStatusProxy(context);
        }
        return instance;
    }

    public void addListener(RemaxGpsStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RemaxGpsStatusListener listener) {
        listeners.remove(listener);
    }

    /** Starts watching the satellites (needs the location permission; without it nothing is reported). */
    @SuppressLint("MissingPermission")
    public void register() {
        if (registered || locationManager == null) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            UteLog.i(TAG, "no location permission");
            return;
        }
        // Stores the call's result, so if registration fails a later register() can try again.
        registered = locationManager.registerGnssStatusCallback(gnssCallback, handler);
    }

    public void unRegister() {
        if (registered && locationManager != null) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        }
        registered = false;
        // The fixed flag is not reset here, so a fix held at unRegister still counts as held, and
        // the next fix sends no onFixed.
        handler.removeCallbacks(fixTimeout);
    }

    /** A GPS fix arrived: the fix is held (again) until none comes for FIX_TIMEOUT_MS. */
    public void notifyLocation(Location location) {
        if (location == null) {
            return;
        }
        onFix();
    }

    private void onFix() {
        // Every fix moves the timeout's start, but onFixed is sent only when the state changes
        // from unfixed to fixed.
        lastFixTime = SystemClock.elapsedRealtime();
        if (!fixed) {
            fixed = true;
            for (RemaxGpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onFixed();
            }
        }
        // Removing before posting keeps at most one timeout pending, measured from the latest fix.
        handler.removeCallbacks(fixTimeout);
        handler.postDelayed(fixTimeout, FIX_TIMEOUT_MS);
    }
}
