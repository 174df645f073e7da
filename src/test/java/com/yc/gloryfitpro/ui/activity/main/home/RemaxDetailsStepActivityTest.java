package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxHistoryActivity;
import com.yc.gloryfitpro.ui.fragment.home.RemaxStepDetailsDayFragment;
import com.yc.gloryfitpro.ui.fragment.home.RemaxStepDetailsMonthFragment;
import com.yc.gloryfitpro.ui.fragment.home.RemaxStepDetailsWeekFragment;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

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
 * HOME3: the step blocks the sync stored show on the day page (list of four, "more", totals) and
 * as the average of the week and month pages; "other data sources" opens the workout history.
 * Then the rules the week and month pages rest on: only the days of their own Sunday-to-Saturday
 * week or calendar month count, and the average is over the days with steps.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailsStepActivityTest {
    private static final int WALK = 0, RUN = 1;

    private final DaoHelper dao = GreenDaoHelper.getInstance();
    private final String today = RemaxCalendarUtil.getCalendar();

    @Before
    public void setUp() {
        dao.deleteAllTableData();
        // An RK watch: its blocks carry their own end time.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX_RK);
        SPDao.getInstance().setKmType(true);
        SPDao.getInstance().setTodayStepsTarget(10000);
    }

    /** One hour block as the RK sync stores it: minutes of the day, metres, kcal. */
    private void storeBlock(String calendar, int type, int startMinute, int steps, int metres, float kcal) {
        StepNormalDayDao row = new StepNormalDayDao();
        row.setCalendar(calendar);
        row.setCalendarTime(RemaxCalendarUtil.setCalendarTimeStep(calendar, startMinute));
        row.setTime(startMinute);
        row.setOffset(startMinute);
        row.setEndTime(startMinute + 60);
        row.setType(type);
        row.setStep(steps);
        row.setDistance(metres);
        row.setCalories(kcal);
        List<StepNormalDayDao> rows = new ArrayList<>();
        rows.add(row);
        dao.saveNormalDayStepInfo(rows);
    }

    /** Opened the way the home page's step rings open it. */
    private static RemaxDetailsStepActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxDetailsStepActivity.class);
        RemaxDetailsStepActivity activity = Robolectric.buildActivity(RemaxDetailsStepActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static <F extends Fragment> View page(RemaxDetailsStepActivity activity, Class<F> type) {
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

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    @Test
    public void todaysBlocksShowOnTheDayPageAndInTheWeekAndMonthAverages() {
        storeBlock(today, WALK, 7 * 60, 500, 400, 20f);
        storeBlock(today, WALK, 8 * 60, 1200, 1000, 50f);
        storeBlock(today, WALK, 12 * 60, 800, 600, 30f);
        storeBlock(today, RUN, 18 * 60, 1000, 2500, 80f);
        storeBlock(today, WALK, 20 * 60, 500, 500, 20f);
        RemaxDetailsStepActivity activity = open();

        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.txt_week), tabs.getTabAt(1).getText().toString());

        View day = page(activity, RemaxStepDetailsDayFragment.class);
        assertEquals(String.format(activity.getString(R.string.today_dynamic), 5), text(day, R.id.today_dynamic));
        assertEquals("4000", text(day, R.id.totalStep));
        assertEquals("5.0", text(day, R.id.totalDistance));
        assertEquals("200.0", text(day, R.id.totalCalories));

        // Newest first, four shown until "more" is tapped.
        RecyclerView list = day.findViewById(R.id.MyListView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, day.findViewById(R.id.rl_more).getVisibility());
        assertEquals("500", text(row(list, 0), R.id.step));
        View run = row(list, 1);
        assertEquals(activity.getString(R.string.sports_type_run), text(run, R.id.tv_sport_type));
        assertEquals("1000", text(run, R.id.step));
        assertEquals("2.5", text(run, R.id.distance));
        click(day, R.id.rl_more);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.GONE, day.findViewById(R.id.rl_more).getVisibility());

        // Today is the only day with steps in its week and its month: 4000 of a 10000 goal.
        View week = page(activity, RemaxStepDetailsWeekFragment.class);
        assertEquals("4000", text(week, R.id.tv_step));
        assertEquals("40%", text(week, R.id.tv_goal));
        assertEquals("5.0", text(week, R.id.tv_distance));
        View month = page(activity, RemaxStepDetailsMonthFragment.class);
        assertEquals("4000", text(month, R.id.tv_step));
        assertEquals("40%", text(month, R.id.tv_goal));
        assertEquals("200.0", text(month, R.id.tv_calories));

        click(day, R.id.other_data_sources);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemaxHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertTrue(history.getBooleanExtra("key_sport_other_step_source", false));
    }

    @Test
    public void weekPageAveragesTheDaysWithStepsOfItsOwnWeek() {
        // The last completed week, Sunday to Saturday; today's week starts on weekStart.
        String weekStart = RemaxCalendarUtil.getCalendar(1 - RemaxCalendarUtil.getDayOfWeek(today));
        storeBlock(RemaxCalendarUtil.getDateStr(weekStart, -7), WALK, 600, 6000, 4000, 200f);
        storeBlock(RemaxCalendarUtil.getDateStr(weekStart, -1), WALK, 600, 7000, 5000, 250f);
        storeBlock(RemaxCalendarUtil.getDateStr(weekStart, -1), RUN, 1000, 3000, 3000, 150f);
        // Outside that week on both sides.
        storeBlock(RemaxCalendarUtil.getDateStr(weekStart, -8), WALK, 600, 9999, 9000, 300f);
        storeBlock(today, WALK, 0, 100, 80, 4f);

        View week = page(open(), RemaxStepDetailsWeekFragment.class);
        click(week, R.id.calendar_back);

        // 16000 steps on two days: 8000 a day, 80 % of the goal; 12 km, 600 kcal in the week.
        assertEquals("8000", text(week, R.id.tv_step));
        assertEquals("80%", text(week, R.id.tv_goal));
        assertEquals("12.0", text(week, R.id.tv_distance));
        assertEquals("600.0", text(week, R.id.tv_calories));

        // Back on this week only today's 100 steps count.
        click(week, R.id.calendar_ahead);
        assertEquals("100", text(week, R.id.tv_step));
        assertEquals("1%", text(week, R.id.tv_goal));
    }

    @Test
    public void monthPageTakesTheFirstToTheLastDayOfItsMonth() {
        String lastMonth = RemaxCalendarUtil.getMonth(-1).substring(0, 6);
        String first = lastMonth + "01";
        String last = lastMonth + RemaxCalendarUtil.dayCntOfMonth(first);
        storeBlock(first, WALK, 600, 12000, 9000, 400f);
        storeBlock(last, WALK, 600, 6000, 4000, 200f);
        // The day before and the day after that month.
        storeBlock(RemaxCalendarUtil.getDateStr(first, -1), WALK, 600, 9999, 1000, 10f);
        storeBlock(RemaxCalendarUtil.getDateStr(last, 1), WALK, 0, 9999, 1000, 10f);

        View month = page(open(), RemaxStepDetailsMonthFragment.class);
        click(month, R.id.calendar_back);

        // 18000 steps on two days: 9000 a day, 90 % of the goal; 13 km, 600 kcal in the month.
        assertEquals("9000", text(month, R.id.tv_step));
        assertEquals("90%", text(month, R.id.tv_goal));
        assertEquals("13.0", text(month, R.id.tv_distance));
        assertEquals("600.0", text(month, R.id.tv_calories));
        // Against a goal of 5000 the share stops at 100 %.
        SPDao.getInstance().setTodayStepsTarget(5000);
        click(month, R.id.calendar_ahead);
        click(month, R.id.calendar_back);
        assertEquals("100%", text(month, R.id.tv_goal));
    }
}
