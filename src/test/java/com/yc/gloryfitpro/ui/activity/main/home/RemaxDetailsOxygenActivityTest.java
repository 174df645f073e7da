/*
 * Drives the SpO2 measuring screen under Robolectric against SimulatedWatch, covering a full
 * measurement, a timed-out one and a start with no watch connected. Each test opens the screen
 * through open(), taps start, raises watch status or readings, and calls idle() so the screen
 * handles each event. The checks then cover the GreenDao store, the minimum, average and maximum
 * fields, the panel bar view and the day's list.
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
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayOxygenPanelBarView;
import com.yc.utesdk.bean.OxygenInfo;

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
 * HOME9: the SpO2 screen (home tile 4) starts a measurement on the watch; the watch's reading is
 * stored and shown in the chart, the day's list and the day's minimum, average and maximum.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailsOxygenActivityTest extends MeasureScreenTestBase {

    /**
     * Left null when a test never opens the screen, and closeScreen() then skips teardown.
     */
    private ActivityController<RemaxDetailsOxygenActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            // Takes the activity through the rest of its lifecycle before the next test builds a
            // new one.
            controller.pause().stop().destroy();
        }
    }

    private RemaxDetailsOxygenActivity open() {
        controller = Robolectric.buildActivity(RemaxDetailsOxygenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemaxDetailsOxygenActivity.class)).setup();
        idle();
        return controller.get();
    }

    /**
     * Builds a reading for today at the given minute of the day. Minute 480 gives hour 8 and
     * minute 0, so the calendar time ends "0800" and the stored time checked below is 480.
     */
    private static OxygenInfo reading(int percent, int minute) {
        OxygenInfo info = new OxygenInfo();
        info.setCalendar(today());
        info.setTime(minute);
        info.setCalendarTime(today() + String.format("%02d%02d", minute / 60, minute % 60));
        info.setOxygen(percent);
        return info;
    }

    @Test
    public void aTestStartedOnTheScreenIsMeasuredByTheWatchStoredAndShown() {
        RemaxDetailsOxygenActivity a = open();
        // With nothing stored yet, the minimum shows the gang_gang placeholder.
        assertEquals(string(R.string.gang_gang), text(a, R.id.minimum_oxygen));

        click(a, R.id.start_test);
        assertTrue(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_OXYGEN));
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_OXYGEN, true, 1);
        idle();
        assertEquals(string(R.string.stop_test), text(a, R.id.start_test));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_testing_p).getVisibility());

        SimulatedWatch.raiseOxygen(reading(97, 8 * 60));
        idle();
        List<OxygenInfoDao> stored = GreenDaoHelper.getInstance().queryOxygenInfoByCal(today(), DaoHelper.ORDER_DESC);
        assertEquals(1, stored.size());
        assertEquals(97, stored.get(0).getOxygenValue());
        assertEquals(480, stored.get(0).getTime());
        // With a single reading of 97, the minimum, average and maximum must all be 97.
        assertEquals("97", text(a, R.id.minimum_oxygen));
        assertEquals("97", text(a, R.id.average_oxygen));
        assertEquals("97", text(a, R.id.maximum_oxygen));
        assertEquals(1, ((RemaxDayOxygenPanelBarView) a.findViewById(R.id.mOxygenPanelBarView)).getReadingCount());
        ListView list = a.findViewById(R.id.my_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // A null convert view makes the adapter inflate a new row for position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("97", text(row, R.id.oxygen_value));
        // A reading of 97 must be labelled with the normal status string.
        assertEquals(string(R.string.bp_status_normal), text(row, R.id.oxygen_status));

        // After this status the button must read start again and the testing panel must be
        // invisible rather than gone.
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_OXYGEN, true, 3);
        idle();
        assertEquals(string(R.string.start_test), text(a, R.id.start_test));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_testing_p).getVisibility());
    }

    @Test
    public void aTimedOutTestIsReportedAndNothingIsStored() {
        RemaxDetailsOxygenActivity a = open();
        click(a, R.id.start_test);
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_OXYGEN, true, 1);
        idle();
        // A status with result false after measuring must show the timeout toast, reset the button
        // and leave no oxygen reading stored at all.
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_OXYGEN, false, 5);
        idle();
        assertEquals(string(R.string.test_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.start_test), text(a, R.id.start_test));
        assertTrue(GreenDaoHelper.getInstance().queryAllOxygenInfoDao(DaoHelper.ORDER_DESC).isEmpty());
        // Once the test is over, back closes the screen at once.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aDisconnectedWatchIsNotAskedToMeasure() {
        // watch is inherited from MeasureScreenTestBase; it is released before open(), and the
        // test expects the screen to find no connected device.
        watch.release();
        RemaxDetailsOxygenActivity a = open();
        click(a, R.id.start_test);
        assertEquals(string(R.string.please_connect_device), ShadowToast.getTextOfLatestToast());
        assertFalse(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_OXYGEN));
        // Still not testing: back closes the screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
