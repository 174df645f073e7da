/*
 * Checks the automatic blood pressure, stress and mood switches and intervals on the health
 * monitor screens. SimulatedWatch.PROP_FUNCTIONS, set before connect, lists number and bits pairs
 * separated by commas, with the bits OR'd from RkSupportUtils flags. Each check reads the value
 * SimulatedWatch last recorded for a command, then the matching SPDao setting. An RK watch is
 * connected through RK_ADVERT, where stress goes through a different command and the blood
 * pressure and mood clicks send nothing.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.click;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.follow;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.latestDialog;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import watchsim.SimulatedWatch;

/**
 * DEV18: automatic blood pressure, stress and mood are switched (and timed) on the watch from the
 * hub's screens and stored once the watch took them; RK watches take stress with its interval
 * and have no automatic blood pressure or mood.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxAutoMeasureSettingActivitiesTest {

    private final SportTestWatch watch = new SportTestWatch();

    @After
    public void tearDown() {
        // There is no shared setUp: each test connects the watch itself, since each picks its own
        // functions or advert.
        watch.release();
    }

    private static Activity hub() {
        return open(RemaxHealthMonitorSettingActivity.class).get();
    }

    /**
     * Opens the interval dialog, turns the NumberPickerView wheel by the given number of rows and
     * confirms. The tests seed the stored interval first so the starting row is known.
     */
    private static void pickInterval(Activity activity, int rows) {
        click(activity, R.id.rl_test_circle);
        Dialog dialog = latestDialog();
        SettingScreens.turn((NumberPickerView) dialog.findViewById(R.id.typeView), rows);
        click(dialog, R.id.txtOk);
    }

    @Test
    public void bloodPressureStressAndMoodAreSwitchedOnTheWatchAndStored() {
        // Set before connect so the watch it connects reports these functions.
        System.setProperty(SimulatedWatch.PROP_FUNCTIONS, "2:" + (RkSupportUtils.HEALTH_JX_BP | RkSupportUtils.HEALTH_MOOD)
                + ",7:" + RkSupportUtils.SETTINGS_PRESSURE);
        watch.connect();
        Activity hub = hub();

        // follow clicks the hub row and builds the screen it starts, so each screen is reached the
        // way a user would reach it.
        Activity bp = follow(hub, R.id.rl_blood_pressure_monitoring, RemaxBpSettingActivity.class).get();
        click(bp, R.id.oxygen_auto_test_switch);
        assertTrue(((AutoBp) SimulatedWatch.getValue("setAutoBp")).getEnable());
        assertTrue(SPDao.getInstance().getBpAutoSwitch());

        Activity stress = follow(hub, R.id.rl_pressure_setting, RemaxPressureSettingsActivity.class).get();
        click(stress, R.id.pressure_auto_test_switch);
        assertTrue(((AutoStress) SimulatedWatch.getValue("setAutoStress")).getEnable());
        assertTrue(SPDao.getInstance().getPressureAutoSwitch());

        Activity mood = follow(hub, R.id.rl_mood_setting, RemaxMoodSettingActivity.class).get();
        click(mood, R.id.oxygen_auto_test_switch);
        assertTrue(((AutoMood) SimulatedWatch.getValue("setAutoMood")).getEnable());
        assertTrue(SPDao.getInstance().getMoodAutoSwitch());
        // A second click turns mood back off on both the watch and in SPDao.
        click(mood, R.id.oxygen_auto_test_switch);
        assertFalse(((AutoMood) SimulatedWatch.getValue("setAutoMood")).getEnable());
        assertFalse(SPDao.getInstance().getMoodAutoSwitch());
    }

    @Test
    public void intervalsArePickedOnTheWheelAndSetOnTheWatch() {
        watch.connect();
        // Each switch is on and each interval seeded before its screen opens, so each wheel starts
        // from the stored value.
        SPDao.getInstance().setBpAutoSwitch(true);
        SPDao.getInstance().setBpTestCircleValue(10);
        SPDao.getInstance().setPressureAutoSwitch(true);
        SPDao.getInstance().setPressureTestCircleValue(10);
        SPDao.getInstance().setMoodAutoSwitch(true);
        SPDao.getInstance().setMoodTestCircleValue(5);

        // Blood pressure moves one row from 10 to 30, stress two rows from 10 to 60, and mood one
        // row from 5 to 10.
        pickInterval(open(RemaxBpSettingActivity.class).get(), 1);
        assertEquals(30, ((AutoBpIntervalInfo) SimulatedWatch.getValue("setAutoBpInterval")).getInterval());
        assertEquals(30, SPDao.getInstance().getBpTestCircleValue());

        pickInterval(open(RemaxPressureSettingsActivity.class).get(), 2);
        // Stress is sent as a plain number rather than an interval object.
        assertEquals(60, SimulatedWatch.getValue("setAutoStressTestCircle"));
        assertEquals(60, SPDao.getInstance().getPressureTestCircleValue());

        pickInterval(open(RemaxMoodSettingActivity.class).get(), 1);
        assertEquals(10, ((AutoMoodIntervalInfo) SimulatedWatch.getValue("setAutoMoodInterval")).getInterval());
        assertEquals(10, SPDao.getInstance().getMoodTestCircleValue());
    }

    @Test
    public void anRkWatchTakesStressWithItsIntervalButNoBloodPressureOrMood() {
        // The RK advert makes the stress switch go through moodPressureFatigueAutoTest, carrying
        // the stored 30 as its interval.
        watch.connect(SportTestWatch.RK_ADVERT);
        SPDao.getInstance().setPressureTestCircleValue(30);

        click(open(RemaxPressureSettingsActivity.class).get(), R.id.pressure_auto_test_switch);
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("moodPressureFatigueAutoTest"));
        assertEquals(30, SimulatedWatch.getValue("moodPressureFatigueAutoTestInterval"));
        assertTrue(SPDao.getInstance().getPressureAutoSwitch());

        click(open(RemaxBpSettingActivity.class).get(), R.id.oxygen_auto_test_switch);
        click(open(RemaxMoodSettingActivity.class).get(), R.id.oxygen_auto_test_switch);
        // getValue without a default gives null for a command never sent; neither switch is left
        // on in SPDao.
        assertNull(SimulatedWatch.getValue("setAutoBp"));
        assertNull(SimulatedWatch.getValue("setAutoMood"));
        assertFalse(SPDao.getInstance().getBpAutoSwitch());
        assertFalse(SPDao.getInstance().getMoodAutoSwitch());
    }
}
