package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.ui.activity.scan.RemaxSearchDeviceActivity;
import com.yc.gloryfitpro.ui.fragment.RemaxSportFragment;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxPageFragment;
import com.yc.nadalsdk.listener.BleConnectStateListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * The simulated watch for the tests of the screens that use it (sport, home, device settings),
 * connected the way the user does it: the search screen finds it and a tap connects and binds it.
 * The link state goes to the screens' shared view model and the RK watch's reports to the app's
 * report listeners, as RemaxMainService does in the app. Watch calls the models run on
 * Schedulers.io() run on the calling thread.
 */
public final class SportTestWatch {

    /** Scan record of an RK watch (its reports, e.g. live heart rate, go through the ute SDK). */
    public static final String RK_ADVERT = "02 01 06 05 FF 55 55 22 22";

    private final BleConnectStateListener relay = SportTestWatch::relayState;
    private final com.yc.utesdk.listener.BleConnectStateListener relayRk = SportTestWatch::relayState;

    private static void relayState(int state) {
        connectState().setValue(state);
    }

    public static MutableLiveData<Integer> connectState() {
        return ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState;
    }

    /** Before anything connects: io work on the calling thread, the watch as the settings say. */
    public void prepare() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        connectState().setValue(0);
        SimulatedWatch.reset();
    }

    /** The watch with its default advertisement (a JX watch, on the nadal SDK). */
    public void connect() {
        connect(null);
    }

    /**
     * @param advert the watch's scan record as hex (see SimulatedWatch.PROP_ADVERT), or null for
     *               the default (a JX watch on the nadal SDK); set other SimulatedWatch properties
     *               before calling
     */
    public void connect(String advert) {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        phoneReady();
        if (advert != null) {
            System.setProperty(SimulatedWatch.PROP_ADVERT, advert);
        }
        SimulatedWatch.reset();
        DeviceListenerManager.getInstance().registerDeviceStateListener(relay);
        DeviceListenerManager.getInstance().registerDeviceStateListener(relayRk);
        // as the service does once it runs: the RK watch's reports reach the screens' listeners
        UteSdkComponentImp.getInstance().getRkSdkUteBleClient().getRkSdkUteBleConnection().setRkAllListener();

        bindOnSearchScreen();
        assertEquals(Integer.valueOf(2), connectState().getValue());
    }

    /** What the search screen needs to scan: its permissions granted, Bluetooth and GPS on. */
    public static void phoneReady() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The phone's GPS gets a fix here: 3 m/s, 5 m accurate, stamped now plus n milliseconds. */
    public static void phoneGpsFix(double latitude, double longitude, double altitude, int n) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setSpeed(3f);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis() + n);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** The Go button on the sport tab's page of this sport (at this pager position): what it starts. */
    public static Intent goOnSportTab(int position, int sportType) {
        ActivityController<FragmentActivity> tab = Robolectric.buildActivity(FragmentActivity.class);
        tab.get().setTheme(R.style.AppTheme);
        tab.setup();
        RemaxSportFragment sports = new RemaxSportFragment();
        tab.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, sports).commitNow();
        ((ViewPager) sports.getView().findViewById(R.id.mViewPage)).setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        for (Fragment page : sports.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt(RemaxPageFragment.ARGS_PAGE) == sportType) {
                page.getView().findViewById(R.id.txtGo).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(tab.get()).getNextStartedActivity();
        tab.pause().stop().destroy();
        return intent;
    }

    /** The search screen finds the watch and a tap on it connects and binds it, as the user does. */
    public static void bindOnSearchScreen() {
        ActivityController<RemaxSearchDeviceActivity> search = Robolectric.buildActivity(RemaxSearchDeviceActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ListView list = search.get().findViewById(R.id.x_list_view);
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        ShadowLooper.idleMainLooper();
        search.pause().stop().destroy();
        assertTrue(SimulatedWatch.isConnected());
    }

    /** Links the watch straight through the nadal SDK as a JX watch, without the search screen. */
    public static void linkNadal() {
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        NadalSdkComponentImp.getInstance().getUteBleClient().connect(SimulatedWatch.getMac());
        linked();
    }

    /** Links an RK watch with these group-5 function flags straight through the ute SDK. */
    public static void linkRk(int functions5) {
        SimulatedWatch.setFunctions(5, functions5);
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_RK);
        UteSdkComponentImp.getInstance().getRkSdkUteBleClient().getUteBleClient().connect(SimulatedWatch.getMac());
        linked();
    }

    /** The link is up: reported the way the main service does (bleConnectState 2). */
    private static void linked() {
        ShadowLooper.idleMainLooper();
        if (!SimulatedWatch.isConnected()) {
            throw new AssertionError("the simulated watch did not connect");
        }
        connectState().setValue(2);
    }

    /** Drops the link and puts back what prepare and connect changed. */
    public void release() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(relay);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(relayRk);
        SimulatedWatch.dropLink();
        System.clearProperty(SimulatedWatch.PROP_ADVERT);
        System.clearProperty(SimulatedWatch.PROP_FUNCTIONS);
        SimulatedWatch.reset();
        connectState().setValue(0);
        ShadowLooper.idleMainLooper(); // run what that posts to the shared view model before the test ends
        RxJavaPlugins.reset();
    }
}
