/*
 * Opens the health monitoring hub against a simulated watch whose function list is set through a
 * system property before it connects. The hub shows the oxygen, blood pressure, pressure and mood
 * rows only when those functions are listed. The sit reminder is read from the watch and stored,
 * while the other row states come from preferences. Each row opens its setting screen, and a
 * preference changed while the hub is paused shows after resume.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.follow;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.ActivityRemind;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import watchsim.SimulatedWatch;

/**
 * DEV16 hub and DEV19: the health monitoring hub shows the rows the watch supports, opens each
 * setting screen (the temperature one is empty but opens), shows the stored states and reads the
 * sit reminder from the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxHealthMonitorSettingActivityTest {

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
    public void theHubShowsWhatTheWatchSupportsAndOpensEachSetting() {
        // The function list is written as group:mask entries separated by commas, with the bits
        // ORed into each mask; it is set before connect so the watch reports it on connecting.
        System.setProperty(SimulatedWatch.PROP_FUNCTIONS, "2:" + (RkSupportUtils.HEALTH_JX_BP | RkSupportUtils.HEALTH_MOOD)
                + ",7:" + (RkSupportUtils.SETTINGS_OXYGEN | RkSupportUtils.SETTINGS_PRESSURE));
        watch.connect();
        ActivityRemind remind = new ActivityRemind();
        remind.setEnable(true);
        // The watch's activity reminder is what the hub shows as the sit reminder.
        SimulatedWatch.setValue("setActivityRemind", remind);
        // Stored before opening so the oxygen row reads as open.
        SPDao.getInstance().setOxygenAutoSwitch(true);

        ActivityController<RemaxHealthMonitorSettingActivity> hub = open(RemaxHealthMonitorSettingActivity.class);
        Activity activity = hub.get();
        // All four rows appear because each has its bit in the list above.
        for (int row : new int[]{R.id.rl_oxygen_setting, R.id.rl_blood_pressure_monitoring, R.id.rl_pressure_setting, R.id.rl_mood_setting}) {
            assertEquals(View.VISIBLE, activity.findViewById(row).getVisibility());
        }
        // The sit reminder the watch holds is stored and shown.
        assertTrue(GreenDaoHelper.getInstance().querySitReminderInfoDao().getEnable());
        assertEquals(activity.getString(R.string.state_had_open), text(activity, R.id.sit_remind_status));
        assertEquals(activity.getString(R.string.state_had_open), text(activity, R.id.oxygen_setting_status));
        // Nothing in this test set the 24-hour heart-rate switch, so its row reads not open.
        assertEquals(activity.getString(R.string.state_no_open), text(activity, R.id.heart_rate_monitoring_status));

        follow(activity, R.id.rl_heart_rate_monitoring, RemaxRate24HourSettingActivity.class);
        follow(activity, R.id.rl_oxygen_setting, RemaxOxygenSettingActivity.class);
        follow(activity, R.id.rl_blood_pressure_monitoring, RemaxBpSettingActivity.class);
        follow(activity, R.id.rl_pressure_setting, RemaxPressureSettingsActivity.class);
        follow(activity, R.id.rl_mood_setting, RemaxMoodSettingActivity.class);
        Activity temperature = follow(activity, R.id.rl_temperature_setting, RemaxTemperatureSettingActivity.class).get();
        // The temperature screen has no settings, so the only check is that its title is shown.
        assertTrue(temperature.findViewById(R.id.tv_temperature_setting_title).isShown());

        // A state changed on a setting screen shows when the hub comes back.
        SPDao.getInstance().setRate24HourSwitch(true);
        // The hub re-reads the stored states on resume.
        hub.pause().resume();
        assertEquals(activity.getString(R.string.state_had_open), text(activity, R.id.heart_rate_monitoring_status));
    }

    @Test
    public void rowsTheWatchLacksAreHidden() {
        // No function list is set in this test, so all four rows are hidden.
        watch.connect();
        Activity activity = open(RemaxHealthMonitorSettingActivity.class).get();
        for (int row : new int[]{R.id.rl_oxygen_setting, R.id.rl_blood_pressure_monitoring, R.id.rl_pressure_setting, R.id.rl_mood_setting}) {
            assertEquals(View.GONE, activity.findViewById(row).getVisibility());
        }
    }
}
