/*
 * Drives RemaxSearchDeviceActivity under Robolectric against SimulatedWatch. Each test opens the
 * screen, lets the main looper run the scan, then reads the ListView adapter and taps rows,
 * checking what SPDao and DevicePlatform hold once the watch is connected. System properties
 * chosen before SimulatedWatch.reset set the advertisement bytes and signal strength the watch
 * scans with, so each change of property is followed by a reset. Every opened screen is kept so
 * tearDown can destroy it, clear the properties and reset the watch, so the next test starts from
 * the defaults.
 */
package com.yc.gloryfitpro.ui.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.scan.UteScanDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import watchsim.SimulatedWatch;

/**
 * DEV1: the search screen scans for the simulated watch, lists what its filters accept, and a tap
 * connects and binds the watch through the SDK its advertisement calls for.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSearchDeviceActivityTest {

    /**
     * Holds every screen that open() builds, including the two opened in one test, so tearDown can
     * take each down.
     */
    private final List<ActivityController<RemaxSearchDeviceActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Phone side first, then the watch is reset with no advertisement or RSSI property set, so
        // it scans with its defaults.
        SportTestWatch.phoneReady();
        SimulatedWatch.reset();
    }

    @After
    public void tearDown() {
        // Screens go down before the properties are cleared and the watch is reset, so no open
        // screen sees the watch change under it.
        for (ActivityController<RemaxSearchDeviceActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
        // System properties live as long as the JVM, so a property left set here would change the
        // watch of every later test.
        System.clearProperty(SimulatedWatch.PROP_ADVERT);
        System.clearProperty(SimulatedWatch.PROP_RSSI);
        SimulatedWatch.reset();
    }

    private RemaxSearchDeviceActivity open() {
        // setup() takes the screen through create, start and resume; idling the main looper
        // afterwards lets the posted scan work run, which is why the first test finds the watch
        // listed right after open() returns.
        ActivityController<RemaxSearchDeviceActivity> controller = Robolectric.buildActivity(RemaxSearchDeviceActivity.class).setup();
        controllers.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static ListView list(RemaxSearchDeviceActivity activity) {
        return activity.findViewById(R.id.x_list_view);
    }

    private static void tap(RemaxSearchDeviceActivity activity, int position) {
        ListView list = list(activity);
        // performItemClick needs a row view, so the adapter builds one for the position; the
        // position doubles as the item id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        // The connect and bind that the click starts finish on the main looper before the caller
        // checks the result.
        ShadowLooper.idleMainLooper();
    }

    private static void useAdvert(String hex) {
        // The property alone does nothing until the reset, which makes the watch take up the new
        // advertisement.
        System.setProperty(SimulatedWatch.PROP_ADVERT, hex);
        SimulatedWatch.reset();
    }

    @Test
    public void scanListsTheWatchAndATapConnectsAndBindsIt() {
        RemaxSearchDeviceActivity activity = open();

        ListAdapter adapter = list(activity).getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals(View.VISIBLE, list(activity).getVisibility());
        View row = adapter.getView(0, null, list(activity));
        assertEquals(SimulatedWatch.DEFAULT_NAME, ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        assertEquals(SimulatedWatch.DEFAULT_MAC, ((TextView) row.findViewById(R.id.device_address)).getText().toString());
        // Bind status is 0 before the tap and 1 after it, so the tap alone does the binding.
        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());

        tap(activity, 0);

        assertTrue(SimulatedWatch.isConnected());
        assertEquals(SimulatedWatch.DEFAULT_MAC, SPDao.getInstance().getLastConnectBleMac());
        assertEquals(SimulatedWatch.DEFAULT_NAME, SPDao.getInstance().getLastConnectBleName());
        assertEquals(1, SPDao.getInstance().getBindDeviceStatus());
        // The search-connect flag is cleared once the watch is bound.
        assertFalse(SPDao.getInstance().getSearchConnectBle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchesTheFiltersRejectAreNotListed() {
        // Manufacturer data 12 34: none of the app's advertisement patterns.
        useAdvert("02 01 06 03 FF 12 34");
        RemaxSearchDeviceActivity activity = open();
        // The watch does advertise, so an empty list below means the screen's filters turned it
        // away.
        assertTrue(SimulatedWatch.isAdvertising());
        // The scan runs its 8 s to the end without the watch being listed.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(0, list(activity).getAdapter().getCount());
        assertEquals(View.GONE, list(activity).getVisibility());
        // After a scan that found nothing the list is hidden and the search-again row is shown,
        // which the second half uses to start a new scan.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_search_again).getVisibility());

        // The right advertisement, but weaker than -90 dBm.
        System.clearProperty(SimulatedWatch.PROP_ADVERT);
        System.setProperty(SimulatedWatch.PROP_RSSI, "-95");
        SimulatedWatch.reset();
        // Property cleared and RSSI set before the reset, so the new scan sees the right
        // advertisement at -95 dBm.
        activity.findViewById(R.id.search_again).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list(activity).getAdapter().getCount());
        assertFalse(SimulatedWatch.isConnected());
    }

    @Test
    public void theAdvertisementDecidesThePlatformAndSoTheSdkThatConnects() {
        // "55 55 22 22": a JX watch on the RK SDK.
        useAdvert("02 01 06 05 FF 55 55 22 22");
        RemaxSearchDeviceActivity rk = open();
        // The platform is already set on the scan result, before any tap, so it comes from the
        // advertisement alone.
        UteScanDevice found = (UteScanDevice) list(rk).getAdapter().getItem(0);
        assertEquals(DevicePlatform.PLATFORM_JX_RK, found.getDevicePlatform());
        tap(rk, 0);
        assertEquals(DevicePlatform.PLATFORM_JX_RK, DevicePlatform.getInstance().getDevicePlatform());
        assertTrue(DevicePlatform.getInstance().isRKPlatform());
        assertTrue(DevicePlatform.getInstance().isJXRkPlatform());
        assertFalse(DevicePlatform.getInstance().isJXPlatform());
        // An RK platform watch is reached through the UTE SDK.
        assertTrue(SimulatedWatch.isConnectedTo(SimulatedWatch.SDK_UTE));
        assertEquals(SimulatedWatch.DEFAULT_NAME, SPDao.getInstance().getLastConnectBleName());
        assertEquals(1, SPDao.getInstance().getBindDeviceStatus());

        // "4C 42 4F 4F" without "55 55": a JieLi watch, on the nadal SDK.
        SimulatedWatch.dropLink();
        useAdvert("02 01 06 05 FF 4C 42 4F 4F");
        RemaxSearchDeviceActivity jl = open();
        tap(jl, 0);
        assertEquals(DevicePlatform.PLATFORM_JL, DevicePlatform.getInstance().getDevicePlatform());
        assertTrue(DevicePlatform.getInstance().isJLPlatform());
        assertTrue(DevicePlatform.getInstance().isJXPlatform());
        assertFalse(DevicePlatform.getInstance().isRKPlatform());
        // A JieLi watch counts as a JX platform but not an RK one, and so connects through the
        // nadal SDK.
        assertTrue(SimulatedWatch.isConnectedTo(SimulatedWatch.SDK_NADAL));
    }
}
