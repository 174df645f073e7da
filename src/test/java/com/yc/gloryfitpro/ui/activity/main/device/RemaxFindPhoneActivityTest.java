/*
 * Checks the find-phone switch, which sends a value to the watch only when the app may show
 * notifications: the permission is granted, the app's notifications are on and the function
 * channel is not turned off. setUp registers that channel before each test because the screen
 * reads it. Each test then grants or withholds the permission through Robolectric before clicking.
 * When notifications are blocked, a click starts the app-details settings screen and nothing is
 * sent or stored. When the channel is lowered while the screen is paused, resuming turns the
 * switch off on the watch, and RK watches get the value under another command name.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.click;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.utils.RemaxNotificationsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import watchsim.SimulatedWatch;

/**
 * DEV25 find phone: the watch-side switch is toggled once notifications may be shown (permission,
 * app switch, the function channel); otherwise the system settings open and nothing is sent; a
 * channel turned off turns the switch off on the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxFindPhoneActivityTest {

    private final SportTestWatch watch = new SportTestWatch();
    /**
     * Kept so tests can look up and re-register the channel, and can switch notifications off
     * through its shadow.
     */
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel the background service creates for function notices.
        notificationManager.createNotificationChannel(new NotificationChannel(RemaxNotificationsUtils.CHANNEL_ID_NOTICE,
                "Function notices", NotificationManager.IMPORTANCE_DEFAULT));
    }

    @After
    public void tearDown() {
        watch.release();
    }

    /**
     * Builds and starts the find-phone screen and returns the activity.
     */
    private static Activity screen() {
        return open(RemaxFindPhoneActivity.class).get();
    }

    @Test
    public void theSwitchIsToggledOnTheWatchOnceNotificationsMayShow() {
        watch.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity activity = screen();

        // The first click turns the switch on, so true is sent and stored; the second click sends
        // and stores false.
        click(activity, R.id.switch_status);
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("setFindPhoneEnable"));
        assertTrue(SPDao.getInstance().getFindPhoneSwitch());

        click(activity, R.id.switch_status);
        assertEquals(Boolean.FALSE, SimulatedWatch.getValue("setFindPhoneEnable"));
        assertFalse(SPDao.getInstance().getFindPhoneSwitch());
    }

    @Test
    public void withoutNotificationsTheSettingsOpenAndNothingIsSent() {
        watch.connect();
        Activity activity = screen();

        // No notification permission yet.
        click(activity, R.id.switch_status);
        // The intent the click tried to start; Robolectric records it instead of opening another
        // screen.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertNull(SimulatedWatch.getValue("setFindPhoneEnable"));

        // Permission given, but the app's notifications switched off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The permission is now granted, so this second click tests the app-level notification
        // switch on its own.
        shadowOf(notificationManager).setNotificationsEnabled(false);
        click(activity, R.id.switch_status);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(SimulatedWatch.getValue("setFindPhoneEnable"));
        // A refused click leaves the stored switch off as well.
        assertFalse(SPDao.getInstance().getFindPhoneSwitch());
    }

    @Test
    public void aChannelTurnedOffTurnsTheSwitchOffOnTheWatch() {
        watch.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<RemaxFindPhoneActivity> controller = open(RemaxFindPhoneActivity.class);
        // The switch is turned on first, so the later channel change has something to turn off.
        click(controller.get(), R.id.switch_status);
        assertTrue(SPDao.getInstance().getFindPhoneSwitch());

        // The user turns the channel off in the system settings and comes back.
        NotificationChannel channel = notificationManager.getNotificationChannel(RemaxNotificationsUtils.CHANNEL_ID_NOTICE);
        // Importance none is how the channel looks once the user turns it off in system settings.
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        // Registering the channel again puts the lowered importance into the manager the screen
        // reads.
        notificationManager.createNotificationChannel(channel);
        // Pausing and resuming runs the screen's resume step, which checks the channel again.
        controller.pause().resume();
        // Runs the work that resume posted to the main thread before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.FALSE, SimulatedWatch.getValue("setFindPhoneEnable"));
        assertFalse(SPDao.getInstance().getFindPhoneSwitch());
    }

    @Test
    public void anRkWatchTakesTheSwitchToo() {
        watch.connect(SportTestWatch.RK_ADVERT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(screen(), R.id.switch_status);
        // RK watches take the value under the openDeviceFindPhone command, and the stored switch
        // is the same.
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("openDeviceFindPhone"));
        assertTrue(SPDao.getInstance().getFindPhoneSwitch());
    }
}
