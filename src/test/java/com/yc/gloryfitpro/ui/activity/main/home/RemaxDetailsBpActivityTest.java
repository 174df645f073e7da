/*
 * Drives the blood-pressure measuring screen under Robolectric against SimulatedWatch. Each test
 * opens the activity through open(), taps start and raises watch events such as measuring status
 * and readings, calling idle() after each so the screen handles them before the checks run. A
 * reading is checked in the GreenDao store, the screen's text views, the chart and the day's list
 * adapter together. The controller field ties open() to closeScreen(), which tears the activity
 * down after every test.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTestingProgressLayout;
import com.yc.gloryfitpro.ui.customview.home.RemaxBpChartView;
import com.yc.utesdk.bean.BloodPressureInfo;

import org.junit.After;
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
 * HOME6: the blood-pressure screen (home tile 3) starts a measurement on the watch; the watch's
 * reading is stored and shown as the current value, in the chart and in the day's list.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailsBpActivityTest extends MeasureScreenTestBase {

    /**
     * Set by open(); it stays null when a test never opens the screen, which closeScreen() checks
     * for.
     */
    private ActivityController<RemaxDetailsBpActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            // Takes the activity through the rest of its lifecycle so it is fully ended before the
            // next test builds a new one.
            controller.pause().stop().destroy();
        }
    }

    private RemaxDetailsBpActivity open() {
        // setup() runs create, start and resume in one call, and idle() runs before returning so
        // checks see the screen after start-up has settled.
        controller = Robolectric.buildActivity(RemaxDetailsBpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemaxDetailsBpActivity.class)).setup();
        idle();
        return controller.get();
    }

    /**
     * Builds a reading for today at the given minute of the day. The calendar time adds the hour
     * and minute as four digits, so minute 570 gives 9 and 30 and the suffix "0930".
     */
    private static BloodPressureInfo reading(int systolic, int diastolic, int minute) {
        BloodPressureInfo info = new BloodPressureInfo();
        info.setCalendar(today());
        info.setTime(minute);
        info.setCalendarTime(today() + String.format("%02d%02d", minute / 60, minute % 60));
        info.setSystolicPressure(systolic);
        info.setDiastolicPressure(diastolic);
        return info;
    }

    @Test
    public void aTestStartedOnTheScreenIsMeasuredByTheWatchStoredAndShown() {
        RemaxDetailsBpActivity a = open();
        // Nothing is stored for today yet, so the start panel is visible and the current value
        // shows the gang_gang placeholder.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_start_test).getVisibility());
        assertEquals(string(R.string.gang_gang), text(a, R.id.bp_high_pressure));

        click(a, R.id.start_test);
        // The tap alone must already ask the watch to measure; the button and progress view change
        // only once the watch raises its status below.
        assertTrue(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_BLOOD_PRESSURE));
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_BLOOD_PRESSURE, true, 1);
        idle();
        assertEquals(string(R.string.stop_test), text(a, R.id.start_test));
        assertTrue(((RemaxTestingProgressLayout) a.findViewById(R.id.testing_view)).isRunning());

        // 9 * 60 + 30 is 570, the stored time checked below; the reading carries today's calendar
        // so that queryBloodPressureInfoByCal finds it.
        SimulatedWatch.raiseBloodPressure(reading(128, 82, 9 * 60 + 30));
        idle();
        List<BloodPressureInfoDao> stored = GreenDaoHelper.getInstance().queryBloodPressureInfoByCal(today(), DaoHelper.ORDER_DESC);
        assertEquals(1, stored.size());
        assertEquals(128, stored.get(0).getBPV_H());
        assertEquals(82, stored.get(0).getBPV_L());
        assertEquals(570, stored.get(0).getTime());
        assertEquals("128", text(a, R.id.bp_high_pressure));
        assertEquals("82", text(a, R.id.bp_low_pressure));
        assertEquals(1, ((RemaxBpChartView) a.findViewById(R.id.mBpChartView)).getDataCount());
        ListView list = a.findViewById(R.id.my_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // A null convert view makes the adapter build a fresh row, whose fields are read like the
        // screen's own.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("128", text(row, R.id.bp_high_pressure));
        assertEquals("82", text(row, R.id.bp_low_pressure));

        // The watch ends the test: the screen is back to normal and may be left.
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_BLOOD_PRESSURE, true, 2);
        idle();
        assertEquals(string(R.string.start_test), text(a, R.id.start_test));
        // Back closes the screen only once the watch's status has put the start button back; the
        // next test shows back refused while measuring.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedTestIsReportedAndTheScreenStaysOpenWhileMeasuring() {
        RemaxDetailsBpActivity a = open();
        click(a, R.id.start_test);
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_BLOOD_PRESSURE, true, 1);
        idle();
        // While measuring, back must leave the screen open and show the testing_wait toast
        // instead.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(string(R.string.testing_wait), ShadowToast.getTextOfLatestToast());

        // A status with result false must show the failure toast, reset the button and leave the
        // whole store empty, not just today's entries.
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_BLOOD_PRESSURE, false, 4);
        idle();
        assertEquals(string(R.string.test_bp_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.start_test), text(a, R.id.start_test));
        assertTrue(GreenDaoHelper.getInstance().queryAllBloodPressureInfoDao(DaoHelper.ORDER_DESC).isEmpty());
    }

    @Test
    public void noTestStartsBeforeTheSyncWithTheWatchHasFinished() {
        // The sync state is set before open(), so the screen starts with the sync unfinished; the
        // tap must then be refused with a toast and the watch never asked.
        syncState(3);
        RemaxDetailsBpActivity a = open();
        click(a, R.id.start_test);
        assertEquals(string(R.string.syncing_in_background_wait), ShadowToast.getTextOfLatestToast());
        assertFalse(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_BLOOD_PRESSURE));
    }
}
