/*
 * Exercises the general settings hub against a simulated watch. Values are seeded on the watch
 * before the hub opens, and the test checks that they are stored in preferences and shown in the
 * rows. follow then checks that each row opens its own screen. A change made on the do-not-disturb
 * screen reaches the hub only after the hub is paused and resumed. Finding the watch sends a ring
 * command, and a FindWearState of 0 arriving on the EventBus sends the stop; an RK watch gets no
 * command at all.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.click;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.follow;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.latestDialog;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.gloryfitpro.utils.RemaxNotificationsUtils;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import watchsim.SimulatedWatch;

/**
 * DEV22 hub and DEV25 find watch: general settings shows what the watch holds (screen-on time,
 * raise-to-wake, do-not-disturb, language), opens each setting, and makes the watch ring until
 * the watch reports it was found; RK watches cannot be made to ring.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxGeneralSettingActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @After
    public void tearDown() {
        watch.release();
    }

    /**
     * The text of the label with the given id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theHubShowsTheWatchsSettingsAndOpensEachOne() {
        // The find-phone screen opened from the hub reads this channel, so it is registered first.
        watch.connect();
        // The channel the background service creates (the find-phone screen reads it).
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .createNotificationChannel(new NotificationChannel(RemaxNotificationsUtils.CHANNEL_ID_NOTICE,
                        "Function notices", NotificationManager.IMPORTANCE_DEFAULT));
        // Seeds the watch's screen-on time, raise-to-wake, do-not-disturb and language so the hub
        // reads them when it opens.
        SimulatedWatch.setValue("setScreenOnDuration", 15);
        ScreenAutoLightSwitch off = new ScreenAutoLightSwitch();
        // A freshly built switch, which the hub stores as off and shows as not open.
        SimulatedWatch.setValue("setScreenAutoLight", off);
        DoNotDisturbInfo timed = new DoNotDisturbInfo();
        timed.setTimingEnable(true);
        SimulatedWatch.setValue("setDoNotDisturb", timed);
        SimulatedWatch.setValue("setDeviceLanguage", 5);

        ActivityController<RemaxGeneralSettingActivity> hub = open(RemaxGeneralSettingActivity.class);
        Activity activity = hub.get();
        assertEquals(15, SPDao.getInstance().getScreenLightTime());
        // The label starts with the value and a space, so only that prefix is checked and not the
        // unit text.
        assertTrue(text(activity, R.id.off_screen_time_value).startsWith("15 "));
        assertFalse(SPDao.getInstance().getRaiseHandBrightScreenSwitch());
        assertEquals(activity.getString(R.string.state_no_open), text(activity, R.id.raise_hand_bright_status));
        assertEquals(activity.getString(R.string.dns_timed_open), text(activity, R.id.do_not_disturb_status));
        // The language code reported by the watch is stored unchanged.
        assertEquals(5, SPDao.getInstance().getDeviceLanguageSp());

        // Each follow clicks a row and checks that the started screen is the expected class.
        follow(activity, R.id.rl_raise_hand_bright_screen, RemaxScreenAutoLightActivity.class);
        follow(activity, R.id.rl_off_screen_time, RemaxScreenLightTimeActivity.class);
        follow(activity, R.id.rl_switch_bracelet_language, RemaxDeviceLanguageActivity.class);
        follow(activity, R.id.rl_find_phone, RemaxFindPhoneActivity.class);
        follow(activity, R.id.rl_unit_settings, RemaxUnitSetActivity.class);

        // All day set on the do-not-disturb screen still shows when the hub comes back.
        Activity dnd = follow(activity, R.id.rl_do_not_disturb, RemaxDoNotDisturbActivity.class).get();
        // All day is chosen and confirmed through the mode dialog on the do-not-disturb screen.
        click(dnd, R.id.rl_do_not_disturb_status);
        click(latestDialog(), R.id.rl_dns_all_day);
        click(latestDialog(), R.id.bt_dns_confirm);
        // The hub refreshes its do-not-disturb row on resume; the posted work is then run so the
        // label is updated before it is read.
        hub.pause().resume();
        ShadowLooper.idleMainLooper();
        DoNotDisturbInfoDao stored = GreenDaoHelper.getInstance().queryDoNotDisturbInfoDao();
        assertTrue(stored.getAllDayEnable());
        assertEquals(activity.getString(R.string.dns_all_day_open), text(activity, R.id.do_not_disturb_status));
    }

    @Test
    public void theWatchRingsUntilItReportsItWasFound() {
        watch.connect();
        Activity activity = open(RemaxGeneralSettingActivity.class).get();

        click(activity, R.id.rl_find_band);
        // 1 is the command that starts the watch ringing.
        assertEquals(1, SimulatedWatch.getValue("setFindWearCmd"));

        // The watch reports the wearer found it (relayed on the event bus).
        FindWearState found = new FindWearState();
        // A state of 0 is the report the hub answers by stopping the ring.
        found.setFindWearState(0);
        EventBus.getDefault().post(found);
        // Delivers the posted event and runs any work it queued on the main thread.
        ShadowLooper.idleMainLooper();
        // 0 is sent back to stop the ring.
        assertEquals(0, SimulatedWatch.getValue("setFindWearCmd"));
    }

    @Test
    public void anRkWatchCannotBeMadeToRing() {
        watch.connect(SportTestWatch.RK_ADVERT);
        Activity activity = open(RemaxGeneralSettingActivity.class).get();
        click(activity, R.id.rl_find_band);
        // No command is sent under the find-wear name.
        assertNull(SimulatedWatch.getValue("setFindWearCmd"));
    }
}
