package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorView;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;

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
 * SP3: an outdoor run on the AMap screen with the watch connected. The phone's GPS fixes add up
 * to distance and track points; the watch's pause stops the clock and the track; finishing with
 * the hold button saves the run with its track (in WGS-84) and tells the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportMapActivityTest {

    /** About 22.2 m of latitude. */
    private static final double STEP = 0.0002;
    private static final double START_LAT = 31.2300;
    private static final double START_LNG = 121.4700;

    private final SportTestWatch watch = new SportTestWatch();
    private final WorkoutClock clock = new WorkoutClock();
    private final AmapWorkout amap = new AmapWorkout();
    private ActivityController<RemaxSportMapActivity> controller;
    private int fixes;

    @Before
    public void setUp() {
        watch.prepare();
        clock.install();
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        amap.release();
        watch.release();
    }

    private static DeviceOperatorConfig lastOperator() {
        return (DeviceOperatorConfig) SimulatedWatch.getValue("setDeviceOperator");
    }

    /**
     * The phone's GPS gets the next fix of the run, one step north of the last; a second later
     * AMap's client has handed it on and the workout has counted the second (AMap's threads are
     * let finish at each step, so no fix is late or lost).
     */
    private void move(int count) {
        for (int i = 0; i < count; i++) {
            SportTestWatch.phoneGpsFix(START_LAT + fixes * STEP, START_LNG, 8, fixes++);
            AmapWorkout.settle();
            clock.seconds(1);
            AmapWorkout.settle();
        }
    }

    private static String value(RemaxSportMapActivity activity, int id) {
        return ((RemaxItemSelectorView) activity.findViewById(id)).getTxtValue().getText().toString();
    }

    @Test
    public void gpsRunIsTrackedSavedAndToldToTheWatch() {
        watch.connect(null);
        amap.prepare();
        // as the sport tab's Go button starts a GPS sport in China
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxSportMapActivity.class);
        intent.putExtra("key_sport_type", RemaxSportUtil.SPORT_OUTDOOR_RUN);
        controller = Robolectric.buildActivity(RemaxSportMapActivity.class, intent).setup();
        RemaxSportMapActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, lastOperator().getOperatorType());
        assertEquals(RemaxSportUtil.SPORT_OUTDOOR_RUN, lastOperator().getWorkoutType());

        clock.seconds(2);
        // the first three fixes only place the start, each later one is a step
        move(15);
        double stretch1 = 12 * STEP * 111_195;
        assertEquals(stretch1 / 1000, Double.parseDouble(value(activity, R.id.itemMainView)), 0.01);

        // the watch pauses (5890, relayed by the service)
        DeviceOperatorReport paused = new DeviceOperatorReport();
        paused.setOperatorType(2);
        EventBus.getDefault().post(paused);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llLeft).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llCenter).getVisibility());
        String durationAtPause = value(activity, R.id.itemOne);
        clock.seconds(10);
        assertEquals(durationAtPause, value(activity, R.id.itemOne));

        // continued on the phone, ten more fixes, paused on the phone
        activity.findViewById(R.id.llLeft).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, lastOperator().getOperatorType());
        move(10);
        activity.findViewById(R.id.llCenter).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, lastOperator().getOperatorType());

        WorkoutClock.hold(activity.findViewById(R.id.longPress));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_no_title_confirm).performClick();
        ShadowLooper.idleMainLooper();

        List<SportDataDao> saved = GreenDaoHelper.getInstance().querySportInfoDao(RemaxSportUtil.SPORT_OUTDOOR_RUN, 1);
        assertEquals(1, saved.size());
        SportDataDao run = saved.get(0);
        double stretch2 = 7 * STEP * 111_195;
        assertEquals(stretch1 + stretch2, run.getDistance(), 5);
        assertTrue(run.getDuration() >= 27);
        List<GPSDataDao> track = GreenDaoHelper.getInstance().queryGpsData(Long.parseLong(run.getStartDate()), 1);
        // 12 points before the pause, 7 after it (the first three after it only place the restart)
        assertEquals(19, track.size());
        assertEquals(START_LAT + 3 * STEP, track.get(0).getGpsLatitude(), 3e-5);
        assertEquals(START_LNG, track.get(0).getGpsLongitude(), 3e-5);
        assertEquals(4, lastOperator().getOperatorType());

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
