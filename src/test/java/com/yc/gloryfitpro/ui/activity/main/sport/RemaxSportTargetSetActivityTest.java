/*
 * Checks the goal screen for an outdoor run and what it passes on. The goal strip is read through
 * cells() and cell(), which match cells by their text, and page() finds a goal page by its
 * args_page argument. As the tests use them, page 0 holds the distance goal and page 1 the
 * duration goal. The first test picks 5 km, starts the workout and builds the map workout screen
 * from the started intent, with the watch linked and AmapWorkout prepared. The other two check the
 * miles conversion and an own duration goal entered on the edit screen.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.customview.sport.RemaxEnTabLayout;
import com.yc.gloryfitpro.ui.customview.sport.RemaxScrollSelectView;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import watchsim.SimulatedWatch;

/**
 * SP5: a distance goal picked on the goal screen is stored and the workout started from there
 * carries it: the watch gets it with the start, the workout screen shows it. A goal of one's own
 * entered on the edit screen is stored and offered first on the goal screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportTargetSetActivityTest {

    private final SportTestWatch watch = new SportTestWatch();
    private final WorkoutClock clock = new WorkoutClock();
    /**
     * Prepared only in the test that opens the map workout screen, but released in tearDown after
     * every test.
     */
    private final AmapWorkout amap = new AmapWorkout();
    private ActivityController<RemaxSportTargetSetActivity> goals;
    private ActivityController<RemaxSportMapActivity> workout;

    @Before
    public void setUp() {
        watch.prepare();
        clock.install();
    }

    @After
    public void tearDown() {
        // The workout screen is destroyed before the goal screen that started it.
        if (workout != null) {
            workout.pause().stop().destroy();
        }
        if (goals != null) {
            goals.pause().stop().destroy();
        }
        // Released only after both screens are gone, and before the watch.
        amap.release();
        watch.release();
    }

    private RemaxSportTargetSetActivity openGoals() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxSportTargetSetActivity.class);
        intent.putExtra("key_sport_type", RemaxSportUtil.SPORT_OUTDOOR_RUN);
        goals = Robolectric.buildActivity(RemaxSportTargetSetActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return goals.get();
    }

    /**
     * The strip's first child holds one text cell per offered goal.
     */
    private static LinearLayout cells(RemaxSportTargetSetActivity activity) {
        RemaxScrollSelectView strip = activity.findViewById(R.id.scrollView);
        return (LinearLayout) strip.getChildAt(0);
    }

    /**
     * Returns the first cell whose text equals the given text exactly, or null when none matches.
     */
    private static View cell(RemaxSportTargetSetActivity activity, String text) {
        LinearLayout cells = cells(activity);
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (text.equals(((TextView) cells.getChildAt(i)).getText().toString())) {
                return cells.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Finds a goal page by its args_page argument, skipping fragments without arguments, and
     * returns null when none matches.
     */
    private static Fragment page(RemaxSportTargetSetActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("args_page", -1) == type) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void goalIsStoredAndTravelsToTheWorkout() {
        watch.connect(null);
        amap.prepare();
        RemaxSportTargetSetActivity activity = openGoals();

        // With the km unit, the cell "5.00" is a 5 km goal.
        View fiveKm = cell(activity, "5.00");
        assertNotNull(fiveKm);
        fiveKm.performClick();
        ShadowLooper.idleMainLooper();
        // The goal is stored in km as a float.
        assertEquals(5f, SPDao.getInstance().getDistanceTarget(), 0.001f);
        TextView shown = page(activity, 0).getView().findViewById(R.id.txtValue);
        assertEquals("5.00", shown.getText().toString());

        activity.findViewById(R.id.txtStartSport).performClick();
        ShadowLooper.idleMainLooper();
        // Starting opens the map workout screen with the goal flag set and target type 0, the
        // distance page.
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemaxSportMapActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("key_sport_is_from_target", false));
        assertEquals(0, start.getIntExtra("key_sport_target_type", -1));

        // The workout screen is built from that same intent, so the goal travels just as the app
        // passes it on.
        workout = Robolectric.buildActivity(RemaxSportMapActivity.class, start).setup();
        ShadowLooper.idleMainLooper();
        DeviceOperatorConfig onWatch = (DeviceOperatorConfig) SimulatedWatch.getValue("setDeviceOperator");
        assertEquals(1, onWatch.getOperatorType());
        // The goal reaches the watch in metres together with the start: 5.00 km becomes 5000.
        assertEquals(5000, onWatch.getDistance());
        // Two seconds give the workout screen time to show its goal row.
        clock.seconds(2);
        assertEquals(View.VISIBLE, workout.get().findViewById(R.id.llHaveGoal).getVisibility());
        String goal = ((TextView) workout.get().findViewById(R.id.txtGoals)).getText().toString();
        // The goal text must start with 5.0, and the message carries the full text when it fails.
        assertTrue(goal, goal.startsWith("5.0"));
    }

    @Test
    public void goalPickedInMilesIsStoredInKilometres() {
        // With miles set, the strip lists mile goals under the same texts.
        SPDao.getInstance().setKmType(false);
        RemaxSportTargetSetActivity activity = openGoals();

        View fiveMiles = cell(activity, "5.00");
        assertNotNull(fiveMiles);
        fiveMiles.performClick();
        ShadowLooper.idleMainLooper();
        // 5 miles are stored as about 8.05 km (5 × 1.609), while the page still shows 5.00 in
        // miles.
        assertEquals(8.05f, SPDao.getInstance().getDistanceTarget(), 0.01f);
        TextView shown = page(activity, 0).getView().findViewById(R.id.txtValue);
        assertEquals("5.00", shown.getText().toString());
    }

    @Test
    public void ownGoalFromTheEditScreenIsOfferedFirst() {
        RemaxSportTargetSetActivity activity = openGoals();
        TabLayout tabs = ((RemaxEnTabLayout) activity.findViewById(R.id.m_tab_layout)).getTabLayout();
        // Tab 1 shows the duration goal page.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();

        page(activity, 1).getView().findViewById(R.id.txtModifyInfo).performClick();
        ShadowLooper.idleMainLooper();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemaxSportTargetEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen is told it edits goal type 1.
        assertEquals(1, edit.getIntExtra("key_sport_target_edit_type", -1));

        // Built from the started intent, so the editor gets the goal type exactly as passed; 42
        // entered there counts as minutes.
        ActivityController<RemaxSportTargetEditActivity> editor = Robolectric.buildActivity(RemaxSportTargetEditActivity.class, edit).setup();
        ((EditText) editor.get().findViewById(R.id.etValue)).setText("42");
        editor.get().findViewById(R.id.txtSave).performClick();
        ShadowLooper.idleMainLooper();
        // Saving closes the edit screen, which is destroyed by hand because the test built it.
        assertTrue(editor.get().isFinishing());
        editor.pause().stop().destroy();

        // 42 minutes are stored as 42 × 60 = 2520 seconds.
        assertEquals(42 * 60, SPDao.getInstance().getDurationTarget());
        // Back on the goal screen, the own goal comes first in the strip, shown as 00:42:00.
        assertEquals("00:42:00", ((TextView) cells(activity).getChildAt(0)).getText().toString());
    }
}
