package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.yc.gloryfitpro.services.sport.RemaxAdmapLocationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The AMap workout screen's surroundings: a phone in China (the SIM's country, which picks AMap)
 * whose location may be used all the time (the sport tab asks for that before a GPS workout),
 * and the screen's tracking service, made by Robolectric and handed to the screen's bindService
 * as the system would.
 */
final class AmapWorkout {

    private ServiceController<RemaxAdmapLocationService> service;

    /** Before the screen opens. */
    RemaxAdmapLocationService prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("cn");
        service = Robolectric.buildService(RemaxAdmapLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemaxAdmapLocationService.class),
                service.get().onBind(null));
        return service.get();
    }

    /**
     * AMap's client passes a fix through its own looper threads before it reaches the screen on
     * the main thread, and its once-a-second hand-on wakes on those threads when the clock moves:
     * lets every looper thread and the main looper handle what is due now, until all are idle.
     */
    static void settle() {
        for (int pass = 0; pass < 50; pass++) {
            boolean busy = false;
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive() && !shadowOf(looper).isIdle()) {
                    busy = true;
                    shadowOf(looper).idle();
                }
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                busy = true;
                ShadowLooper.idleMainLooper();
            }
            if (!busy) {
                return;
            }
        }
    }

    void release() {
        if (service != null) {
            service.destroy();
        }
    }
}
