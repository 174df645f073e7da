/*
 * Exercises the menstrual-cycle settings screen and the calendar screen it opens, against the
 * simulated watch linked before each test. RxJava's io scheduler is replaced by a trampoline, so
 * watch calls run at once on the calling thread. Teardown drops the link, clears recorded values,
 * puts the shared connection state back to 0 and resets the RxJava hooks. Helpers set counts
 * through the wheel dialog and tap calendar days by working out touch coordinates from the month
 * view's size. The first test covers first use: values are stored, and nothing goes to the watch
 * until Start is pressed. The second covers a later change that is sent at once.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.nadalsdk.bean.MenstrualCycleConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * HOME12: the first-use settings screen stores the start date (picked in the calendar), the
 * period length and the cycle length; starting sends the reminder switch and the cycle to the
 * watch (a JX watch on the nadal SDK) and opens the calendar, which marks the period days.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxMenstrualSettingActivityTest {
    /**
     * Eight-digit year, month, day form, used both for the start date SPDao stores and for the
     * start date in the watch's cycle config.
     */
    private static final DateTimeFormatter CALENDAR = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Before
    public void setUp() {
        // Must be set before any screen opens, so the screens' io work runs synchronously inside
        // the idle calls.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SimulatedWatch.reset();
        SportTestWatch.linkNadal();
    }

    @After
    public void tearDown() {
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        // Shared AppCommonViewModel state is put back to 0 so the next test does not begin with
        // the state this test left.
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(0);
        RxJavaPlugins.reset();
    }

    private static Activity openSetting() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxMenstrualSettingActivity.class);
        // setup() runs create, start and resume, and idling then runs posted work before the test
        // reads views.
        Activity activity = Robolectric.buildActivity(RemaxMenstrualSettingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens a row's count picker, turns the wheel to the value and confirms. */
    private static void pickCount(Activity activity, int rowId, int min, int value) {
        activity.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.np_count_set_value);
        // Assumes the wheel counts from 0, with index 0 meaning min: a duration of 6 with minimum
        // 3 is index 3, and a cycle of 30 with minimum 24 is index 6.
        wheel.setValue(value - min);
        dialog.findViewById(R.id.bt_count_set_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view, float x, float y) {
        // Down and up share a down time; the up comes 50 ms later, well under the platform
        // long-press timeout, so the view reads a tap.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Idling lets any handler the touch posted run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a day of the month a calendar view (7 columns from Sunday, 6 rows) shows. */
    private static void tapDay(View monthView, LocalDate date) {
        // DayOfWeek values run from 1 for Monday to 7 for Sunday, so % 7 puts Sunday in column 0;
        // for a month that starts on a Wednesday, day 1 is cell 3 and day 10 is cell 12, which is
        // row 1, column 5.
        int firstColumn = date.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        int cell = firstColumn + date.getDayOfMonth() - 1;
        float cellWidth = monthView.getWidth() / 7f;
        float cellHeight = monthView.getHeight() / 6f;
        // Taps the centre of the cell; cell / 7 is the row and cell % 7 the column.
        tap(monthView, (cell % 7) * cellWidth + cellWidth / 2, (cell / 7) * cellHeight + cellHeight / 2);
    }

    @Test
    public void theCycleSetOnFirstUseIsStoredSentToTheWatchAndMarkedInTheCalendar() {
        LocalDate today = LocalDate.now();
        // Two days before today, so that today falls inside the first period of 6 days.
        LocalDate start = today.minusDays(2);
        Activity setting = openSetting();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.btn_start).getVisibility());

        // Duration 6 from a wheel starting at 3, cycle 30 from a wheel starting at 24.
        pickCount(setting, R.id.rl_duration, 3, 6);
        pickCount(setting, R.id.rl_period, 24, 30);
        // SPDao keeps both counts as strings.
        assertEquals("6", SPDao.getInstance().getMenstruationDuration());
        assertEquals("30", SPDao.getInstance().getMenstruationPeriod());
        assertTrue(((TextView) setting.findViewById(R.id.duration)).getText().toString().startsWith("6"));
        assertTrue(((TextView) setting.findViewById(R.id.period)).getText().toString().startsWith("30"));

        // The start date is picked in the calendar (in the month before when today is early in it).
        setting.findViewById(R.id.rl_start_time).performClick();
        ShadowLooper.idleMainLooper();
        Dialog calendar = ShadowDialog.getLatestDialog();
        // When today is the 1st or 2nd, the start date is in the month before, so the calendar is
        // paged back once before the tap.
        if (start.getMonthValue() != today.getMonthValue()) {
            calendar.findViewById(R.id.iv_left).performClick();
        }
        View monthView = calendar.findViewById(R.id.monthDateView);
        // tapDay divides the view's size, so a view that was never measured would send every tap
        // to the corner.
        assertTrue(monthView.getWidth() > 0);
        tapDay(monthView, start);
        // Moves the clock 300 ms so that work posted with a delay after the tap runs before SPDao
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(start.format(CALENDAR), SPDao.getInstance().getMenstruationStartTime());
        // Before the feature is started nothing goes to the watch.
        assertFalse(SimulatedWatch.hasValue("setMenstrualCycleData"));

        setting.findViewById(R.id.btn_start).performClick();
        ShadowLooper.idleMainLooper();
        // Start clears the first-use flag, turns the reminder switch on, and sends both the
        // reminder switch and the cycle to the watch.
        assertFalse(SPDao.getInstance().getFirstOpenMenstrual());
        assertTrue(SPDao.getInstance().getMenstrualSwitch());
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("setMenstrualNotifyAbility"));
        MenstrualCycleConfig cycle = (MenstrualCycleConfig) SimulatedWatch.getValue("setMenstrualCycleData");
        assertNotNull("the watch holds the cycle", cycle);
        assertEquals(start.format(CALENDAR), cycle.getStartDate());
        assertEquals(6, cycle.getDuration());
        assertEquals(30, cycle.getPeriod());

        // The calendar screen is opened from the intent Start recorded, not launched by
        // Robolectric.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(RemaxMenstrualActivity.class.getName(), next.getComponent().getClassName());
        Activity record = Robolectric.buildActivity(RemaxMenstrualActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        TextView prediction = record.findViewById(R.id.tv_selete_menstrual);
        // Today is day 2 from the start, below the duration of 6, so the prediction text names the
        // period.
        assertTrue("today lies in the period: " + prediction.getText(), prediction.getText().toString().contains("'Period'"));

        // Every day of this month is marked a period day exactly when it is one of the 6 days from
        // the start of a cycle (cycles of 30 days from the start date).
        View recordMonth = record.findViewById(R.id.monthDateView);
        for (LocalDate day = today.withDayOfMonth(1); day.getMonth() == today.getMonth(); day = day.plusDays(1)) {
            tapDay(recordMonth, day);
            long fromStart = ChronoUnit.DAYS.between(start, day);
            // A day is a period day when it is on or after the start and its distance from the
            // start, modulo 30, is below 6: 29 days after gives 29, not a period day; 31 days
            // after gives 1, a period day.
            boolean periodDay = fromStart >= 0 && fromStart % 30 < 6;
            assertEquals(day + ": " + prediction.getText(), periodDay, prediction.getText().toString().contains("'Period'"));
            // Each tap also sets the selected-date label to RemaxCalendarUtil's display form of
            // that day.
            assertEquals(RemaxCalendarUtil.displayDateWeekFormat(day.format(CALENDAR)),
                    ((TextView) record.findViewById(R.id.tv_selete_calendar)).getText().toString());
        }
    }

    @Test
    public void aCycleChangedLaterGoesToTheWatchAtOnce() {
        // Marks the feature as already started, with the switch on and a start ten days back.
        SPDao.getInstance().setFirstOpenMenstrual(false);
        SPDao.getInstance().setMenstrualSwitch(true);
        SPDao.getInstance().setMenstruationStartTime(LocalDate.now().minusDays(10).format(CALENDAR));
        Activity setting = openSetting();
        // Outside first use the Start button is gone, so changes have to take effect without it.
        assertEquals(View.GONE, setting.findViewById(R.id.btn_start).getVisibility());

        pickCount(setting, R.id.rl_period, 24, 26);

        // Picking a cycle of 26 is enough for the watch to receive the cycle, still carrying the
        // stored start date.
        MenstrualCycleConfig cycle = (MenstrualCycleConfig) SimulatedWatch.getValue("setMenstrualCycleData");
        assertNotNull(cycle);
        assertEquals(26, cycle.getPeriod());
        assertEquals(LocalDate.now().minusDays(10).format(CALENDAR), cycle.getStartDate());
    }
}
