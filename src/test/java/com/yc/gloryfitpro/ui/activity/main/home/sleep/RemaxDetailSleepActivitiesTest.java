/*
 * Drives each sleep-detail screen the way the sleep fragments do. A static start() call on a plain
 * host activity records an Intent. open() takes that Intent from the host's shadow, checks that it
 * names the expected class and builds the screen from it with setup(). Each test then reads the
 * value and status TextViews and, for most screens, checks that a click on the back view finishes
 * the screen. Duration and snooze split minutes into hours and minutes, deep, light and REM show
 * percentages, and awake shows a count.
 */
package com.yc.gloryfitpro.ui.activity.main.home.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each sleep explainer opens from the Intent its static start() builds (as the sleep fragments
 * call it), shows the value it was given with its status, and its back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailSleepActivitiesTest {

    /** The sleep fragments start the explainers from their activity. */
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Takes the host's next started Intent, so each open() needs its own start() call just before
     * it. The class-name check proves that start() targeted the screen being built. The same
     * Intent carries the extras into the built activity.
     */
    private <A extends Activity> A open(Class<A> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the shown text as a String, so assertEquals can compare it with plain literals and
     * with resource strings.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A click on the back view must call finish(), and isFinishing() turns true at once without
     * running the looper.
     */
    private static void assertBackFinishes(Activity a) {
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void durationSplitsMinutesIntoHoursAndMinutes() {
        // 425 minutes is 7 hours (420 minutes) with 5 minutes left, so the hour and minute fields
        // read 7 and 5. With the flag true the status is shown with the normal label.
        RemaxDetailSleepDurationActivity.start(app, 425, true);
        Activity a = open(RemaxDetailSleepDurationActivity.class);
        assertEquals("7", text(a, R.id.total_sleep_hour));
        assertEquals("5", text(a, R.id.total_sleep_minute));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_show_statue).getVisibility());
        assertEquals(a.getString(R.string.bp_status_normal), text(a, R.id.tv_show_statue));
        assertBackFinishes(a);
    }

    @Test
    public void durationWithoutSleepHidesTheStatus() {
        // With zero minutes and the flag false, the hour reads 0 and the status view is GONE
        // rather than just empty.
        RemaxDetailSleepDurationActivity.start(app, 0, false);
        Activity a = open(RemaxDetailSleepDurationActivity.class);
        assertEquals("0", text(a, R.id.total_sleep_hour));
        assertEquals(View.GONE, a.findViewById(R.id.tv_show_statue).getVisibility());
    }

    @Test
    public void deepShowsPercentAndHighAboveSixty() {
        // 61 is above sixty, so the status reads the Pressure_Level_4 string, and the value
        // carries a percent sign.
        RemaxDetailSleepDeepActivity.start(app, 61, true);
        Activity a = open(RemaxDetailSleepDeepActivity.class);
        assertEquals("61%", text(a, R.id.total_sleep_hour));
        assertEquals(a.getString(R.string.Pressure_Level_4), text(a, R.id.tv_show_statue));
        assertBackFinishes(a);
    }

    @Test
    public void lightShowsPercent() {
        RemaxDetailSleepLightActivity.start(app, 55, true);
        Activity a = open(RemaxDetailSleepLightActivity.class);
        assertEquals("55%", text(a, R.id.total_sleep_hour));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_show_statue).getVisibility());
        assertBackFinishes(a);
    }

    @Test
    public void remShowsPercentAndLowBelowRange() {
        // 5 falls below the REM screen's normal range, so the status shows the low label.
        RemaxDetailSleepRemActivity.start(app, 5, true);
        Activity a = open(RemaxDetailSleepRemActivity.class);
        assertEquals("5%", text(a, R.id.total_sleep_hour));
        assertEquals(a.getString(R.string.bp_status_low), text(a, R.id.tv_show_statue));
        assertBackFinishes(a);
    }

    @Test
    public void awakeShowsCount() {
        // Three awakenings show as a bare count with no unit or percent sign.
        RemaxDetailSleepAwakeActivity.start(app, 3, true);
        Activity a = open(RemaxDetailSleepAwakeActivity.class);
        assertEquals("3", text(a, R.id.total_sleep_hour));
        assertEquals(a.getString(R.string.Pressure_Level_4), text(a, R.id.tv_show_statue));
        assertBackFinishes(a);
    }

    @Test
    public void snoozeShowsHoursAndMinutes() {
        // The snooze start() takes no flag. 95 minutes is 1 hour (60 minutes) and 35 minutes.
        RemaxDetailSleepSnoozeActivity.start(app, 95);
        Activity a = open(RemaxDetailSleepSnoozeActivity.class);
        assertEquals("1", text(a, R.id.total_sleep_hour));
        assertEquals("35", text(a, R.id.total_sleep_minute));
        assertEquals(a.getString(R.string.Pressure_Level_4), text(a, R.id.tv_show_statue));
        assertBackFinishes(a);
    }
}
