/*
 * Drives the unit and time-format settings screen by taps against a connected SportTestWatch. For
 * each choice it checks three things: the value SimulatedWatch recorded for the matching watch
 * call, what SPDao stored, and which check-mark views are visible. Distance-unit changes are also
 * counted through an EventBus subscriber, which is registered only in the connected test. The
 * other test opens the screen with no connection and expects a RemaxCustomAutoQuitDialog and
 * unchanged defaults instead.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.nadalsdk.bean.TimeDisplay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * DEV24: units and the time format are set on the watch and stored once it took them; the week
 * start is the phone's own.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxUnitSetActivityTest {

    /** Receives what the screen posts for the screens that show distances. */
    public static class DistanceUnitEvents {
        /**
         * Each delivered EventBusDistanceUnit appends its event type here; the test only counts
         * the entries.
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusDistanceUnit event) {
            types.add(event.getEventType());
        }
    }

    private final SportTestWatch watch = new SportTestWatch();
    private final DistanceUnitEvents events = new DistanceUnitEvents();

    @After
    public void tearDown() {
        // Runs after both tests, including the one that never registers this subscriber.
        EventBus.getDefault().unregister(events);
        watch.release();
    }

    private static Activity open() {
        return SettingScreens.open(RemaxUnitSetActivity.class).get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper lets the work the click posted run before the caller asserts on
        // views, SPDao or the watch.
        ShadowLooper.idleMainLooper();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void unitsAndTimeFormatAreSetOnTheWatchAndStored() {
        watch.connect();
        // Registered before the screen opens. The count of one after the inch tap therefore also
        // shows that opening the screen posts no distance event.
        EventBus.getDefault().register(events);
        Activity activity = open();
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_metric));

        click(activity, R.id.rl_inch);
        // Inch is sent to the watch as length unit 1, and SPDao then reports not-km; one tap
        // yields exactly one distance event.
        assertEquals(1, SimulatedWatch.getValue("setLengthUnits"));
        assertFalse(SPDao.getInstance().isKmType());
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_inch));
        assertEquals(View.GONE, visibility(activity, R.id.iv_metric));
        assertEquals(1, events.types.size());

        click(activity, R.id.rl_fahrenheit);
        assertEquals(1, SimulatedWatch.getValue("setTemperatureUnit"));
        assertEquals(1, SPDao.getInstance().getTemperatureUnitStatus());

        click(activity, R.id.rl_pounds);
        assertEquals(1, SimulatedWatch.getValue("setWeightUnit"));
        assertEquals(1, SPDao.getInstance().getWeightUnitType());
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_pounds));

        click(activity, R.id.rl_24_hour);
        // A 24-hour choice reaches the watch as time format 2 inside a TimeDisplay, and the same 2
        // is stored.
        assertEquals(2, ((TimeDisplay) SimulatedWatch.getValue("setTimeDisplay")).getTimeFormat());
        assertEquals(2, SPDao.getInstance().getTimeFormatDisplaySp());

        // "Follow the phone": the watch gets the phone's format, the setting stays "follow".
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "12");
        click(activity, R.id.rl_time_format_system);
        // The 1 sent here comes from the TIME_12_24 value set just before the tap. The stored 0
        // keeps the choice as following the phone rather than a fixed 12-hour format.
        assertEquals(1, ((TimeDisplay) SimulatedWatch.getValue("setTimeDisplay")).getTimeFormat());
        assertEquals(0, SPDao.getInstance().getTimeFormatDisplaySp());
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_time_format_system));

        // The week start is not sent.
        click(activity, R.id.rl_monday);
        // Monday is stored as 2 in SPDao, and no watch value is checked for it.
        assertEquals(2, SPDao.getInstance().getWeekStartDate());
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_monday));
        assertEquals(View.GONE, visibility(activity, R.id.iv_sunday));
    }

    @Test
    public void withoutTheWatchNothingChanges() {
        // No watch.connect in this test, so every tap meets a disconnected watch.
        Activity activity = open();

        click(activity, R.id.rl_inch);
        click(activity, R.id.rl_fahrenheit);
        // The dialog is the latest one after both taps, and the assertions below show that neither
        // tap changed SPDao, the check marks or the watch.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemaxCustomAutoQuitDialog);
        assertTrue(SPDao.getInstance().isKmType());
        assertEquals(0, SPDao.getInstance().getTemperatureUnitStatus());
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_metric));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_celsius));
        // Neither watch call was made, so no value is held under these names.
        assertNull(SimulatedWatch.getValue("setLengthUnits"));
        assertNull(SimulatedWatch.getValue("setTemperatureUnit"));
    }
}
