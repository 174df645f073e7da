/*
 * Robolectric tests drive the all-day heart-rate screen against a simulated watch. Each test
 * checks two things: the value the watch received, read back by call name through
 * SimulatedWatch.getValue, and the setting SPDao stored. Each test connects a SportTestWatch
 * first, or not at all for the no-watch case, then opens the screen and taps rows, switches and
 * dialog buttons through the SettingScreens helpers. tearDown calls resetSync, pairing with the
 * syncFinished call two of the tests make before opening the screen, then releases the watch.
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
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.RemindConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import watchsim.SimulatedWatch;

/**
 * DEV16: all-day heart rate, its interval and the high and low alerts are set on the watch from
 * the heart-rate screen (reached from the hub) and stored once the watch took them; RK watches
 * take the switch and the low alert their way; without a watch nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxRate24HourSettingActivityTest {

    /**
     * The watch's recorded values are read through static SimulatedWatch calls, so they are not
     * owned by this field; tearDown releases the watch after every test.
     */
    private final SportTestWatch watch = new SportTestWatch();

    @After
    public void tearDown() {
        SettingScreens.resetSync();
        watch.release();
    }

    /**
     * Opens the health-monitor hub and follows its heart-rate row, so the screen is reached the
     * way a user reaches it rather than launched bare.
     */
    private static Activity fromHub() {
        Activity hub = open(RemaxHealthMonitorSettingActivity.class).get();
        return follow(hub, R.id.rl_heart_rate_monitoring, RemaxRate24HourSettingActivity.class).get();
    }

    /** Taps the limit row, turns the wheel by steps and confirms. */
    private static void setLimit(Activity activity, int rowId, int steps) {
        click(activity, rowId);
        Dialog dialog = latestDialog();
        // Adding steps to getValue() moves that many rows from the row the dialog opens on; 3
        // steps on a 100..200-by-10 scale yield 130, so the value is a row position, not the
        // number shown.
        NumberPicker wheel = dialog.findViewById(R.id.np_count_set_value);
        wheel.setValue(wheel.getValue() + steps);
        // The confirm button belongs to the dialog, so the click helper is given the dialog and
        // not the activity.
        click(dialog, R.id.bt_count_set_confirm);
    }

    /**
     * Returns the RemindConfig the watch last received under key, or null when nothing was sent
     * under it, since casting null is allowed.
     */
    private static RemindConfig held(String key) {
        return (RemindConfig) SimulatedWatch.getValue(key);
    }

    @Test
    public void heartRateMonitoringAndAlertsAreSetOnTheWatchAndStored() {
        watch.connect();
        // The screen is opened only after the sync is marked finished; the interval test and the
        // no-watch test skip this step.
        SettingScreens.syncFinished();
        Activity activity = fromHub();

        // The switch starts off, so this first click turns it on; the watch gets a
        // ContinuousHeartRate with enable true.
        click(activity, R.id.rate_24_hour_switch);
        assertTrue(((ContinuousHeartRate) SimulatedWatch.getValue("setContinuousHeartRate")).getEnable());
        assertTrue(SPDao.getInstance().getRate24HourSwitch());

        // High alert: the wheel runs 100..200 by 10.
        setLimit(activity, R.id.rl_set_highest_rate, 3);
        // Setting a limit also turns the alert on. Three rows from the 100 start give 100 + 3 × 10
        // = 130, which the watch, SPDao and the row text all show.
        assertTrue(held("setHighestRemind").getEnable());
        assertEquals(130, held("setHighestRemind").getWarningLimit());
        assertTrue(SPDao.getInstance().getRate24HightSwitch());
        assertEquals(130, SPDao.getInstance().getRate24HightValue());
        assertEquals("130" + activity.getString(R.string.times_in_min),
                ((TextView) activity.findViewById(R.id.highest_rate_value)).getText().toString());

        // Low alert: 40..60 by 5.
        setLimit(activity, R.id.rl_set_lowest_rate, 2);
        // Two rows from 40 by 5 give 40 + 2 × 5 = 50.
        assertEquals(50, held("setLowestRemind").getWarningLimit());
        assertEquals(50, SPDao.getInstance().getRate24LowestValue());

        // The switch turns the alert off with the limit kept.
        click(activity, R.id.highest_rate_switch);
        assertFalse(held("setHighestRemind").getEnable());
        // The RemindConfig sent with enable false still carries the limit 130.
        assertEquals(130, held("setHighestRemind").getWarningLimit());
        assertFalse(SPDao.getInstance().getRate24HightSwitch());

        // A second click on the all-day switch turns monitoring off, sent as a ContinuousHeartRate
        // with enable false.
        click(activity, R.id.rate_24_hour_switch);
        assertFalse(((ContinuousHeartRate) SimulatedWatch.getValue("setContinuousHeartRate")).getEnable());
        assertFalse(SPDao.getInstance().getRate24HourSwitch());
    }

    @Test
    public void theIntervalIsPickedOnTheWheelAndSetOnTheWatch() {
        watch.connect();
        SPDao.getInstance().setRate24HourSwitch(true);
        // The switch is stored on and the interval stored as 10 before opening, so the interval
        // row shows and the wheel opens on the 10 row.
        SPDao.getInstance().setRate24TestCircleValue(10);
        Activity activity = fromHub();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_test_circle).getVisibility());

        click(activity, R.id.rl_test_circle);
        Dialog dialog = latestDialog();
        // 5, 10, 30, 60 on a JX watch; two rows on from 10 is 60.
        SettingScreens.turn((NumberPickerView) dialog.findViewById(R.id.typeView), 2);
        click(dialog, R.id.txtOk);

        assertEquals(60, SimulatedWatch.getValue("setHeartRateTestCircle"));
        assertEquals(60, SPDao.getInstance().getRate24TestCircleValue());
        // The success toast appears once the watch took the interval and it was stored.
        assertEquals(activity.getString(R.string.setting_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anRkWatchTakesTheSwitchAndTheLowAlertOnly() {
        // The functions property is set before connect so the simulated watch advertises it on
        // connecting; RK_ADVERT makes it an RK watch.
        System.setProperty(SimulatedWatch.PROP_FUNCTIONS, "4:2048");
        watch.connect(SportTestWatch.RK_ADVERT);
        SettingScreens.syncFinished();
        Activity activity = fromHub();
        // RK watches with the low-alert function show its rows; the high alert is not offered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_lowest_rate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_highest_rate).getVisibility());

        // One row from 40 by 5 gives 45. RK watches take the low alert as a separate switch and
        // limit under their own call names, not as a RemindConfig.
        setLimit(activity, R.id.rl_set_lowest_rate, 1);
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("heartRateLowestRemind"));
        assertEquals(45, SimulatedWatch.getValue("heartRateLowestRemindLimit"));
        assertEquals(45, SPDao.getInstance().getRate24LowestValue());

        // On RK the all-day switch goes out as autoTestHeartRate; the null check shows no
        // ContinuousHeartRate was sent.
        click(activity, R.id.rate_24_hour_switch);
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("autoTestHeartRate"));
        assertTrue(SPDao.getInstance().getRate24HourSwitch());
        assertNull(SimulatedWatch.getValue("setContinuousHeartRate"));
    }

    @Test
    public void withoutTheWatchNothingIsSentOrStored() {
        // Opened directly, with no watch connected and without passing through the hub.
        Activity activity = open(RemaxRate24HourSettingActivity.class).get();
        click(activity, R.id.rate_24_hour_switch);
        click(activity, R.id.lowest_rate_switch);
        assertNull(SimulatedWatch.getValue("setContinuousHeartRate"));
        assertNull(SimulatedWatch.getValue("setLowestRemind"));
        // Both settings stay false in SPDao after the clicks, so a failed send stores nothing.
        assertFalse(SPDao.getInstance().getRate24HourSwitch());
        assertFalse(SPDao.getInstance().getRate24LowestSwitch());
    }
}
