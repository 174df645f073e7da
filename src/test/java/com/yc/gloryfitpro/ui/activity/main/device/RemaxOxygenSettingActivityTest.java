/*
 * Covers the SpO2 setting screen, opened each time from the health hub through follow. On a non-RK
 * watch the automatic switch, the low-oxygen alert and the test interval are each sent under their
 * own command and then stored in preferences. The low alert is picked on a count dialog and the
 * interval on a wheel dialog. On an RK watch the switch goes with the stored interval, and the
 * alert is neither sent nor stored. The RK measuring hours are set on a separate time-period
 * screen as minutes since midnight.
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
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.BloodOxygenRemind;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import watchsim.SimulatedWatch;

/**
 * DEV17: automatic SpO2, its interval and the low alert are set on the watch and stored once it
 * took them; on RK watches switch and interval go together and the measuring hours are set on
 * their own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxOxygenSettingActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @After
    public void tearDown() {
        watch.release();
    }

    /**
     * Opens the health hub, follows its oxygen row and returns the controller of the oxygen screen
     * that was started.
     */
    private static ActivityController<RemaxOxygenSettingActivity> fromHub() {
        Activity hub = open(RemaxHealthMonitorSettingActivity.class).get();
        return follow(hub, R.id.rl_oxygen_setting, RemaxOxygenSettingActivity.class);
    }

    /**
     * The text of the label with the given id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sets a time on the time dialog the row opens and confirms. */
    private static void setTime(Activity activity, int rowId, int hour, int minute) {
        // Hour and minute go straight into the pickers, and then the dialog is confirmed.
        click(activity, rowId);
        Dialog dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_time_set_hour)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.np_time_set_minute)).setValue(minute);
        click(dialog, R.id.bt_time_set_confirm);
    }

    @Test
    public void automaticSpO2AndTheLowAlertAreSetOnTheWatchAndStored() {
        // Lists the oxygen setting function so the hub shows the oxygen row.
        System.setProperty(SimulatedWatch.PROP_FUNCTIONS, "7:" + RkSupportUtils.SETTINGS_OXYGEN);
        watch.connect();
        Activity activity = fromHub().get();

        click(activity, R.id.oxygen_auto_test_switch);
        // The switch value is sent to the watch and also stored.
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("setContinuousBloodOxygen"));
        assertTrue(SPDao.getInstance().getOxygenAutoSwitch());
        // The measuring hours are an RK setting.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_time_period).getVisibility());

        // The low alert: the wheel runs 75..90 by 5 (a fresh install shows one of them), confirming switches the alert on.
        assertEquals("90%", text(activity, R.id.tv_lowest_oxygen_value));
        click(activity, R.id.rl_set_lowest_oxygen);
        Dialog dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_count_set_value)).setValue(1);
        click(dialog, R.id.bt_count_set_confirm);
        BloodOxygenRemind remind = (BloodOxygenRemind) SimulatedWatch.getValue("setBloodOxygenRemind");
        assertTrue(remind.getEnable());
        // The alert is sent enabled with a limit of 80, and both the switch and the value are
        // stored.
        assertEquals(80, remind.getLimit());
        assertTrue(SPDao.getInstance().getOxygenLowestSwitch());
        assertEquals(80, SPDao.getInstance().getOxygenLowestValue());
        assertEquals("80%", text(activity, R.id.tv_lowest_oxygen_value));

        // Clicking the alert switch again sends the alert disabled.
        click(activity, R.id.lowest_oxygen_switch);
        assertFalse(((BloodOxygenRemind) SimulatedWatch.getValue("setBloodOxygenRemind")).getEnable());
        assertFalse(SPDao.getInstance().getOxygenLowestSwitch());
    }

    @Test
    public void theIntervalIsPickedOnTheWheelAndSetOnTheWatch() {
        watch.connect();
        // Automatic SpO2 is on with a stored interval of 5 before the screen opens.
        SPDao.getInstance().setOxygenAutoSwitch(true);
        SPDao.getInstance().setOxygenTestCircleValue(5);
        Activity activity = fromHub().get();

        click(activity, R.id.rl_test_circle);
        Dialog dialog = latestDialog();
        // The wheel is turned two steps from the stored 5; the checks below expect it to land on
        // 30.
        SettingScreens.turn((NumberPickerView) dialog.findViewById(R.id.typeView), 2);
        click(dialog, R.id.txtOk);

        // The picked interval is sent to the watch and stored.
        assertEquals(30, SimulatedWatch.getValue("setOxygenTestCircle"));
        assertEquals(30, SPDao.getInstance().getOxygenTestCircleValue());
    }

    @Test
    public void anRkWatchTakesSwitchWithIntervalAndTheMeasuringHours() {
        watch.connect(SportTestWatch.RK_ADVERT);
        // This stored interval is what goes with the switch on an RK watch.
        SPDao.getInstance().setOxygenTestCircleValue(30);
        ActivityController<RemaxOxygenSettingActivity> screen = fromHub();
        Activity activity = screen.get();

        click(activity, R.id.oxygen_auto_test_switch);
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("oxygenAutomaticTest"));
        // One click sends both the switch and the stored interval.
        assertEquals(30, SimulatedWatch.getValue("oxygenAutomaticTestInterval"));
        assertTrue(SPDao.getInstance().getOxygenAutoSwitch());
        // The non-RK continuous-oxygen command is not used.
        assertNull(SimulatedWatch.getValue("setContinuousBloodOxygen"));

        // The low alert is not an RK setting: nothing is sent or stored.
        click(activity, R.id.lowest_oxygen_switch);
        assertFalse(SPDao.getInstance().getOxygenLowestSwitch());

        // Measuring hours: switched on, then 08:30 as the start (first, on a fresh install) and 22:00 as the end.
        Activity period = follow(activity, R.id.rl_time_period, RemaxOxygenTimePeriodActivity.class).get();
        click(period, R.id.time_period_switch);
        // The measuring-hours switch is sent on its own, before any time is set.
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("oxygenAutoTestTimePeriod"));
        assertTrue(SPDao.getInstance().getOxygenTimePeriodSwitch());
        setTime(period, R.id.rl_start_time, 8, 30);
        setTime(period, R.id.rl_end_time, 22, 0);
        // Times are sent as minutes since midnight: 8 × 60 + 30 = 510 and 22 × 60 = 1320.
        assertEquals(510, SimulatedWatch.getValue("oxygenAutoTestTimePeriodStart"));
        assertEquals(1320, SimulatedWatch.getValue("oxygenAutoTestTimePeriodEnd"));
        assertEquals(510, SPDao.getInstance().getOxygenAutoStartTime());
        assertEquals(1320, SPDao.getInstance().getOxygenAutoEndTime());

        // A start after the end is refused.
        setTime(period, R.id.rl_start_time, 23, 0);
        // 23:00 is 1380 minutes, which is after the 1320 end, so nothing new is sent and the start
        // stays at 510.
        assertEquals(510, SimulatedWatch.getValue("oxygenAutoTestTimePeriodStart"));
    }
}
