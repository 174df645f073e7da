package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.services.sport.RemaxGoogleLocationService;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorView;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * SP3 outside China: an outdoor run started from the sport tab opens the Google map screen; the
 * phone's GPS fixes reach it through the fused location client, add up to distance and draw the
 * track on the map, and finishing with the hold button saves the run with its track.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportGoogleMapActivityTest {

    /** About 22.2 m of latitude. */
    private static final double STEP = 0.0002;
    private static final double START_LAT = 48.1400;
    private static final double START_LNG = 11.5800;

    private final SportTestWatch watch = new SportTestWatch();
    private final WorkoutClock clock = new WorkoutClock();
    private ServiceController<RemaxGoogleLocationService> service;
    private ActivityController<RemaxSportGoogleMapActivity> controller;
    private int fixes;

    @Before
    public void setUp() {
        watch.prepare();
        clock.install();
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        watch.release();
    }

    /** The phone's GPS gets the next fix of the run, one step north of the last, then a second passes. */
    private void move(int count) {
        for (int i = 0; i < count; i++) {
            SportTestWatch.phoneGpsFix(START_LAT + fixes * STEP, START_LNG, 520, fixes++);
            ShadowLooper.idleMainLooper();
            clock.seconds(1);
        }
    }

    /**
     * The service's GoogleApiClient connects on its own executor thread and reports back on the
     * main thread, whereupon the service asks for GPS updates: waits (at most 5 s) for that.
     */
    private static void awaitLocationUpdates(LocationManager locationManager) throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    private static String value(RemaxSportGoogleMapActivity activity, int id) {
        return ((RemaxItemSelectorView) activity.findViewById(id)).getTxtValue().getText().toString();
    }

    @Test
    public void gpsRunOutsideChinaIsTrackedOnTheGoogleMapAndSaved() throws InterruptedException {
        // a phone in Germany whose location may be used all the time, GPS on, no watch
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        service = Robolectric.buildService(RemaxGoogleLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemaxGoogleLocationService.class),
                service.get().onBind(null));
        awaitLocationUpdates(locationManager);

        // the Go button of the sport tab's outdoor run page
        Intent intent = SportTestWatch.goOnSportTab(0, RemaxSportUtil.SPORT_OUTDOOR_RUN);
        assertEquals(RemaxSportGoogleMapActivity.class.getName(), intent.getComponent().getClassName());

        controller = Robolectric.buildActivity(RemaxSportGoogleMapActivity.class, intent).setup();
        RemaxSportGoogleMapActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        assertTrue(map[0].isMyLocationEnabled());

        // the service takes fixes once the screen's clock runs, after its three-second countdown
        clock.seconds(3);
        // the first three fixes only place the start, each later one is a step
        move(15);
        double metres = 12 * STEP * 111_195;
        assertEquals(metres / 1000, Double.parseDouble(value(activity, R.id.itemMainView)), 0.01);
        // the map holds the track: each fix drawn as a short line joined to the ones before
        Set<LatLng> drawn = new LinkedHashSet<>();
        for (Polyline line : map[0].getPolylines()) {
            drawn.addAll(line.getPoints());
        }
        assertEquals(12, drawn.size());
        List<LatLng> lastLine = map[0].getPolylines().get(map[0].getPolylines().size() - 1).getPoints();
        assertEquals(START_LAT + 14 * STEP, lastLine.get(lastLine.size() - 1).latitude, 1e-9);
        assertEquals(START_LAT + 14 * STEP, map[0].getCameraPosition().target.latitude, 1e-9);

        // paused, then finished with the hold button
        activity.findViewById(R.id.llCenter).performClick();
        ShadowLooper.idleMainLooper();
        WorkoutClock.hold(activity.findViewById(R.id.longPress));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_no_title_confirm).performClick();
        ShadowLooper.idleMainLooper();

        List<SportDataDao> saved = GreenDaoHelper.getInstance().querySportInfoDao(RemaxSportUtil.SPORT_OUTDOOR_RUN, 1);
        assertEquals(1, saved.size());
        SportDataDao run = saved.get(0);
        assertEquals(metres, run.getDistance(), 5);
        List<GPSDataDao> track = GreenDaoHelper.getInstance().queryGpsData(Long.parseLong(run.getStartDate()), 1);
        assertEquals(12, track.size());
        assertEquals(START_LAT + 3 * STEP, track.get(0).getGpsLatitude(), 3e-5);
        assertEquals(START_LNG, track.get(0).getGpsLongitude(), 3e-5);

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
