/*
 * Drives the cuffless blood-pressure screen under Robolectric and checks what it sends to
 * SimulatedWatch, which dialogs and screens it opens, and how it reacts to the watch's CSBP status
 * answers. State lives in SPDao preferences and in the values the simulated watch records. Tests
 * write login status and personal data before open(), and forgetBodySettingsOnTheWatch() clears
 * the recorded sends after open() so that only sends from the dialog are seen. closeScreen()
 * removes the listener, tears the activity down and resets the login status that one test sets.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxBpCalibrateStatusDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCSBPPersonalInfoConfirmDialog;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.listener.UteDeviceListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * HOME7: the cuffless ("CS") blood-pressure screen. Once the sync with the watch has finished it
 * asks the watch whether the algorithm is activated and calibrated (the simulated watch is
 * neither, and refuses activation codes). Calibration needs a login first and is never started
 * without activation; the personal information the algorithm uses goes to the watch from the
 * confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailsCsBpActivityTest extends MeasureScreenTestBase {

    private ActivityController<RemaxDetailsCsBpActivity> controller;
    /**
     * Every status passed to csbpListener, in arrival order; duplicates are kept, and tests check
     * membership with contains rather than position.
     */
    private final List<Integer> csbpAnswers = new ArrayList<>();
    /**
     * Registered only by the test that needs the watch's answers; it records the status and
     * ignores the result flag.
     */
    private final RemaxDeviceRkListener csbpListener = new RemaxDeviceRkListener() {
        @Override
        public void onCsbpStatus(boolean result, int status) {
            csbpAnswers.add(status);
        }
    };

    @After
    public void closeScreen() {
        // Removed before the screen is destroyed so the shared listener manager keeps no reference
        // to this test's listener.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(csbpListener);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Resets the login status so a login set in one test does not carry into another.
        SPDao.getInstance().setLoginStatus(-1);
    }

    private RemaxDetailsCsBpActivity open() {
        controller = Robolectric.buildActivity(RemaxDetailsCsBpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemaxDetailsCsBpActivity.class)).setup();
        idle();
        return controller.get();
    }

    /** What binding the watch sent is not what this screen sends. */
    private static void forgetBodySettingsOnTheWatch() {
        SimulatedWatch.setValue("syncDeviceParameters", null);
        SimulatedWatch.setValue("csbpSetMedicationHightBp", null);
    }

    @Test
    public void theCurrentValueIsTheDaysLatestReading() {
        List<BloodPressureInfoDao> readings = new ArrayList<>();
        // Each row is minute, systolic, diastolic: minute 480 gives 126/84 and minute 550 gives
        // 131/88. The later reading, at 550, must be shown as current.
        for (int[] r : new int[][]{{8 * 60, 126, 84}, {9 * 60 + 10, 131, 88}}) {
            BloodPressureInfoDao reading = new BloodPressureInfoDao();
            reading.setCalendar(today());
            reading.setTime(r[0]);
            reading.setBPV_H(r[1]);
            reading.setBPV_L(r[2]);
            readings.add(reading);
        }
        // Saved straight to the store before open(), so the screen reads them when it starts, with
        // no watch involved.
        GreenDaoHelper.getInstance().saveBloodPressureInfo(readings);
        RemaxDetailsCsBpActivity a = open();
        assertEquals("131", text(a, R.id.bp_high_pressure));
        assertEquals("88", text(a, R.id.bp_low_pressure));
    }

    @Test
    public void withoutActivationALoggedInUserGetsNoCalibration() {
        // Logs the user in so the refusal below comes from the missing activation, not from the
        // login check that calibrationAsksToLogInFirst covers.
        SPDao.getInstance().setLoginStatus(6);
        RemaxDeviceRkListenerManager.getInstance().registerListener(csbpListener);
        // Keeping the sync unfinished before open() shows that the screen asks the watch nothing
        // until the sync ends.
        syncState(3);
        RemaxDetailsCsBpActivity a = open();
        assertTrue(csbpAnswers.isEmpty());

        // The sync finishes while the screen is open: it asks the watch, which is not activated
        // and has no calibration.
        syncState(1000);
        idle();
        assertTrue(csbpAnswers.contains(UteDeviceListener.CSBP_NOT_ACTIVATED));
        assertTrue(csbpAnswers.contains(UteDeviceListener.CSBP_NOT_CALIBRATED));

        // Without activation the tap must do nothing visible: no new screen, no shown dialog, and
        // no activation code sent to the watch. The dialog check passes both when there is no
        // dialog and when the latest one is closed.
        click(a, R.id.calibrate_start);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(SimulatedWatch.getValue("csbpSendActivateCodeToDevice"));
    }

    @Test
    public void calibrationAsksToLogInFirst() {
        RemaxDetailsCsBpActivity a = open();
        // No login status is set here, so the tap must lead to the login prompt rather than to
        // calibration.
        click(a, R.id.calibrate_start);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RemaxBpCalibrateStatusDialog);
        assertTrue(prompt.isShowing());
        assertEquals(string(R.string.bp_calibrate_login_tip), text(prompt, R.id.tv_bp_calibrate_status_message));
        // The cancel button is shown on this prompt; the EL screen's calibration prompt hides it.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.bt_bp_calibrate_status_cancel).getVisibility());
        // Confirming must close the prompt and start the login screen.
        prompt.findViewById(R.id.bt_bp_calibrate_status_confirm).performClick();
        idle();

        assertFalse(prompt.isShowing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RemaxLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changedPersonalInformationGoesToTheWatchOnConfirm() {
        // Starts from male, no hypertension and no medicine, so the row clicks below change the
        // values and the confirm has something new to send.
        SPDao.getInstance().setPersonageGender(true);
        SPDao.getInstance().setCSBPHypertension(false);
        SPDao.getInstance().setCSBPTakeMedicine(false);
        RemaxDetailsCsBpActivity a = open();
        forgetBodySettingsOnTheWatch();
        click(a, R.id.showInfoDialog);

        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof RemaxCSBPPersonalInfoConfirmDialog);
        assertEquals(string(R.string.csbp_info_male), text(info, R.id.tv_csbp_gender_value));
        assertEquals(string(R.string.csbp_info_no), text(info, R.id.tv_csbp_hypertension_value));

        // Each row click toggles its shown value, male to female and no to yes, as the next two
        // checks expect.
        info.findViewById(R.id.rl_csbp_gender).performClick();
        info.findViewById(R.id.rl_csbp_hypertension).performClick();
        assertEquals(string(R.string.csbp_info_female), text(info, R.id.tv_csbp_gender_value));
        assertEquals(string(R.string.csbp_info_yes), text(info, R.id.tv_csbp_hypertension_value));
        info.findViewById(R.id.bt_csbp_confirm).performClick();
        idle();

        assertFalse(info.isShowing());
        // RK watch: the body parameters through syncDeviceParameters (0 = female)
        DeviceParametersInfo body = (DeviceParametersInfo) SimulatedWatch.getValue("syncDeviceParameters");
        assertEquals(0, body.getBodyGender());
        // Height is not changed in the dialog, so the watch must get the stored height along with
        // the new gender.
        assertEquals(SPDao.getInstance().getPersonageHeight(), body.getBodyHeight());
        // Not taking medicine, high blood pressure
        assertEquals(Boolean.FALSE, SimulatedWatch.getValue("csbpSetMedicationHightBp"));
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("csbpSetMedicationHightBp.isSbp"));
    }

    @Test
    public void unchangedPersonalInformationIsNotSentAgain() {
        // Confirming with nothing toggled must send neither the body parameters nor the medication
        // setting; both were cleared first, so null proves nothing was sent.
        RemaxDetailsCsBpActivity a = open();
        forgetBodySettingsOnTheWatch();
        click(a, R.id.showInfoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_csbp_confirm).performClick();
        idle();
        assertNull(SimulatedWatch.getValue("syncDeviceParameters"));
        assertNull(SimulatedWatch.getValue("csbpSetMedicationHightBp"));
    }
}
