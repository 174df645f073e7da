/*
 * Checks that phone app notifications reach the simulated watch only for apps whose reminder
 * switch is on. setUp connects the watch through the search-device model, then builds the listener
 * service directly. The test feeds it built StatusBarNotifications and reads back the messages the
 * watch received.
 */
package com.yc.gloryfitpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.scan.RemaxSearchDeviceModelImpl;
import com.yc.nadalsdk.bean.AppMessageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * SV3: the phone's app notifications reach the connected simulated watch when the app's reminder
 * switch is on, and not otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusbarMsgNotificationListenerTest {

    /**
     * Created in setUp with create() only; the test calls onNotificationPosted on it directly.
     */
    private StatusbarMsgNotificationListener listener;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SimulatedWatch.reset();
        // The bound JX watch, connected the way the background service reconnects it.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        // Connects the simulated watch before the listener exists, so the posted notifications
        // find a live link.
        new RemaxSearchDeviceModelImpl().connect(SimulatedWatch.getMac());
        ShadowLooper.idleMainLooper();
        assertTrue(SimulatedWatch.isConnected());
        // The system binds the listener once the user gave notification access.
        listener = Robolectric.buildService(StatusbarMsgNotificationListener.class).create().get();
    }

    @After
    public void tearDown() {
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Builds a posted notification with the given package as both package and op package. It uses
     * id 7, no tag, this process's uid, pid and user, no group override, and the current time.
     */
    private static StatusBarNotification posted(String packageName, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .build();
        return new StatusBarNotification(packageName, packageName, 7, null, Process.myUid(), Process.myPid(),
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    private static List<AppMessageInfo> onTheWatch() {
        // The empty-list default means a watch that received nothing gives size 0 rather than
        // null.
        return SimulatedWatch.getValue("appMessages", Collections.<AppMessageInfo>emptyList());
    }

    @Test
    public void notificationOfAnEnabledAppReachesTheWatch_ofADisabledAppDoesNot() {
        SPDao.getInstance().setWhatsappRemindSwitch(true);
        // Facebook off and WhatsApp on, so the two posts below differ only in their switch.
        SPDao.getInstance().setFacebookRemindSwitch(false);

        // The disabled app posts first. The check that exactly one message arrived shows it was
        // skipped, not merely overtaken.
        listener.onNotificationPosted(posted("com.facebook.katana", "Ann", "liked your photo"));
        listener.onNotificationPosted(posted("com.whatsapp", "Bob", "Lunch at 12?"));
        ShadowLooper.idleMainLooper();

        List<AppMessageInfo> messages = onTheWatch();
        assertEquals(1, messages.size());
        assertEquals("com.whatsapp", messages.get(0).getPackageName());
        assertEquals("Bob", messages.get(0).getTitle());
        assertEquals("Lunch at 12?", messages.get(0).getContent());
    }
}
