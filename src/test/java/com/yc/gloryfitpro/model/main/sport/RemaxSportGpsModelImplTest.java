/*
 * Drives the phone side of two watch requests through RemaxServicePresenter against a
 * SportTestWatch fixture and reads back what the simulated watch received. For GPS, the test binds
 * RemaxGoogleLocationGpsService in Robolectric, feeds it fixes through the shadow location manager
 * and advances the main looper clock a second at a time between checks. For ephemeris, it serves
 * two files from a temporary folder through CloudStandIn, whose URL reaches HttpModule through a
 * system property. Watch calls run on the RemaxExecuteThread, so each check first waits for that
 * queue to drain. tearDown turns GPS off before it destroys the service and stops the server.
 */
package com.yc.gloryfitpro.model.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.services.Presenter.RemaxServicePresenter;
import com.yc.gloryfitpro.services.sport.RemaxGoogleLocationGpsService;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxExecuteThread;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.GpsParamsConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cloud.CloudStandIn;
import watchsim.SimulatedWatch;

/**
 * SP12: the watch asks for the phone's GPS (6146) and gets each fix, every second, as GPS
 * parameters; it asks for ephemeris files (7937): the phone fetches them from the cloud, says
 * so, and sends them once the watch asks for the upload. Driven through the service's presenter
 * as RemaxMainService does for these notifications; the phone has no Google Play services here,
 * so the fixes come from its GPS provider.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportGpsModelImplTest {

    /**
     * Fixture that is prepared and connected before each test and released after it.
     */
    private final SportTestWatch watch = new SportTestWatch();
    /**
     * Kept so tearDown can destroy the service; it stays null in the ephemeris test.
     */
    private ServiceController<RemaxGoogleLocationGpsService> gpsService;
    /**
     * Set only by the ephemeris test, hence the null check in tearDown.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() {
        watch.prepare();
        watch.connect(null);
    }

    @After
    public void tearDown() throws Exception {
        // GPS is switched off first, even in a test that never turned it on, so the periodic
        // sending stops before the service is destroyed.
        RemaxServicePresenter.getInstance().requestGpsData(false);
        ShadowLooper.idleMainLooper();
        if (gpsService != null) {
            gpsService.destroy();
        }
        if (cloud != null) {
            cloud.stop();
            // The property is cleared together with the server, so a later test does not read the
            // URL of a stopped server.
            System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        }
        watch.release();
    }

    /** Waits until the tasks queued on the watch-call thread so far are done. */
    private static void drainWatchCalls() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The await fails the test if the queue has not reached this task within five seconds.
        RemaxExecuteThread.getInstance().startThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static Location fix(double lat, double lng) {
        // Each fix carries wall-clock time, which the watch gets in seconds, and elapsed-realtime
        // nanos from the same moment; speed is in metres per second.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(12);
        location.setSpeed(2.5f);
        location.setAccuracy(4);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void watchGetsThePhonesFixes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gpsService = Robolectric.buildService(RemaxGoogleLocationGpsService.class).create();
        // Registers the created service's binder, so a bindService call for this component, made
        // when GPS is turned on, connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemaxGoogleLocationGpsService.class),
                gpsService.get().onBind(null));

        // notification 6146 with GPS on
        RemaxServicePresenter.getInstance().requestGpsData(true);
        // Runs the binding and start-up posted to the main looper.
        ShadowLooper.idleMainLooper();

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix(48.1371, 11.5754));
        // Each idle advances the looper clock by one second, one sending period per fix.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // a second later the next fix
        Location second = fix(48.1375, 11.5754);
        shadowOf(locationManager).simulateLocation(second);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drainWatchCalls();

        // Only the latest recorded value is checked: it holds one config with the second fix's
        // position, so the fix sent out is the newest one.
        List<GpsParamsConfig> sent = (List<GpsParamsConfig>) SimulatedWatch.getValue("setGpsParams");
        assertEquals(1, sent.size());
        assertEquals(48.1375, sent.get(0).getLatitude(), 1e-9);
        assertEquals(11.5754, sent.get(0).getLongitude(), 1e-9);
        // The fix's speed of 2.5 arrives as 25, ten times the Location value.
        assertEquals(25f, sent.get(0).getSpeed(), 0.01f);
        // The time is in seconds, within one second of the fix's millisecond wall-clock time
        // divided by 1000.
        assertEquals(second.getTime() / 1000, sent.get(0).getTime(), 1);

        // the newest fix goes again every second until the watch turns GPS off
        SimulatedWatch.setValue("setGpsParams", null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drainWatchCalls();
        assertEquals(1, ((List<GpsParamsConfig>) SimulatedWatch.getValue("setGpsParams")).size());

        RemaxServicePresenter.getInstance().requestGpsData(false);
        ShadowLooper.idleMainLooper();
        SimulatedWatch.setValue("setGpsParams", null);
        // Three seconds with GPS off, three periods in which nothing may be sent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        drainWatchCalls();
        assertEquals(null, SimulatedWatch.getValue("setGpsParams"));
    }

    @Test
    public void ephemerisFilesComeFromTheCloudAndGoToTheWatch() throws Exception {
        // The files sit under files/ephemeris inside a temporary data folder that CloudStandIn
        // serves; the watch asks for them by file name only.
        File data = Files.createTempDirectory("cloud-ephemeris").toFile();
        File folder = new File(data, "files/ephemeris");
        assertTrue(folder.mkdirs());
        Files.write(new File(folder, "gps_1.eph").toPath(), "first ephemeris".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "bds_1.eph").toPath(), "second ephemeris".getBytes(StandardCharsets.UTF_8));
        cloud = CloudStandIn.start(0, data);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        EphemerisParams wanted = new EphemerisParams();
        wanted.setUrlList(Arrays.asList("gps_1.eph", "bds_1.eph"));
        // What the simulated watch reports as the files it wants when the phone asks.
        SimulatedWatch.setValue("ephemerisParams", wanted);

        // 7937, operator 2: are the files ready? Not yet: fetched, status 1
        RemaxServicePresenter.getInstance().responseEphemerisRequired();
        // Idling lets the download finish, so the second ask below finds the files in place.
        ShadowLooper.idleMainLooper();
        assertEquals(1, SimulatedWatch.getValue("setEphemerisStatus"));
        assertTrue(RemaxGpsUtils.isFilePreparation(wanted.getUrlList()));

        // asked again they are ready: status 3
        RemaxServicePresenter.getInstance().responseEphemerisRequired();
        // No idle is needed here: with the files present, the answer is given within the call.
        assertEquals(3, SimulatedWatch.getValue("setEphemerisStatus"));

        // 7937, operator 1 after a finished sync: the files go to the watch
        AppCommonViewModel model = ShareViewModelProvider.get(null, AppCommonViewModel.class);
        // The shared state is set to 1000 before the upload and reads 1001 once the upload is
        // done.
        model.syncDataState.setValue(1000);
        RemaxServicePresenter.getInstance().uploadEphemeris(model);
        ShadowLooper.idleMainLooper();
        // The watch is told the names in the order it asked, and the bytes it receives for a file
        // match what the server holds.
        assertEquals(Arrays.asList("gps_1.eph", "bds_1.eph"), SimulatedWatch.getValue("uploadEphemeris"));
        Map<String, byte[]> received = SimulatedWatch.getReceivedFiles();
        assertEquals("second ephemeris", new String(received.get("bds_1.eph"), StandardCharsets.UTF_8));
        assertEquals(Integer.valueOf(1001), model.syncDataState.getValue());
    }
}
