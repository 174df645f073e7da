/*
 * Checks the alarm list and add screens against a simulated watch that SportTestWatch connects
 * before each test and releases after it. SimulatedWatch.getValue reads what the app last sent for
 * a command, here setAlarmClock. Each add is a round trip the test carries out by hand. tapAdd
 * clicks add and captures the request, and fill builds the add screen and drives its time, note
 * and repeat dialogs. answer then delivers the result to the list, after which the alarm is
 * expected in GreenDao and the whole list on the watch. The second test checks the limit of five,
 * including a screen opened before that limit.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.AlarmClockConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * DEV14: an alarm added with its repeat days is stored and the whole stored list goes to the
 * watch; a deleted one leaves both; five is the most.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxAlarmActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @Before
    public void setUp() {
        watch.connect();
    }

    @After
    public void tearDown() {
        watch.release();
    }

    private static Activity open() {
        // Built fresh on each call through SettingScreens.
        return SettingScreens.open(RemaxAlarmActivity.class).get();
    }

    /** Taps add on the list; the add screen it starts, opened. */
    private static ShadowActivity.IntentForResult tapAdd(Activity list) {
        list.findViewById(R.id.iv_alarm_add).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric does not launch the add screen; the request is only recorded, and the list's
        // result handling runs when answer passes the result on.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(RemaxAlarmAddActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /**
     * Fills the add screen: time, note and a repeat choice (a row of the choice dialog; for
     * custom, the weekday boxes to tick, 0 Sunday), then confirms; the add screen's result.
     */
    private static int fill(ShadowActivity.IntentForResult request, int hour, int minute, String note, int choice, int... customDays) {
        // Built from the captured intent, so any extras the list put on it reach the add screen.
        Activity add = Robolectric.buildActivity(RemaxAlarmAddActivity.class, request.intent).setup().get();
        ShadowLooper.idleMainLooper();
        TimePicker picker = add.findViewById(R.id.m_time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        ((EditText) add.findViewById(R.id.et_alarm_clock_note)).setText(note);
        add.findViewById(R.id.rl_alarm_cycle).performClick();
        ShadowLooper.idleMainLooper();
        // choice is a row id inside the repeat dialog. For rl_mCheckBox3 the click opens a second
        // dialog of weekday boxes, which is why the latest dialog is read again after idling.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        ShadowLooper.idleMainLooper();
        if (choice == R.id.rl_mCheckBox3) {
            Dialog days = ShadowDialog.getLatestDialog();
            int[] boxes = {R.id.cb_alarm_cycle_day0, R.id.cb_alarm_cycle_day1, R.id.cb_alarm_cycle_day2, R.id.cb_alarm_cycle_day3,
                    R.id.cb_alarm_cycle_day4, R.id.cb_alarm_cycle_day5, R.id.cb_alarm_cycle_day6};
            // Indexes 0 to 6 pick boxes day0 to day6, Sunday to Saturday; any other index throws
            // ArrayIndexOutOfBoundsException.
            for (int day : customDays) {
                ((CheckBox) days.findViewById(boxes[day])).setChecked(true);
            }
            days.findViewById(R.id.bt_alarm_cycle_confirm).performClick();
            ShadowLooper.idleMainLooper();
        }
        add.findViewById(R.id.alarm_edit_gou).performClick();
        ShadowLooper.idleMainLooper();
        // The code the add screen set on confirm; the list sees it only once answer passes it on.
        return shadowOf(add).getResultCode();
    }

    private static void answer(Activity list, ShadowActivity.IntentForResult request, int resultCode) {
        // Delivers the result with null data for the captured request, then idles so the list's
        // follow-up work lands.
        shadowOf(list).receiveResult(request.intent, resultCode, null);
        ShadowLooper.idleMainLooper();
    }

    private static List<AlarmClockConfig> onWatch() {
        // Returns an empty list when setAlarmClock was never sent, so size checks read 0 instead
        // of failing on null.
        return SimulatedWatch.getValue("setAlarmClock", new ArrayList<AlarmClockConfig>());
    }

    /**
     * Lays out only the RecyclerView at 1080 by 1920 so its view holders exist;
     * findViewHolderForAdapterPosition gives null before a layout.
     */
    private static RecyclerView layOut(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.mRecyclerView);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private static SwipeMenuView menuOf(View view) {
        // Depth-first search for the first SwipeMenuView that has children; an empty one holds no
        // button and is skipped.
        if (view instanceof SwipeMenuView && ((SwipeMenuView) view).getChildCount() > 0) {
            return (SwipeMenuView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeMenuView found = menuOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addedAlarmsAreStoredAndSentWholeAndADeleteReachesBoth() {
        Activity list = open();
        // The empty-state view is visible while nothing is stored and gone once an alarm exists.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_no_alarm).getVisibility());

        // Weekdays, and the list screen is told 103 by the add screen it started.
        ShadowActivity.IntentForResult first = tapAdd(list);
        assertEquals(103, fill(first, 7, 30, "Work", R.id.rl_mCheckBox1));
        answer(list, first, 103);
        List<AlarmDao> stored = GreenDaoHelper.getInstance().queryAlarmDao(1);
        assertEquals(1, stored.size());
        assertEquals(7, stored.get(0).getHour());
        assertEquals(30, stored.get(0).getMinute());
        // Cycle holds one bit per weekday, with bit 0 for Sunday. The custom Monday and Wednesday
        // alarm below gives bits 1 and 3, 0b1010 = 10. The weekday choice's 62 is 0b0111110, bits
        // 1 to 5, Monday to Friday.
        assertEquals(62, stored.get(0).getCycle());
        assertEquals("Work", stored.get(0).getName());
        assertEquals(View.GONE, list.findViewById(R.id.rl_no_alarm).getVisibility());

        List<AlarmClockConfig> held = onWatch();
        assertEquals(1, held.size());
        // The watch's alarm id equals the stored row's index, which is what ties each stored alarm
        // to its entry on the watch.
        assertEquals(stored.get(0).getIndex(), held.get(0).getAlarmId());
        assertEquals(62, held.get(0).getCycle());
        assertTrue(held.get(0).getEnable());
        assertEquals("Work", held.get(0).getLabel());

        // A custom repeat: Monday and Wednesday.
        ShadowActivity.IntentForResult second = tapAdd(list);
        assertEquals(103, fill(second, 21, 5, "Gym", R.id.rl_mCheckBox3, 1, 3));
        answer(list, second, 103);
        held = onWatch();
        assertEquals(2, held.size());
        // The whole list is resent each time, and the new alarm is expected second, after Work.
        assertEquals(0b1010, held.get(1).getCycle());
        assertEquals(2, GreenDaoHelper.getInstance().queryAlarmDao(1).size());

        // Swiping the first alarm away and tapping delete.
        RecyclerView recycler = layOut(list);
        // Position 0 holds Work. The menu's first child is taken as delete, and performClick
        // reaches it without the row being swiped open.
        SwipeMenuView menu = menuOf(recycler.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(menu);
        menu.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // One delete removes the stored row and the watch entry, and the list resent to the watch
        // holds only Gym.
        stored = GreenDaoHelper.getInstance().queryAlarmDao(1);
        assertEquals(1, stored.size());
        assertEquals("Gym", stored.get(0).getName());
        held = onWatch();
        assertEquals(1, held.size());
        assertEquals("Gym", held.get(0).getLabel());
    }

    @Test
    public void aSixthAlarmIsRefused() {
        Activity list = open();
        // Four alarms on rl_mCheckBox2 bring the count to four while the add button is still
        // shown.
        for (int i = 0; i < 4; i++) {
            ShadowActivity.IntentForResult request = tapAdd(list);
            fill(request, 6 + i, 0, "Alarm " + i, R.id.rl_mCheckBox2);
            answer(list, request, 103);
        }
        // Two add screens opened at four alarms; both are confirmed.
        ShadowActivity.IntentForResult fifth = tapAdd(list);
        ShadowActivity.IntentForResult sixth = tapAdd(list);
        fill(fifth, 11, 0, "Fifth", R.id.rl_mCheckBox0);
        answer(list, fifth, 103);
        // At five the add button is hidden, so the sixth request could only have been captured
        // before; its later confirm is still expected to be refused.
        assertEquals(View.GONE, list.findViewById(R.id.iv_alarm_add).getVisibility());

        fill(sixth, 12, 0, "Sixth", R.id.rl_mCheckBox0);
        answer(list, sixth, 103);
        // The sixth was confirmed and answered like the others, yet storage and watch both stay at
        // five and no row is named Sixth.
        List<AlarmDao> stored = GreenDaoHelper.getInstance().queryAlarmDao(1);
        assertEquals(5, stored.size());
        for (AlarmDao alarm : stored) {
            assertTrue(!"Sixth".equals(alarm.getName()));
        }
        assertEquals(5, onWatch().size());
    }
}
