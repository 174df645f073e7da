/*
 * Drives the badminton workout screen under Robolectric with the simulated watch linked, and
 * checks which operator configs reach the watch and what ends up in the database. SportTestWatch
 * links the watch and WorkoutClock moves time forward; both are set up before each test, and the
 * watch is released only after the activity is torn down. The first test starts from the sport
 * tab, feeds a live report and a watch pause through EventBus, then finishes with the hold button.
 * The second pauses from the phone after 20 seconds and checks that nothing is stored.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import watchsim.SimulatedWatch;

/**
 * SP4: a workout without GPS (badminton) with the watch connected: the watch is told the start,
 * its live figures show, its pause stops the clock, and finishing with the hold button saves the
 * workout with its samples and tells the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportNoMapActivityTest {

    private final SportTestWatch watch = new SportTestWatch();
    /**
     * Installed in setUp, before any activity of a test is built, and advanced by whole seconds in
     * the tests.
     */
    private final WorkoutClock clock = new WorkoutClock();
    private ActivityController<RemaxSportNoMapActivity> controller;

    @Before
    public void setUp() {
        watch.prepare();
        clock.install();
    }

    @After
    public void tearDown() {
        // Skips the lifecycle calls when the activity is already destroyed, so a torn-down screen
        // is not driven through pause a second time.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        watch.release();
    }

    /**
     * The config the app most recently sent through setDeviceOperator, as the simulated watch
     * recorded it.
     */
    private static DeviceOperatorConfig lastOperator() {
        return (DeviceOperatorConfig) SimulatedWatch.getValue("setDeviceOperator");
    }

    @Test
    public void workoutRunsAndIsSaved() {
        watch.connect(null);
        // the Go button of the sport tab's badminton page: the watch is asked whether a workout runs
        Intent intent = SportTestWatch.goOnSportTab(1, RemaxSportUtil.SPORT_BADMINTON);
        assertEquals(RemaxSportNoMapActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(RemaxSportNoMapActivity.class, intent).setup();
        RemaxSportNoMapActivity activity = controller.get();
        // Runs the work posted on opening, so the operator sent at the start is recorded before it
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, lastOperator().getOperatorType());
        assertEquals(RemaxSportUtil.SPORT_BADMINTON, lastOperator().getWorkoutType());

        // 61 seconds of counted workout time pass before the live figures arrive.
        clock.seconds(61);
        WorkoutRealTimeDataReport live = new WorkoutRealTimeDataReport();
        live.setStep(120);
        live.setHeartRate(131);
        // The report's calorie figure is a thousand times the stored one: 15000 here is read back
        // below as 15.
        live.setCalorie(15000);
        // relayed by the service (5905)
        EventBus.getDefault().post(live);
        // 4 more counted seconds make 61 + 4 = 65 before the pause.
        clock.seconds(4);

        // the watch pauses: the clock stands still
        DeviceOperatorReport paused = new DeviceOperatorReport();
        paused.setOperatorType(2);
        EventBus.getDefault().post(paused);
        ShadowLooper.idleMainLooper();
        // The pause shows on the screen: llLeft becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llLeft).getVisibility());
        // These 30 seconds pass while paused and must not reach the stored duration.
        clock.seconds(30);

        // A long press on the finish control opens a confirm dialog, and confirming it ends the
        // workout.
        WorkoutClock.hold(activity.findViewById(R.id.longPress));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_no_title_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one badminton record must have been stored.
        List<SportDataDao> saved = GreenDaoHelper.getInstance().querySportInfoDao(RemaxSportUtil.SPORT_BADMINTON, 1);
        assertEquals(1, saved.size());
        SportDataDao workout = saved.get(0);
        // 65 counted seconds, the pause not counted
        assertEquals(65, workout.getDuration());
        assertEquals(15f, workout.getCalories(), 0.01f);
        assertEquals(131, workout.getHeart());
        assertEquals(120, workout.getStep());
        List<RecordDetailDataDao> samples = GreenDaoHelper.getInstance().queryRecordDetail(Long.parseLong(workout.getStartDate()), 1);
        // One sample per 5 counted seconds gives 65 / 5 = 13 rows, with none taken from the pause.
        assertEquals(65 / 5, samples.size());
        // The newest sample carries the heart rate of the live report.
        assertEquals(131, samples.get(samples.size() - 1).getHeartRate());
        // After the finish, the last config sent to the watch has operator type 4.
        assertEquals(4, lastOperator().getOperatorType());

        // A second of main-looper time lets the delayed close run.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tooShortWorkoutIsNotSaved() {
        watch.connect(null);
        // Opened directly with the sport type extra rather than through the sport tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxSportNoMapActivity.class);
        intent.putExtra("key_sport_type", RemaxSportUtil.SPORT_BADMINTON);
        controller = Robolectric.buildActivity(RemaxSportNoMapActivity.class, intent).setup();
        RemaxSportNoMapActivity activity = controller.get();
        // Only 20 seconds are counted before the pause.
        clock.seconds(20);
        // Tapping llCenter pauses from the phone, and the watch gets operator type 2, the same
        // type as the watch's own pause in the first test.
        activity.findViewById(R.id.llCenter).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, lastOperator().getOperatorType());

        WorkoutClock.hold(activity.findViewById(R.id.longPress));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_no_title_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // A workout this short leaves no record, yet the watch still gets type 4.
        assertTrue(GreenDaoHelper.getInstance().querySportInfoDao(RemaxSportUtil.SPORT_BADMINTON, 1).isEmpty());
        assertEquals(4, lastOperator().getOperatorType());
    }
}
