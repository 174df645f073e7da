/*
 * Tests the stress, mood and fatigue detail screens against the simulated watch, using helpers
 * from MeasureScreenTestBase such as idle, click, text, string and today. Each test opens one
 * screen through open, which keeps its controller so the screen is paused, stopped and destroyed
 * after the test. A measurement runs in a set order: tap start, the watch reports status 100, the
 * watch delivers a MoodPressureFatigueInfo built by result, then status 0 ends it; status 241 or
 * 246 instead ends it with a toast. The screens differ in the kind number sent to the watch
 * (stress 1, mood 0, fatigue 2) and in which of the three values they show.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayMoodPanelBarView;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayPressurePanelBarView;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import watchsim.SimulatedWatch;

/**
 * HOME10: the stress, mood and fatigue screens (home tiles 7, 9, 8) start the watch's combined
 * test for their kind; the watch's result is stored in all three tables and the screen shows its
 * own value as the result, then in the day's chart and shares. Error ends (241-247) stop the test.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxMoodPressureFatigueActivitiesTest extends MeasureScreenTestBase {

    /**
     * Written to the screens' preferences before each test and expected back as the startDate
     * argument the watch receives.
     */
    private static final String UMID = "umid-0001";

    /**
     * Controller of the screen the current test opened; stays null if the test opened none.
     */
    private ActivityController<? extends Activity> controller;

    /** The screens send the analytics id (UMID) with each test; it is put where SPDao keeps it once known. */
    @Before
    public void analyticsIdKnown() {
        // Written straight to the gloryfitpro_settings preferences under the key umid; commit()
        // finishes the write before any screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("gloryfitpro_settings", Context.MODE_PRIVATE)
                .edit().putString("umid", UMID).commit();
    }

    @After
    public void closeScreen() {
        // Skips cleanup when no screen was opened.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Keeps the controller before idling, so the screen is closed after the test even if a
        // later step fails.
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        controller = c;
        idle();
        return c.get();
    }

    private static MoodPressureFatigueInfo result(int mood, int pressure, int fatigue, int minute) {
        MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
        info.setCalendar(today());
        info.setTime(minute);
        // minute counts from midnight: 600 gives hours 10 and minutes 0, so the start date is
        // today's date followed by 1000.
        info.setStartDate(today() + String.format("%02d%02d", minute / 60, minute % 60));
        info.setMoodValue(mood);
        info.setPressureValue(pressure);
        info.setFatigueValue(fatigue);
        return info;
    }

    private static void watchReports(int status) {
        // Idling after each status lets the screen handle it before the next step.
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_MOOD_PRESSURE, true, status);
        idle();
    }

    @Test
    public void aStressTestIsMeasuredByTheWatchStoredAndShown() {
        RemaxDetailsPressureActivity a = open(RemaxDetailsPressureActivity.class);
        // Before any reading, the maximum shows the gang_gang string.
        assertEquals(string(R.string.gang_gang), text(a, R.id.tv_pressure_max));

        click(a, R.id.start_test);
        assertTrue(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_MOOD_PRESSURE));
        // -1 is the default when the call was never made; the stress screen sends 1.
        assertEquals(1, (int) SimulatedWatch.getValue("startTestMoodPressureFatigue", -1));
        assertEquals(UMID, SimulatedWatch.getValue("startTestMoodPressureFatigue.startDate"));
        watchReports(100);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_testing_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_data_normal_view).getVisibility());
        // While a test runs, back does not close the screen.
        a.onBackPressed();
        assertFalse(a.isFinishing());

        // One result carries mood, stress and fatigue; the status 0 reported after it moves the
        // screen to its finished view.
        SimulatedWatch.raiseMoodPressureFatigue(result(1, 65, 40, 10 * 60));
        idle();
        watchReports(0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_test_finish_view).getVisibility());
        assertEquals("65", text(a, R.id.tv_test_value));
        // For a stress value of 65 the screen shows the third stress state and its description.
        assertEquals(string(R.string.pressure_interval_state_3), text(a, R.id.tv_test_statue));
        assertEquals(string(R.string.pressure_des_3), text(a, R.id.tv_test_result_des));

        // The watch result is stored in all three tables, although only the stress test was asked
        // for.
        List<PressureInfoDao> pressure = GreenDaoHelper.getInstance().queryPressureInfoByCal(today(), DaoHelper.ORDER_DESC);
        List<MoodInfoDao> mood = GreenDaoHelper.getInstance().queryMoodInfoByCal(today(), DaoHelper.ORDER_DESC);
        List<FatigueInfoDao> fatigue = GreenDaoHelper.getInstance().queryFatigueInfoByCal(today(), DaoHelper.ORDER_DESC);
        assertEquals(65, pressure.get(0).getPressureValue());
        assertEquals(1, mood.get(0).getMoodValue());
        assertEquals(40, fatigue.get(0).getFatigueValue());

        // Back from the result shows the day: the reading in the chart, the figures and the shares.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_data_normal_view).getVisibility());
        // With one reading of the day, the minimum, average and maximum are all 65.
        assertEquals("65", text(a, R.id.tv_pressure_minimum));
        assertEquals("65", text(a, R.id.tv_pressure_average_value));
        assertEquals("65", text(a, R.id.tv_pressure_max));
        assertEquals(1, ((RemaxDayPressurePanelBarView) a.findViewById(R.id.mPressurePanelBarView)).getReadingCount());
        ListView shares = a.findViewById(R.id.mListView);
        // Row 2 of the shares list shows 100% because the day's only reading falls in that band.
        View band = shares.getAdapter().getView(2, null, shares);
        assertEquals("100%", text(band, R.id.heart_rate_status_percent));
    }

    @Test
    public void aMoodTestShowsTheMoodTheWatchFound() {
        // Not known yet: the analytics SDK is asked, which has none before its first report.
        RuntimeEnvironment.getApplication().getSharedPreferences("gloryfitpro_settings", Context.MODE_PRIVATE)
                .edit().remove("umid").commit();
        RemaxDetailsMoodActivity a = open(RemaxDetailsMoodActivity.class);
        click(a, R.id.start_test);
        assertEquals(0, (int) SimulatedWatch.getValue("startTestMoodPressureFatigue", -1));
        assertEquals("", SimulatedWatch.getValue("startTestMoodPressureFatigue.startDate"));
        watchReports(100);
        SimulatedWatch.raiseMoodPressureFatigue(result(2, 30, 20, 11 * 60));
        idle();
        watchReports(0);
        // Mood value 2 is shown with the mood_status_1 text.
        assertEquals(string(R.string.mood_status_1), text(a, R.id.tv_test_statue));
        assertEquals(2, GreenDaoHelper.getInstance().queryMoodInfoByCal(today(), DaoHelper.ORDER_DESC).get(0).getMoodValue());

        a.onBackPressed();
        // One positive reading: all of the day is positive.
        assertEquals("100", text(a, R.id.tv_mood_state1));
        assertEquals("0", text(a, R.id.tv_mood_state3));
        assertEquals(1, ((RemaxDayMoodPanelBarView) a.findViewById(R.id.mMoodPanelBarView)).getReadingCount());
    }

    @Test
    public void aFatigueTestShowsTheFatigueTheWatchFound() {
        RemaxDetailsFatigueActivity a = open(RemaxDetailsFatigueActivity.class);
        click(a, R.id.start_test);
        // The fatigue screen sends kind 2.
        assertEquals(2, (int) SimulatedWatch.getValue("startTestMoodPressureFatigue", -1));
        watchReports(100);
        SimulatedWatch.raiseMoodPressureFatigue(result(0, 50, 45, 12 * 60));
        idle();
        watchReports(0);
        assertEquals("45", text(a, R.id.tv_test_value));
        // A fatigue value of 45 is shown with the bp_status_high_1 text.
        assertEquals(string(R.string.bp_status_high_1), text(a, R.id.tv_test_statue));
        a.onBackPressed();
        // On the fatigue screen the day view's maximum field shows the fatigue value, 45, not the
        // stress value of 50.
        assertEquals("45", text(a, R.id.tv_pressure_max));
    }

    @Test
    public void anErrorEndShowsItsReasonAndStoresNothing() {
        RemaxDetailsPressureActivity a = open(RemaxDetailsPressureActivity.class);
        click(a, R.id.start_test);
        watchReports(100);
        // Status 241 ends the test with the first reason toast, returns to the day view and resets
        // the button text.
        watchReports(241);
        assertEquals(string(R.string.mood_ending_reason_1), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_data_normal_view).getVisibility());
        assertEquals(string(R.string.start_test), text(a, R.id.start_test));

        click(a, R.id.start_test);
        watchReports(100);
        // Status 246 gives the seventh reason; neither error end stores a stress reading.
        watchReports(246);
        assertEquals(string(R.string.mood_ending_reason_7), ShadowToast.getTextOfLatestToast());
        assertTrue(GreenDaoHelper.getInstance().queryAllPressureInfoDao(DaoHelper.ORDER_DESC).isEmpty());
        // The screen may be left again.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aStopTapEndsTheTestOnTheWatch() {
        RemaxDetailsPressureActivity a = open(RemaxDetailsPressureActivity.class);
        click(a, R.id.start_test);
        watchReports(100);
        // A second tap on the same button while the test runs stops the measurement on the watch.
        click(a, R.id.start_test);
        assertFalse(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_MOOD_PRESSURE));
    }
}
