/*
 * Checks the sport settings screen under Robolectric. Each click goes through click(), which also
 * drains the main looper, so stored values and dialogs can be read straight after it. The voice
 * prompt switches and the prompt frequency are read back from SPDao. The heart-rate warning is set
 * through its dialog, and the config sent to the simulated watch is read back under its call name,
 * setHeartRateZone. Only the heart-rate tests link the watch; the voice test runs without it.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxHeartAlarmSetDialog;
import com.yc.gloryfitpro.ui.customview.sport.RemaxBobaoPinlvSetDialog;
import com.yc.nadalsdk.bean.HeartRateZonConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import watchsim.SimulatedWatch;

/**
 * SP6: the voice prompt settings of the GPS workouts are stored as they are switched (the prompt
 * rows follow the main switch), the prompt frequency is picked in its dialog, and the heart-rate
 * warning with its limit goes to the watch when switched on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportSettingActivityTest {

    private final SportTestWatch watch = new SportTestWatch();
    /**
     * Set by open(), which every test here calls before tearDown needs it.
     */
    private ActivityController<RemaxSportSettingActivity> controller;

    @Before
    public void setUp() {
        watch.prepare();
    }

    @After
    public void tearDown() {
        // Null only if a test fails before open() has built the screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        watch.release();
    }

    /**
     * Builds and resumes the screen, then drains the main looper, so work posted at start is done
     * before a test clicks.
     */
    private RemaxSportSettingActivity open() {
        controller = Robolectric.buildActivity(RemaxSportSettingActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static void click(RemaxSportSettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void voiceSwitchesAndFrequencyAreStored() {
        SPDao sp = SPDao.getInstance();
        RemaxSportSettingActivity activity = open();

        // The main switch goes on first, then the distance and duration rows; the pace row is left
        // off.
        click(activity, R.id.yuyin_item_view);
        click(activity, R.id.line_juli);
        click(activity, R.id.line_shichang);
        assertTrue(sp.getSportVoicePlaySwitch());
        assertTrue(sp.getSportVoicePlayDistanceSwitch());
        assertTrue(sp.getSportVoicePlayDurationSwitch());
        assertFalse(sp.getSportVoicePlayPaceSwitch());

        // the main switch off silences the rows without forgetting them
        click(activity, R.id.yuyin_item_view);
        assertFalse(sp.getSportVoicePlaySwitch());
        assertTrue(sp.getSportVoicePlayDistanceSwitch());
        // The rows stop taking clicks while the main switch is off, yet they keep their stored
        // state.
        assertFalse(activity.findViewById(R.id.line_juli).isClickable());

        // every 10 minutes instead of every km
        click(activity, R.id.rlPinlv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RemaxBobaoPinlvSetDialog);
        // Duration mode is chosen first, so the picker below lists duration values.
        dialog.findViewById(R.id.rbBobaoDuration).performClick();
        NumberPicker picker = dialog.findViewById(R.id.npBobaoValue);
        // Picker index 2 maps to DURATION_VALUES[2], as the stored value checked below confirms.
        picker.setValue(2);
        dialog.findViewById(R.id.tvBobaoOk).performClick();
        ShadowLooper.idleMainLooper();
        // Frequency type 1 is the duration mode picked in the dialog.
        assertEquals(1, sp.getSportVoicePlayFrequencyType());
        assertEquals(RemaxBobaoPinlvSetDialog.DURATION_VALUES[2], sp.getSportVoicePlayDurationValue());
        String shown = ((TextView) activity.findViewById(R.id.txt_bo_bao_value)).getText().toString();
        // The row text must begin with the chosen value, and the assert message carries the full
        // text when it fails.
        assertTrue(shown, shown.startsWith(String.valueOf(RemaxBobaoPinlvSetDialog.DURATION_VALUES[2])));
    }

    @Test
    public void heartRateWarningGoesToTheWatch() {
        // Linked first, so the warning config has a watch to go to.
        watch.connect(null);
        SPDao sp = SPDao.getInstance();
        RemaxSportSettingActivity activity = open();

        // Switching the warning on opens the limit dialog first and sends nothing until it is
        // confirmed.
        click(activity, R.id.heartYuSwitch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RemaxHeartAlarmSetDialog);
        NumberPicker picker = dialog.findViewById(R.id.npHeartAlarmValue);
        // 172 must lie within the picker's range, because NumberPicker clamps values outside it.
        picker.setValue(172);
        dialog.findViewById(R.id.tvHeartAlarmOk).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(sp.getHeartRateWarnSwitch());
        assertEquals(172, sp.getHeartRateWarnValue());
        // The config the app last sent under setHeartRateZone, as the simulated watch recorded it.
        HeartRateZonConfig onWatch = (HeartRateZonConfig) SimulatedWatch.getValue("setHeartRateZone");
        assertTrue(onWatch.getRateWarnSwitch());
        assertEquals(172, onWatch.getRateWarnMaxRate());

        // off takes effect at once, the limit stays
        click(activity, R.id.heartYuSwitch);
        assertFalse(sp.getHeartRateWarnSwitch());
        onWatch = (HeartRateZonConfig) SimulatedWatch.getValue("setHeartRateZone");
        assertFalse(onWatch.getRateWarnSwitch());
        assertEquals(172, onWatch.getRateWarnMaxRate());
    }

    @Test
    public void cancelledWarningStaysOffAndNothingIsSent() {
        watch.connect(null);
        RemaxSportSettingActivity activity = open();
        // Opening the limit dialog and cancelling it must leave the switch off and send nothing,
        // so no setHeartRateZone value is recorded.
        click(activity, R.id.heartYuSwitch);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvHeartAlarmCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SPDao.getInstance().getHeartRateWarnSwitch());
        assertNull(SimulatedWatch.getValue("setHeartRateZone"));
    }
}
