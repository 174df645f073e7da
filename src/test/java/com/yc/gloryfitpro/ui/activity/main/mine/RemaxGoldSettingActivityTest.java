/*
 * Drives the daily goals screen against a simulated watch, with RxJava's io scheduler swapped for
 * trampoline so watch calls run at once on the calling thread. Each test links a nadal watch, an
 * RK watch with given function flags, or nothing. It opens the screen and changes a goal through
 * the count or distance dialog. It then checks what the simulator recorded under a call name, what
 * SPDao holds and what the row shows. tearDown clears the connect state, the simulator and the
 * RxJava hooks, so the next test starts unlinked.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.dialog.RemaxCountSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxTargetDistanceDialog;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.utesdk.bean.DeviceParametersInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * M3: the daily goals screen sends a changed goal to the watch and keeps it only when the watch
 * took it; nadal watches get all goals in one MotionGoalConfig, RK watches a today-target (or,
 * without that function, the step task in their device parameters).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxGoldSettingActivityTest {
    /** The RK function flag (group 5) for today-targets. */
    private static final int RK_TODAY_TARGET = 2097152;

    @Before
    public void setUp() {
        // Trampoline runs io work synchronously, so the watch reply and the save are done by the
        // time pickCount has idled the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SimulatedWatch.reset();
    }

    @After
    public void tearDown() {
        SportTestWatch.connectState().setValue(0);
        SimulatedWatch.reset();
        RxJavaPlugins.reset();
    }

    private static Activity open() {
        // setup() runs the screen's lifecycle, so it reads the stored goals and the link state at
        // that moment. Link the watch and store values before calling it.
        return Robolectric.buildActivity(RemaxGoldSettingActivity.class, new Intent()).setup().get();
    }

    /** Taps a count row, picks value on the dialog's picker and confirms. */
    private static void pickCount(Activity a, int row, int value) {
        // The picker shows strings. The loop sets the index whose text equals the value, so 12000
        // selects the entry labelled "12000". A value the picker does not offer leaves the
        // selection where it was.
        a.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RemaxCountSetDialog);
        NumberPicker picker = dialog.findViewById(R.id.np_count_set_value);
        String[] shown = picker.getDisplayedValues();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i].equals(String.valueOf(value))) {
                picker.setValue(i);
            }
        }
        dialog.findViewById(R.id.bt_count_set_confirm).performClick();
        // Runs the confirm's posted work, including the result toast.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewStepGoalGoesToTheWatchAndIsKept() {
        SportTestWatch.linkNadal();
        // A stored exercise target of 45 shows that goals not changed travel to the watch from
        // storage.
        SPDao.getInstance().setTodayExerciseTimeTarget(45);
        Activity a = open();
        // Calories and distance are set on RK watches only.
        assertEquals(View.GONE, a.findViewById(R.id.rl_distance).getVisibility());

        pickCount(a, R.id.rl_step, 12000);

        // The goal is kept only after the watch took it, so both the store and the row read 12000.
        assertEquals(12000, SPDao.getInstance().getTodayStepsTarget());
        assertEquals("12000", text(a, R.id.tv_step_value));
        // The simulator keeps the last argument of each call name. On nadal, one MotionGoalConfig
        // carries all four goals.
        MotionGoalConfig onWatch = (MotionGoalConfig) SimulatedWatch.getValue("setMotionGoal");
        assertEquals(12000, onWatch.getGoalStep());
        // The goals not changed go along as stored.
        assertEquals(45, onWatch.getGoalDuration());
        assertEquals(SPDao.getInstance().getTodayCaloriesTarget(), onWatch.getGoalCalorie());
        assertEquals(SPDao.getInstance().getTodayDistanceTarget(), onWatch.getGoalDistance());
        assertEquals(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAWatchNothingIsSentOrKept() {
        // No watch is linked; the stored target from before the pick must survive it.
        int before = SPDao.getInstance().getTodayStepsTarget();
        Activity a = open();

        pickCount(a, R.id.rl_step, 20000);

        assertEquals(before, SPDao.getInstance().getTodayStepsTarget());
        assertEquals(String.valueOf(before), text(a, R.id.tv_step_value));
        // Null means setMotionGoal was never called.
        assertNull(SimulatedWatch.getValue("setMotionGoal"));
    }

    @Test
    public void rkWatchWithTodayTargetsGetsTheGoalOfTheChangedKind() {
        // With the today-target flag, exercise time goes out as kind 2. "setTodayTarget.2" holds
        // the value and "setTodayTarget.2.open" holds the switch. Distance uses kind 5 further
        // down.
        SportTestWatch.linkRk(RK_TODAY_TARGET);
        Activity a = open();

        pickCount(a, R.id.rl_exercise_time, 60);

        assertEquals(60, SimulatedWatch.getValue("setTodayTarget.2"));
        assertEquals(true, SimulatedWatch.getValue("setTodayTarget.2.open"));
        assertEquals(60, SPDao.getInstance().getTodayExerciseTimeTarget());
    }

    @Test
    public void rkWatchWithoutTodayTargetsTakesOnlyTheStepTask() {
        // With flags 0 there is no today-target function, so only the step count can reach the
        // watch, inside the device parameters.
        SportTestWatch.linkRk(0);
        int time = SPDao.getInstance().getTodayExerciseTimeTarget();
        Activity a = open();

        pickCount(a, R.id.rl_step, 9000);
        assertEquals(9000, ((DeviceParametersInfo) SimulatedWatch.getValue("syncDeviceParameters")).getStepTask());
        assertEquals(9000, SPDao.getInstance().getTodayStepsTarget());

        // Other goals have no way to such a watch: refused, and the old one stays.
        pickCount(a, R.id.rl_exercise_time, 120);
        // Exercise time has no route to such a watch, so the store and the row keep the old value
        // and the fail toast shows.
        assertEquals(time, SPDao.getInstance().getTodayExerciseTimeTarget());
        assertEquals(String.valueOf(time), text(a, R.id.tv_exercise_time_value));
        assertEquals(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void distanceGoalIsPickedInMilesAndKeptInMetres() {
        // An RK watch with the goal settings shows the calorie and distance rows.
        SimulatedWatch.setFunctions(RkSupportUtils.GROUP_SETTINGS, RkSupportUtils.SETTINGS_RK_GOAL);
        // The goal-settings function is set before linking so the calorie and distance rows
        // appear. setKmType(false) switches the distance to miles.
        SportTestWatch.linkRk(RK_TODAY_TARGET);
        SPDao.getInstance().setKmType(false);
        Activity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_distance).getVisibility());

        a.findViewById(R.id.rl_distance).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RemaxTargetDistanceDialog);
        // Item 4 of the 1..100 wheel: 5 miles.
        ((WheelView) dialog.findViewById(R.id.wv_target_distance)).setCurrentItem(4);
        // On a wheel that starts at 1, item 4 is 5 miles. Confirming must also close the dialog.
        dialog.findViewById(R.id.bt_target_distance_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // 5 mi = 8046.72 m, rounded.
        assertEquals(8047, SPDao.getInstance().getTodayDistanceTarget());
        // The goal is stored and sent in metres as today-target kind 5: 5 × 1609.344 = 8046.72,
        // which rounds to 8047. The row still shows the picked miles as 5.0.
        assertEquals(8047, SimulatedWatch.getValue("setTodayTarget.5"));
        assertEquals("5.0", text(a, R.id.tv_distance_value));
        assertFalse(dialog.isShowing());
    }
}
