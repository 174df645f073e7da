package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.ui.activity.scan.RemaxSearchDeviceActivity;
import com.yc.nadalsdk.listener.BleConnectStateListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * Connects the simulated watch for a device-settings test the way the user does it: the search
 * screen finds it and a tap connects and binds it. The link state is handed to the screens'
 * shared view model as RemaxMainService.onConnectStateChange does in the app (the service is not
 * in the build yet). Watch calls the models run on Schedulers.io() run on the calling thread.
 */
final class WatchConnection {

    private final BleConnectStateListener relay = WatchConnection::relayState;
    private final com.yc.utesdk.listener.BleConnectStateListener relayRk = WatchConnection::relayState;

    private static void relayState(int state) {
        connectState().setValue(state);
    }

    private static androidx.lifecycle.MutableLiveData<Integer> connectState() {
        return ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState;
    }

    /** The watch with its default advertisement (a JX watch, on the nadal SDK). */
    void connect() {
        connect(null);
    }

    /**
     * @param advert the watch's scan record as hex (see SimulatedWatch.PROP_ADVERT), or null for
     *               the default; set other SimulatedWatch properties before calling
     */
    void connect(String advert) {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (advert != null) {
            System.setProperty(SimulatedWatch.PROP_ADVERT, advert);
        }
        SimulatedWatch.reset();
        DeviceListenerManager.getInstance().registerDeviceStateListener(relay);
        DeviceListenerManager.getInstance().registerDeviceStateListener(relayRk);

        ActivityController<RemaxSearchDeviceActivity> search = Robolectric.buildActivity(RemaxSearchDeviceActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ListView list = search.get().findViewById(R.id.x_list_view);
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        ShadowLooper.idleMainLooper();
        search.pause().stop().destroy();

        assertTrue(SimulatedWatch.isConnected());
        assertEquals(Integer.valueOf(2), connectState().getValue());
    }

    /** Drops the link and puts back what connect changed. */
    void release() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(relay);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(relayRk);
        SimulatedWatch.dropLink();
        System.clearProperty(SimulatedWatch.PROP_ADVERT);
        System.clearProperty(SimulatedWatch.PROP_FUNCTIONS);
        SimulatedWatch.reset();
        connectState().setValue(0);
        RxJavaPlugins.reset();
    }
}
