/*
 * Walks the training-plan setup screens in order: goal wheel, then training weekdays, then
 * start-time wheel, then the plan screen. It checks the stored TrainingSetInfo after each step's
 * click and the progress the plan screen computes from step rows saved through GreenDaoHelper.
 * Every test runs RxJava io work on the calling thread, so database and preference writes finish
 * before the asserts. Further tests cover editing only the minute, refusing a plan with no
 * training day, and deleting a stored plan from the settings screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.ui.customview.mime.RemaxTrainCircleProgressView;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * M5: a training plan is set up (daily step goal, training weekdays, start time; it starts
 * today), kept on the phone, and the plan screen shows the week's progress from the steps in the
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxTrainingPlanActivityTest {
    /** Today's weekday, 0 Sunday to 6 Saturday. */
    private final int today = RemaxCalendarUtil.getDayOfWeek(RemaxCalendarUtil.getCalendar()) - 1;
    /** A weekday other than today's. */
    private final int restDay = (today + 3) % 7;

    @Before
    public void synchronousIo() {
        // The trampoline scheduler runs io-scheduled work at once on the calling thread, so a
        // click's save or load is finished when performClick returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Clears the io handler again so later test classes get the normal RxJava schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Builds one step record with time, start time and offset all set to the same minute of the
     * day. Calories are derived as step / 25, for example 2500 steps give 100.
     */
    private static StepNormalDayDao steps(String calendar, int time, int step, int distance) {
        StepNormalDayDao d = new StepNormalDayDao();
        d.setCalendar(calendar);
        d.setTime(time);
        d.setStartTime(time);
        d.setOffset(time);
        d.setStep(step);
        d.setDistance(distance);
        d.setCalories(step / 25f);
        return d;
    }

    /**
     * Fails at once if the click under test started nothing, instead of failing later with a null
     * intent.
     */
    private static Intent next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void aPlanIsSetUpKeptAndShowsTheDaysProgressFromTheDatabase() {
        // Goal: the wheel runs from 1000 steps in hundreds, item 30 is 4000.
        Activity goal = Robolectric.buildActivity(RemaxTrainingGoalActivity.class).setup().get();
        ((WheelView) goal.findViewById(R.id.passw_1)).setCurrentItem(30);
        // next_step reads the wheel and forwards the chosen goal in the intent it starts.
        goal.findViewById(R.id.next_step).performClick();
        Intent toCycle = next(goal);
        assertEquals(RemaxTrainCycleSetActivity.class.getName(), toCycle.getComponent().getClassName());

        // Training days: today and the day after.
        Activity cycle = Robolectric.buildActivity(RemaxTrainCycleSetActivity.class, toCycle).setup().get();
        // The box order, Sunday first, matches the 0 to 6 numbering of today, so boxes[today] is
        // today's checkbox.
        int[] boxes = {R.id.cb_train_sun, R.id.cb_train_mon, R.id.cb_train_tue, R.id.cb_train_wed, R.id.cb_train_thu,
                R.id.cb_train_fri, R.id.cb_train_sat};
        ((CheckBox) cycle.findViewById(boxes[today])).setChecked(true);
        ((CheckBox) cycle.findViewById(boxes[(today + 1) % 7])).setChecked(true);
        cycle.findViewById(R.id.next_step).performClick();
        Intent toTime = next(cycle);
        assertEquals(RemaxTrainStartTimeSetActivity.class.getName(), toTime.getComponent().getClassName());

        // Start at 10:00 (the reminder stays at 08:30).
        Activity time = Robolectric.buildActivity(RemaxTrainStartTimeSetActivity.class, toTime).setup().get();
        ((WheelView) time.findViewById(R.id.ww_hours)).setCurrentItem(10);
        time.findViewById(R.id.btn_done).performClick();
        Intent toPlan = next(time);
        assertEquals(RemaxTrainingPlanActivity.class.getName(), toPlan.getComponent().getClassName());

        TrainingSetInfo plan = SPDao.getInstance().getTrainingSetting();
        assertEquals(4000, plan.getTrainingStepGoal());
        // Each training weekday sets bit (1 << weekday). If today is Tuesday (2), the mask is (1
        // << 2) | (1 << 3) = 12.
        assertEquals((1 << today) | (1 << ((today + 1) % 7)), plan.getTrainingWeek());
        assertEquals(RemaxCalendarUtil.getCalendar(), plan.getCalendar());
        // Start times are stored in minutes after midnight: hour wheel item 10 gives 10 * 60 =
        // 600.
        assertEquals(600, plan.getTrainingStartTime());
        // 510 is 8 * 60 + 30, the 08:30 reminder left at its default.
        assertEquals(510, plan.getTrainingRemindTime());

        // Today's steps in two records: 2500 + 2000 steps, 1200 + 1300 m.
        List<StepNormalDayDao> rows = new ArrayList<>();
        // 480 and 540 are 08:00 and 09:00 in minutes, both dated with today's calendar string so
        // the plan screen counts them as today.
        rows.add(steps(RemaxCalendarUtil.getCalendar(), 480, 2500, 1200));
        rows.add(steps(RemaxCalendarUtil.getCalendar(), 540, 2000, 1300));
        GreenDaoHelper.getInstance().saveNormalDayStepInfo(rows);
        // The distance target of 5000 m is the base for the distance ring's percentage.
        SPDao.getInstance().setTodayDistanceTarget(5000);

        Activity a = Robolectric.buildActivity(RemaxTrainingPlanActivity.class, toPlan).setup().get();
        // Runs the main-thread tasks the screen posted while loading, so the views hold their
        // values before they are read.
        ShadowLooper.idleMainLooper();
        // 2500 + 2000 = 4500 steps from the two records.
        assertEquals("4500", ((TextView) a.findViewById(R.id.tv_step_unit_t_value)).getText().toString());
        // 4500 of the 4000-step goal is 112.5 percent, shown as 112, so the ring may pass 100.
        assertEquals(112, ((RemaxTrainCircleProgressView) a.findViewById(R.id.pb_training_step)).getProgress());
        // 1200 + 1300 = 2500 m of the 5000 m target gives 50 percent.
        assertEquals(50, ((RemaxTrainCircleProgressView) a.findViewById(R.id.pb_training_distance)).getProgress());
        assertEquals("4500", ((TextView) a.findViewById(R.id.totalStep)).getText().toString());
        // Plan days so far (today) and days the goal was reached (today).
        assertEquals("1", ((TextView) a.findViewById(R.id.total_day)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_done_day)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_has_plan_parent).getVisibility());

        // A weekday outside the plan is a rest day.
        int[] days = {R.id.tldvSun, R.id.tldvMon, R.id.tldvTue, R.id.tldvWed, R.id.tldvThu, R.id.tldvFri, R.id.tldvSat};
        // restDay is today + 3 modulo 7, which is never today or the day after, so it always falls
        // outside the two-day plan.
        a.findViewById(days[restDay]).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.cl_has_plan_parent).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_no_plan_parent).getVisibility());
        assertTrue(a.findViewById(days[restDay]).isSelected());
        assertFalse(a.findViewById(days[today]).isSelected());
    }

    @Test
    public void movingOnlyTheMinuteWheelKeepsTheStoredHour() {
        // The stored plan starts today at 600 (10:00) with mask 0b0000101, Sunday and Tuesday. Its
        // goal is 8000 steps and its reminder is 510 (08:30).
        SPDao.getInstance().saveTrainingSetting(new TrainingSetInfo(RemaxCalendarUtil.getCalendar(), 600, 0b0000101, 8000, 1, 510));
        Activity time = Robolectric.buildActivity(RemaxTrainStartTimeSetActivity.class,
                new Intent().putExtra("training_step_goal_key", 8000).putExtra("training_current_task_key", 0b0000101)).setup().get();
        ((WheelView) time.findViewById(R.id.ww_minute)).setCurrentItem(30);
        // Only the minute wheel moved, so the hour must come from the stored plan and not from the
        // wheel's default.
        time.findViewById(R.id.btn_done).performClick();

        // 10 * 60 + 30 = 630, meaning the stored hour 10 was kept and 30 minutes were added.
        assertEquals(630, SPDao.getInstance().getTrainingSetting().getTrainingStartTime());
        assertEquals(RemaxTrainingPlanActivity.class.getName(), next(time).getComponent().getClassName());
        // The hour wheel still shows 10, the hour read back from the stored 600.
        assertEquals(10, ((WheelView) time.findViewById(R.id.ww_hours)).getCurrentItem());
    }

    @Test
    public void aPlanNeedsATrainingDay() {
        // The intent carries only a goal, and no weekday box is checked before next_step is
        // clicked.
        Activity cycle = Robolectric.buildActivity(RemaxTrainCycleSetActivity.class,
                new Intent().putExtra("training_step_goal_key", 6000)).setup().get();
        cycle.findViewById(R.id.next_step).performClick();
        // A plan with no training day must not move on to the start-time screen.
        assertEquals(null, shadowOf(cycle).getNextStartedActivity());
    }

    @Test
    public void aDeletedPlanIsGoneAndTheMineTabStartsTheSetUpAgain() {
        SPDao.getInstance().saveTrainingSetting(new TrainingSetInfo(RemaxCalendarUtil.getCalendar(), 600, 0b0000101, 8000, 1, 510));
        Activity set = Robolectric.buildActivity(RemaxTrainSetActivity.class).setup().get();
        assertEquals("8000", ((TextView) set.findViewById(R.id.tv_train_goal)).getText().toString());
        String[] names = set.getResources().getStringArray(R.array.week_days);
        // Mask 0b0000101 has bits 0 and 2 set, so the days line joins week_days entries 0 and 2.
        assertEquals(names[0] + ", " + names[2], ((TextView) set.findViewById(R.id.tv_train_days)).getText().toString());

        set.findViewById(R.id.rl_train_delete).performClick();
        // Delete first opens a confirmation dialog, and only its confirm button removes the plan.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_no_title_confirm).performClick();
        assertFalse(SPDao.getInstance().hasSetTrainingSetting());
        assertTrue(set.isFinishing());
    }
}
