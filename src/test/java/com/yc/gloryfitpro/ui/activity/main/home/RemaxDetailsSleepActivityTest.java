package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepDeepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepDurationActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepSnoozeActivity;
import com.yc.gloryfitpro.ui.fragment.home.RemaxSleepDetailsDayFragment;
import com.yc.gloryfitpro.ui.fragment.home.RemaxSleepDetailsWeekFragment;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.sleep.RemaxSleepUtils;
import com.yc.utesdk.bean.SleepStateInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * HOME4: a night the sync stored shows on the sleep day page (total, deep, light, awakenings, the
 * shares) and a tap on a figure opens its explainer with that figure; then the rules it rests on:
 * a day without sleep, naps apart from the night, the stage chart's read-out, and the week page
 * averaging only the nights of its own Sunday-to-Saturday week.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailsSleepActivityTest {
    /** Stage codes of the watch: 1 deep, 2 light, 3 awake, 4 REM. */
    private static final int DEEP = 1, LIGHT = 2, AWAKE = 3, REM = 4;

    private final DaoHelper dao = GreenDaoHelper.getInstance();
    private final String today = RemaxCalendarUtil.getCalendar();

    @Before
    public void setUp() {
        dao.deleteAllTableData();
        // An RK watch: awake time counts in the night's total.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX_RK);
    }

    private static SleepStateInfo state(int status, int start, int minutes) {
        SleepStateInfo s = new SleepStateInfo();
        s.setSleepStatus(status);
        s.setStartTime(start);
        s.setDurationTime(minutes);
        s.setEndTime((start + minutes) % 1440);
        return s;
    }

    /**
     * Stores one sleep section the way the home sync does with a watch's sleep list: a fall-asleep
     * marker, one row per stage, a wake-up marker; sections under 180 minutes are naps.
     */
    private void storeSection(String calendar, int sectionStart, SleepStateInfo... states) {
        int total = 0;
        for (SleepStateInfo s : states) {
            total += s.getDurationTime();
        }
        boolean nap = total < 180;
        List<SleepInfoDao> rows = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            if (i == 0) {
                rows.add(RemaxSleepUtils.convertCyweeToSave(sectionStart, true, false, states[i], calendar, nap));
            }
            rows.add(RemaxSleepUtils.convertCyweeToSave(sectionStart, false, false, states[i], calendar, nap));
            if (i == states.length - 1) {
                rows.add(RemaxSleepUtils.convertCyweeToSave(sectionStart, false, true, states[i], calendar, nap));
            }
        }
        dao.saveSleepInfo(rows);
    }

    /** 23:00 to 07:00: 5 h light, 2 h deep, one 10-minute awakening, 50 min REM (8 h in all). */
    private void storeNight(String calendar) {
        storeSection(calendar, 1380,
                state(LIGHT, 1380, 60),
                state(DEEP, 0, 120),
                state(AWAKE, 120, 10),
                state(REM, 130, 50),
                state(LIGHT, 180, 240));
    }

    private static RemaxDetailsSleepActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxDetailsSleepActivity.class);
        RemaxDetailsSleepActivity activity = Robolectric.buildActivity(RemaxDetailsSleepActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static <F extends Fragment> View page(RemaxDetailsSleepActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void nightShowsOnDayPageAndTapsOpenTheirExplainers() {
        storeNight(today);
        RemaxDetailsSleepActivity activity = open();
        View day = page(activity, RemaxSleepDetailsDayFragment.class);

        assertEquals("8", text(day, R.id.total_sleep_hour));
        assertEquals("0", text(day, R.id.total_sleep_minute));
        assertEquals("2", text(day, R.id.deep_sleep_hour));
        assertEquals("5", text(day, R.id.light_sleep_hour));
        assertEquals("50", text(day, R.id.rem_sleep_minute));
        assertEquals(View.VISIBLE, day.findViewById(R.id.cl_sleep_detail_value).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.cl_sleep_detail_no_data).getVisibility());
        // Shares of deep, light and REM (120, 300, 50 of 470) by largest remainder: 25, 64, 11.
        assertEquals("25%", text(day, R.id.tv_deep_sleep_ratio));
        assertEquals("64%", text(day, R.id.tv_light_sleep_ratio_time));
        assertEquals("11%", text(day, R.id.tv_day_rem_sleep_ratio));
        assertEquals("1" + activity.getString(R.string.number_unit_count), text(day, R.id.tv_day_awakening_frequency));

        day.findViewById(R.id.cl_deep_sleep_ratio).performClick();
        Intent deep = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemaxDetailSleepDeepActivity.class.getName(), deep.getComponent().getClassName());
        assertEquals(25, deep.getIntExtra("deep_time", -1));

        day.findViewById(R.id.cl_sleep_time_duration).performClick();
        Intent duration = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemaxDetailSleepDurationActivity.class.getName(), duration.getComponent().getClassName());
        assertEquals(480, duration.getIntExtra("sleep_time", -1));
    }

    @Test
    public void dayWithoutSleepShowsNoDataAndExplainersGetNoValue() {
        RemaxDetailsSleepActivity activity = open();
        View day = page(activity, RemaxSleepDetailsDayFragment.class);

        assertEquals(View.GONE, day.findViewById(R.id.cl_sleep_detail_value).getVisibility());
        assertEquals(View.VISIBLE, day.findViewById(R.id.cl_sleep_detail_no_data).getVisibility());
        assertEquals("0", text(day, R.id.total_sleep_hour));

        day.findViewById(R.id.cl_sleep_time_duration).performClick();
        Intent duration = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemaxDetailSleepDurationActivity.class.getName(), duration.getComponent().getClassName());
        assertFalse(duration.hasExtra("sleep_time"));
    }

    @Test
    public void napIsListedApartFromTheNightAndOpensWithItsMinutes() {
        storeNight(today);
        // 14:00 to 14:40, 40 minutes: under 180, so a nap.
        storeSection(today, 840, state(LIGHT, 840, 40));
        RemaxDetailsSleepActivity activity = open();
        View day = page(activity, RemaxSleepDetailsDayFragment.class);

        // The night alone makes the total.
        assertEquals("8", text(day, R.id.total_sleep_hour));
        assertEquals("0", text(day, R.id.total_sleep_minute));
        assertEquals(View.VISIBLE, day.findViewById(R.id.layout_snooze_sleep).getVisibility());
        RecyclerView naps = day.findViewById(R.id.mRecyclerView);
        assertEquals(1, naps.getAdapter().getItemCount());

        naps.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        naps.layout(0, 0, 1000, 1000);
        naps.getChildAt(0).performClick();
        Intent snooze = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemaxDetailSleepSnoozeActivity.class.getName(), snooze.getComponent().getClassName());
        assertEquals(40, snooze.getIntExtra("snooze_time", -1));
    }

    @Test
    public void touchingTheStageChartNamesTheStageAndItsSpan() {
        storeNight(today);
        RemaxDetailsSleepActivity activity = open();
        View day = page(activity, RemaxSleepDetailsDayFragment.class);
        View chart = day.findViewById(R.id.yc_sleep_panel_bar);
        assertFalse(chart.getWidth() == 0);

        // The first stage (light, 23:00 to 00:00) is at the chart's left end.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2f, chart.getHeight() / 2f, 0));
        assertEquals(activity.getString(R.string.sleep_light), text(day, R.id.tv_sleep_state));
        assertEquals("23:00-00:00", text(day, R.id.tv_touch_time));

        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 2f, chart.getHeight() / 2f, 0));
        assertEquals("", text(day, R.id.tv_sleep_state));
        assertEquals("--", text(day, R.id.tv_touch_time));
    }

    @Test
    public void weekPageAveragesTheNightsOfItsOwnWeek() {
        // The last completed week, Sunday to Saturday; today's week starts on weekStart.
        int dow = RemaxCalendarUtil.getDayOfWeek(today);
        String weekStart = RemaxCalendarUtil.getCalendar(1 - dow);
        String lastSunday = RemaxCalendarUtil.getDateStr(weekStart, -7);
        String lastSaturday = RemaxCalendarUtil.getDateStr(weekStart, -1);
        storeNight(lastSunday);
        storeNight(lastSaturday);
        // Outside that week on both sides: a short night the Saturday before it, and today.
        storeSection(RemaxCalendarUtil.getDateStr(weekStart, -8), 1380, state(DEEP, 1380, 200));
        storeNight(today);

        RemaxDetailsSleepActivity activity = open();
        View week = page(activity, RemaxSleepDetailsWeekFragment.class);
        week.findViewById(R.id.calendar_back).performClick();

        // Two nights of 8 h: the average is the night itself.
        assertEquals("8", text(week, R.id.avg_sleep_hour));
        assertEquals("0", text(week, R.id.avg_sleep_minute));
        assertEquals("2", text(week, R.id.avg_deep_sleep_hour));
        assertEquals("5", text(week, R.id.avg_light_sleep_hour));
        assertEquals(View.VISIBLE, week.findViewById(R.id.cl_sleep_detail_value).getVisibility());

        // The week before holds only the short night: 200 min of deep on one night.
        week.findViewById(R.id.calendar_back).performClick();
        assertEquals("3", text(week, R.id.avg_sleep_hour));
        assertEquals("20", text(week, R.id.avg_sleep_minute));
    }
}
