/*
 * Robolectric tests drive the sit-reminder screen against a simulated watch. They check the
 * ActivityRemind the watch received and the record GreenDaoHelper stores. The watch's reminder is
 * seeded before the screen opens, so the screen starts from the watch's values. The switch and
 * time dialogs are then worked through the local click and setTime helpers, which idle the main
 * looper after each click so the screen's reactions have run before the asserts. On RK watches a
 * SedentaryRemindInfo carries the switch and the lunch-break flag together.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.utesdk.bean.SedentaryRemindInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import watchsim.SimulatedWatch;

/**
 * DEV20: the sit reminder is read from the watch, switched and timed on the screen, sent to the
 * watch and stored; on RK watches the lunch break goes with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSitReminderActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @After
    public void tearDown() {
        watch.release();
    }

    private static Activity open() {
        return SettingScreens.open(RemaxSitReminderActivity.class).get();
    }

    /**
     * Clicks, then idles the main looper so work the click posted has run before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the time row, turns the wheels to hour:minute and confirms; the time dialog. */
    private static Dialog setTime(Activity activity, int rowId, int hour, int minute) {
        click(activity, rowId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_time_set_hour)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.np_time_set_minute)).setValue(minute);
        // The hour and minute wheels take the hour and minute themselves, not row positions;
        // whether confirm closes the returned dialog tells if the time was accepted.
        dialog.findViewById(R.id.bt_time_set_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * The last ActivityRemind the watch received, or null before any was sent.
     */
    private static ActivityRemind onWatch() {
        return (ActivityRemind) SimulatedWatch.getValue("setActivityRemind");
    }

    @Test
    public void theReminderIsSwitchedAndTimedOnTheWatchAndStored() {
        watch.connect();
        // Seeds 9:00 to 18:00 at a 60 interval with enable left unset, so the screen opens with
        // the reminder off.
        ActivityRemind held = new ActivityRemind();
        held.setFromTimeHour(9);
        held.setToTimeHour(18);
        held.setRemindInterval(60);
        SimulatedWatch.setValue("setActivityRemind", held);
        Activity activity = open();
        // What the watch holds is stored when the screen opens.
        assertEquals(9, GreenDaoHelper.getInstance().querySitReminderInfoDao().getFromTimeHour());
        // Time rows are dimmed to 0.4 alpha while the reminder is off and shown at 1 once it is
        // on.
        assertEquals(0.4f, activity.findViewById(R.id.rl_start_time).getAlpha(), 0.001f);

        // Switching on sends the whole reminder, keeping the seeded end hour 18.
        click(activity, R.id.sitting_remind_switch);
        assertTrue(onWatch().getEnable());
        assertEquals(18, onWatch().getToTimeHour());
        assertTrue(GreenDaoHelper.getInstance().querySitReminderInfoDao().getEnable());
        assertEquals(1f, activity.findViewById(R.id.rl_start_time).getAlpha(), 0.001f);

        // A start of 8:30 is before the 18:00 end, so it is accepted, sent and stored with the
        // reminder still enabled.
        Dialog dialog = setTime(activity, R.id.rl_start_time, 8, 30);
        assertFalse(dialog.isShowing());
        assertEquals(8, onWatch().getFromTimeHour());
        assertEquals(30, onWatch().getFromTimeMinute());
        SitReminderInfoDao stored = GreenDaoHelper.getInstance().querySitReminderInfoDao();
        assertEquals(8, stored.getFromTimeHour());
        assertEquals(30, stored.getFromTimeMinute());
        assertTrue(stored.getEnable());

        // An end before the start is refused: the dialog stays, nothing is sent or stored.
        dialog = setTime(activity, R.id.rl_end_time, 7, 0);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.sit_remind_time_effective_tip), ShadowToast.getTextOfLatestToast());
        // The watch and the stored record both keep the end hour 18.
        assertEquals(18, onWatch().getToTimeHour());
        assertEquals(18, GreenDaoHelper.getInstance().querySitReminderInfoDao().getToTimeHour());
    }

    @Test
    public void onAnRkWatchTheLunchBreakIsSentApartFromTheSwitch() {
        // The functions property is set before connect so the RK watch advertises the lunch-break
        // function named by RkSupportUtils.
        System.setProperty(SimulatedWatch.PROP_FUNCTIONS, "7:" + RkSupportUtils.SETTINGS_SIT_LUNCH_NOT_DISTURB);
        watch.connect(SportTestWatch.RK_ADVERT);
        Activity activity = open();
        // The lunch-break row stays hidden while the reminder is off.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_lunch_break).getVisibility());

        click(activity, R.id.sitting_remind_switch);
        SedentaryRemindInfo sent = (SedentaryRemindInfo) SimulatedWatch.getValue("sedentaryRemind");
        assertEquals(1, sent.getRemindSwitch());
        // The lunch-break flag goes out as 0 because it has not been switched yet.
        assertEquals(0, sent.getLunchBreakNoRemind());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_lunch_break).getVisibility());

        // The lunch-break click sends the switch and the flag again in one SedentaryRemindInfo,
        // and the record stores both.
        click(activity, R.id.lunch_break_switch);
        sent = (SedentaryRemindInfo) SimulatedWatch.getValue("sedentaryRemind");
        assertEquals(1, sent.getRemindSwitch());
        assertEquals(1, sent.getLunchBreakNoRemind());
        SitReminderInfoDao stored = GreenDaoHelper.getInstance().querySitReminderInfoDao();
        assertTrue(stored.getEnable());
        assertTrue(stored.getLunchNotDisturb());
    }
}
