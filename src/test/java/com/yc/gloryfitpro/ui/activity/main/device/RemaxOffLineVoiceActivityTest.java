package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.ui.fragment.RemaxDeviceFragment;
import com.yc.nadalsdk.utils.open.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import cloud.CloudStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * DEV29: the device tab lists "offline voice" only for a watch that reported it; the row opens
 * RemaxOffLineVoiceActivity, which says the watch offers it, and Back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxOffLineVoiceActivityTest {

    private CloudStandIn cloud;
    /**
     * The host of the device tab; it stays null if a test never builds it, which tearDown checks.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws IOException {
        // The trampoline scheduler runs IO-scheduled work at once on the calling thread, so its
        // results are in place before the test looks for them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        cloud = CloudStandIn.start(0, null);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimulatedWatch.reset();
        // No watch has reported its functions yet.
        SPUtil.getInstance().clearFunctionList();
        // The watch connected later counts as a JX watch.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
    }

    @After
    public void tearDown() {
        if (host != null) {
            // The host is torn down before the link, the values and the properties are cleared.
            host.pause().stop().destroy();
        }
        // Drops the simulated link, then clears the watch's values and the stored function list so
        // the next test starts with none.
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        SPUtil.getInstance().clearFunctionList();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        cloud.stop();
        RxJavaPlugins.reset();
    }

    /** The row of the device tab's function list with this label, or null. */
    private static View functionRow(RemaxDeviceFragment tab, String label) {
        // The RecyclerView has no child views until it is measured and laid out; an exact 1000 by
        // 5000 size lets it bind as many rows as fit.
        RecyclerView list = tab.requireView().findViewById(R.id.rv_device_function);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        // Only rows laid out as children are searched; a child without a title view, or with a
        // different title, is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_device_function_title);
            if (title != null && label.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theRowOfAWatchWithOfflineVoiceOpensTheScreen() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        RemaxDeviceFragment tab = new RemaxDeviceFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        String label = host.get().getString(R.string.off_line_voice);
        // No watch has reported its functions yet, so the row is absent.
        assertNull(functionRow(tab, label));

        // A JX watch that reports offline voice connects; the tab is shown again.
        SimulatedWatch.setFunctions(RkSupportUtils.GROUP_SETTINGS, RkSupportUtils.SETTINGS_JX_OFFLINE_VOICE);
        // Connects to the simulated watch's address through the app's BLE client, then runs the
        // connection work queued on the main thread.
        NadalSdkComponentImp.getInstance().getUteBleClient().connect(SimulatedWatch.getMac());
        ShadowLooper.idleMainLooper();
        assertTrue(SimulatedWatch.isConnected());
        // The tab rebuilds its function list on resume and picks up the reported function.
        host.pause().resume();
        ShadowLooper.idleMainLooper();

        // If the row were still missing, functionRow would return null and this call would throw.
        functionRow(tab, label).performClick();
        // Robolectric records the started intent instead of launching it.
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(RemaxOffLineVoiceActivity.class.getName(), started.getComponent().getClassName());

        // The screen is built from the recorded intent so it gets the same extras.
        ActivityController<RemaxOffLineVoiceActivity> screen = Robolectric.buildActivity(RemaxOffLineVoiceActivity.class, started).setup();
        RemaxOffLineVoiceActivity voice = screen.get();
        assertEquals(voice.getString(R.string.off_line_voice_supported),
                ((TextView) voice.findViewById(R.id.tv_off_line_voice_state)).getText().toString());
        // Back finishes the activity; the controller then destroys it.
        voice.findViewById(R.id.back).performClick();
        assertTrue(voice.isFinishing());
        screen.pause().stop().destroy();
    }
}
