/*
 * Robolectric tests that drive the temperature screen against SimulatedWatch: a tap on start_test
 * must start a temperature measurement there, and status and reading events raised on
 * SimulatedWatch reach the screen. Each test then checks what GreenDaoHelper stored, the texts,
 * the chart's reading count and the toasts. open keeps the controller so closeScreen can take the
 * screen through pause, stop and destroy after each test, and the unit setting is reset because
 * one test switches it to Fahrenheit. idle, click, text, string and today() come from
 * MeasureScreenTestBase.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayMainTemperaturePanelBar;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.utesdk.bean.TemperatureInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * HOME11: the temperature screen (home tile 6) starts a measurement on the watch; the watch's
 * reading is stored (in Celsius) and shown as the recent value and the day's minimum and maximum,
 * in the unit the user chose.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailsTemperatureActivityTest extends MeasureScreenTestBase {

    /**
     * Set by open and read by closeScreen; it stays null when a test never opens the screen.
     */
    private ActivityController<RemaxDetailsTemperatureActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            // Ending the screen's lifecycle here keeps one test's screen from still receiving
            // watch events raised in the next.
            controller.pause().stop().destroy();
        }
        // The unit lives in SPDao beyond any one screen; resetting it keeps the 1 set by the
        // Fahrenheit test from reaching other tests.
        SPDao.getInstance().setTemperatureUnitStatus(0);
    }

    private RemaxDetailsTemperatureActivity open() {
        controller = Robolectric.buildActivity(RemaxDetailsTemperatureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemaxDetailsTemperatureActivity.class)).setup();
        // Drains posted work so the first texts are read after the screen has loaded the day.
        idle();
        return controller.get();
    }

    private static TemperatureInfo reading(float celsius, int minute) {
        TemperatureInfo info = new TemperatureInfo();
        info.setCalendar(today());
        // Seconds of the day: minute 840 gives 50400.
        info.setSecondTime(minute * 60);
        // Appends hours and minutes as four digits: minute 840 gives "1400".
        info.setCalendarTime(today() + String.format("%02d%02d", minute / 60, minute % 60));
        info.setBodyTemperature(celsius);
        // Surface and ambient values are filled in too; the assertions read only the body value.
        info.setBodySurfaceTemperature(celsius - 2f);
        info.setAmbientTemperature(24f);
        return info;
    }

    @Test
    public void aTestStartedOnTheScreenIsMeasuredByTheWatchStoredAndShown() {
        RemaxDetailsTemperatureActivity a = open();
        assertEquals(string(R.string.gang_gang), text(a, R.id.recent_or_ver_temperature));

        click(a, R.id.start_test);
        // Shows the tap reached the watch as a temperature measurement.
        assertTrue(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_TEMPERATURE));
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_TEMPERATURE, true, 1);
        idle();
        // A status raised with true puts the screen into its testing state: testing text on the
        // button and the testing row shown.
        assertEquals(string(R.string.body_temperature_testting), text(a, R.id.start_test));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_testing_p).getVisibility());
        // A second tap while the watch measures sends nothing more.
        click(a, R.id.start_test);
        // The refused tap shows up as a toast carrying the same testing text.
        assertEquals(string(R.string.body_temperature_testting), ShadowToast.getTextOfLatestToast());

        SimulatedWatch.raiseTemperature(reading(36.6f, 14 * 60));
        idle();
        List<TemperatureInfoDao> stored = GreenDaoHelper.getInstance().queryTemperatureInfoByCal(today(), DaoHelper.ORDER_DESC);
        assertEquals(1, stored.size());
        assertEquals(36.6f, stored.get(0).getBodyTemperature(), 0.001f);
        // The stored time is in minutes of the day: 840 for 14:00.
        assertEquals(840, stored.get(0).getTime());
        assertEquals(string(R.string.recent_temperature), text(a, R.id.temperature_status_des));
        // With one reading of the day, the recent value, the minimum and the maximum are all that
        // reading.
        assertEquals("36.6", text(a, R.id.recent_or_ver_temperature));
        assertEquals("36.6", text(a, R.id.minimum_temperature));
        assertEquals("36.6", text(a, R.id.maximum_temperature));
        assertEquals(1, ((RemaxDayMainTemperaturePanelBar) a.findViewById(R.id.mTemperaturePanelBarView)).getReadingCount());
        assertEquals(string(R.string.start_test), text(a, R.id.start_test));
        // Once the reading arrives the button text returns and the testing row is hidden again.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_testing_p).getVisibility());
    }

    @Test
    public void withFahrenheitChosenTheDaysFiguresAreShownInFahrenheit() {
        // Set before open so the screen reads the Fahrenheit choice when it loads the day.
        SPDao.getInstance().setTemperatureUnitStatus(1);
        TemperatureInfoDao dao = new TemperatureInfoDao();
        dao.setCalendar(today());
        dao.setTime(600);
        dao.setSecondTime(36000);
        dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(today(), 600));
        dao.setBodyTemperature(36.6f);
        TemperatureInfoDao warmer = new TemperatureInfoDao();
        warmer.setCalendar(today());
        warmer.setTime(660);
        warmer.setSecondTime(39600);
        warmer.setCalendarTime(RemaxCalendarUtil.setCalendarTime(today(), 660));
        warmer.setBodyTemperature(37.5f);
        // The rows are stored in Celsius; only the display converts.
        GreenDaoHelper.getInstance().saveTemperatureInfo(Arrays.asList(dao, warmer));

        RemaxDetailsTemperatureActivity a = open();
        // 36.6 x 9 / 5 + 32 = 97.88, shown as 97.9; 37.5 x 9 / 5 + 32 = 99.5.
        assertEquals("97.9", text(a, R.id.minimum_temperature));
        assertEquals("99.5", text(a, R.id.maximum_temperature));
    }

    @Test
    public void aTimedOutTestIsReported() {
        RemaxDetailsTemperatureActivity a = open();
        click(a, R.id.start_test);
        // A status raised with false and 2 must end in the test_timeout toast and the start text
        // on the button.
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_TEMPERATURE, false, 2);
        idle();
        assertEquals(string(R.string.test_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.start_test), text(a, R.id.start_test));
        // No reading was raised, so no row is stored on any day.
        assertTrue(GreenDaoHelper.getInstance().queryAllTemperatureInfoDao(DaoHelper.ORDER_DESC).isEmpty());
    }
}
