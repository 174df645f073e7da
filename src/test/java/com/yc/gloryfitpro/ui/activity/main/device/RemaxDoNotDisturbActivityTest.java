/*
 * Drives the do-not-disturb screen against a simulated watch and checks three places after each
 * choice: the value the watch received, the database record and the preferences all-day flag. The
 * watch's value is seeded before the screen opens, so the screen's first read stores and shows it.
 * Each mode change then goes through the mode dialog, and timed mode also goes through the time
 * dialog. A second test connects an RK watch, whose value arrives under another command name and
 * as a utesdk bean.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.click;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.latestDialog;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import watchsim.SimulatedWatch;

/**
 * DEV21: do-not-disturb is read from the watch, set off, timed or all day and timed on the
 * screen, sent to the watch and stored (the record, and the all-day flag the other screens read);
 * RK watches take one switch with a time range.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDoNotDisturbActivityTest {

    /**
     * Each test connects this simulated watch and tearDown releases it.
     */
    private final SportTestWatch watch = new SportTestWatch();

    @After
    public void tearDown() {
        watch.release();
    }

    /**
     * The status label's text, compared with the string resources for off, timed and all day.
     */
    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_do_not_disturb_status)).getText().toString();
    }

    /** Picks a mode in the mode dialog (rows off, timed, all day) and confirms. */
    private static void pickMode(Activity activity, int rowId) {
        // Clicking the status row opens the mode dialog; the newest dialog is taken so the row
        // click and the confirm both go to it.
        click(activity, R.id.rl_do_not_disturb_status);
        Dialog dialog = latestDialog();
        click(dialog, rowId);
        click(dialog, R.id.bt_dns_confirm);
    }

    /**
     * Hour and minute are set straight on the pickers, so the screen reads them from the pickers
     * when confirm is clicked.
     */
    private static void setTime(Activity activity, int rowId, int hour, int minute) {
        click(activity, rowId);
        Dialog dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_time_set_hour)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.np_time_set_minute)).setValue(minute);
        click(dialog, R.id.bt_time_set_confirm);
    }

    /**
     * The value last sent under the setDoNotDisturb command, or the one seeded before the screen
     * opened.
     */
    private static DoNotDisturbInfo onWatch() {
        return (DoNotDisturbInfo) SimulatedWatch.getValue("setDoNotDisturb");
    }

    /**
     * Called anew for each assertion rather than cached, so each check sees what the database
     * holds at that point.
     */
    private static DoNotDisturbInfoDao stored() {
        return GreenDaoHelper.getInstance().queryDoNotDisturbInfoDao();
    }

    @Test
    public void doNotDisturbIsSetOnTheWatchAndStored() {
        watch.connect();
        // A timed setting from 23 to 6 with the minutes left at their defaults; the end then shows
        // as 06:00.
        DoNotDisturbInfo held = new DoNotDisturbInfo();
        held.setTimingEnable(true);
        held.setFromTimeHour(23);
        held.setToTimeHour(6);
        SimulatedWatch.setValue("setDoNotDisturb", held);
        Activity activity = open(RemaxDoNotDisturbActivity.class).get();
        // The watch's setting is stored and shown.
        assertTrue(stored().getTimingEnable());
        assertEquals(23, stored().getFromTimeHour());
        assertEquals(activity.getString(R.string.dns_timed_open), status(activity));
        // Only the first five characters are compared, so the check holds whatever text follows
        // the HH:mm part.
        assertEquals("06:00", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString().substring(0, 5));

        // All day is sent with timing off, and the preferences flag read by other screens turns
        // true.
        pickMode(activity, R.id.rl_dns_all_day);
        assertTrue(onWatch().getAllDayEnable());
        assertFalse(onWatch().getTimingEnable());
        assertTrue(stored().getAllDayEnable());
        assertTrue(SPDao.getInstance().getDoNotDisturbTimeSwitch());
        assertEquals(activity.getString(R.string.dns_all_day_open), status(activity));
        // In all-day mode the start-time row stops taking clicks.
        assertFalse(activity.findViewById(R.id.rl_start_time).isClickable());

        // Back to timed, then 22:15 as the start: the watch gets hour 22 and minute 15, and the
        // preferences flag drops back to false.
        pickMode(activity, R.id.rl_dns_timed);
        setTime(activity, R.id.rl_start_time, 22, 15);
        assertTrue(onWatch().getTimingEnable());
        assertEquals(22, onWatch().getFromTimeHour());
        assertEquals(15, onWatch().getFromTimeMinute());
        assertEquals(22, stored().getFromTimeHour());
        assertFalse(SPDao.getInstance().getDoNotDisturbTimeSwitch());

        // Off clears timing on the watch and in the record, and the status reads closed.
        pickMode(activity, R.id.rl_dns_close);
        assertFalse(onWatch().getTimingEnable());
        assertFalse(stored().getTimingEnable());
        assertEquals(activity.getString(R.string.state_close), status(activity));
    }

    @Test
    public void anRkWatchTakesOneSwitchWithTheRange() {
        // An RK watch receives a utesdk bean under the doNotDisturb command.
        watch.connect(SportTestWatch.RK_ADVERT);
        Activity activity = open(RemaxDoNotDisturbActivity.class).get();

        pickMode(activity, R.id.rl_dns_timed);
        // Timed mode with no time picked sends the switch as 1 with the range 22 to 7.
        com.yc.utesdk.bean.DoNotDisturbInfo sent = (com.yc.utesdk.bean.DoNotDisturbInfo) SimulatedWatch.getValue("doNotDisturb");
        assertEquals(1, sent.getDisturbTimeSwitch());
        assertEquals(22, sent.getFromTimeHour());
        assertEquals(7, sent.getToTimeHour());
        assertTrue(stored().getTimingEnable());

        // All day is sent as the same switch value of 1, with a range of 0 to 0.
        pickMode(activity, R.id.rl_dns_all_day);
        sent = (com.yc.utesdk.bean.DoNotDisturbInfo) SimulatedWatch.getValue("doNotDisturb");
        assertEquals(1, sent.getDisturbTimeSwitch());
        assertEquals(0, sent.getFromTimeHour());
        assertEquals(0, sent.getToTimeHour());
        // On an RK watch nothing is sent under the other command name.
        assertNull(SimulatedWatch.getValue("setDoNotDisturb"));
    }
}
