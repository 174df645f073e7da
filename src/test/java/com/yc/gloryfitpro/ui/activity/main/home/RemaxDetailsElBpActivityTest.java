/*
 * Runs the EL blood-pressure flow end to end under Robolectric. A CloudStandIn server starts once
 * per class and HttpModule is pointed at it. The user logs in through the real login screen, and
 * further screens are opened one after another by passing their intents along by hand. Every
 * controller goes into opened so that closeScreens() can tear down whatever a test reached.
 * pulseWave() builds a PPG sine for a chosen pulse and watchSamples() replays it as the watch
 * would, so the model sees a known pulse rate; calibrate() drives one calibration page from the
 * model screen and back.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxBpElHistoryAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxBpCalibrateStatusDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxBpCalibrateValueDialog;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ElbpPpgDataInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudStandIn;
import watchsim.SimulatedWatch;

/**
 * HOME8: the cuffless ("EL") blood-pressure screen against the cloud stand-in's EL service. A
 * logged-in user calibrates twice (a cuff's value plus the pulse wave the watch samples), the
 * personal model built from them goes to the watch, and a measurement's pulse wave then gives the
 * model's reading, which is stored, shown and sent to the watch; the calibrations are listed in the
 * history. The stand-in's model is a line over the pulse rate (see CloudStandIn): calibrations
 * 120/80 at 60 bpm and 140/90 at 90 bpm give 134/87 at 81 bpm.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailsElBpActivityTest extends MeasureScreenTestBase {
    /** The watch's PPG sampling rate. */
    private static final int RATE = 81;

    /**
     * Shared by all tests in the class; it starts in startCloud() before any test and stops in
     * stopCloud() after the last one.
     */
    private static CloudStandIn cloud;
    /**
     * Every controller that open() builds, in order, including those for screens that finish on
     * their own.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startCloud() throws IOException {
        cloud = CloudStandIn.start(0, null);
        // Set before any test opens a screen and cleared in stopCloud(), since system properties
        // are shared by the whole JVM.
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : opened) {
            // A screen may already be destroyed when the test ends, and destroying it again is
            // skipped.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Builds and sets up any screen with any intent and records it for teardown; idle() lets
        // it settle before the caller uses it.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        idle();
        return c;
    }

    private void logIn() throws IOException {
        // The account must exist on the server before the login screen submits it.
        cloud.addEmailAccount("elle@example.com", "pulse-1");
        Activity login = open(RemaxLoginActivity.class, new Intent()).get();
        ((EditText) login.findViewById(R.id.et_email_account)).setText("elle@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("pulse-1");
        click(login, R.id.but_login);
        // Later steps rely on this session, so the test stops here if the login did not take.
        assertTrue(SPDao.getInstance().isLogin());
    }

    /** seconds of PPG of a steady pulse of bpm beats per minute (81 Hz, so 60 s * 81 / bpm samples a beat). */
    private static List<Integer> pulseWave(int bpm, int seconds) {
        // Integer division gives samples per beat: 81 * 60 / 60 is 81, / 90 is 54 and / 81 is 60,
        // each exact for the pulses these tests use.
        int beat = RATE * 60 / bpm;
        List<Integer> wave = new ArrayList<>();
        for (int k = 0; k < RATE * seconds; k++) {
            // Values swing 400 either side of 2000, from 1600 to 2400, with a fixed phase of 0.3
            // radians; 10 seconds make 810 samples.
            wave.add((int) Math.round(2000 + 400 * Math.sin(2 * Math.PI * k / beat + 0.3)));
        }
        return wave;
    }

    /** The watch samples: measuring status, the wave in one-second blocks, then status 6 (done). */
    private static void watchSamples(List<Integer> wave) {
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_ELBP, true, 1);
        idle();
        // Steps by RATE, so 810 samples go out as ten blocks; Math.min cuts the last block short
        // when the length is not a multiple of 81.
        for (int i = 0; i < wave.size(); i += RATE) {
            ElbpPpgDataInfo block = new ElbpPpgDataInfo();
            // subList is only a view of wave, so each block gets its own copy.
            block.setPpgDataList(new ArrayList<>(wave.subList(i, Math.min(wave.size(), i + RATE))));
            SimulatedWatch.raiseElbpPpg(block);
        }
        // idle() runs once after all blocks are raised and again after the final status, so the
        // screen handles the data before the done status arrives.
        idle();
        SimulatedWatch.raiseMeasureStatus(SimulatedWatch.MEASURE_ELBP, true, 6);
        idle();
    }

    private void calibrate(RemaxBpElModelActivity model, int category, int sbp, int dbp, int bpm) {
        // Category 1 picks the first calibration tile; any other value picks the second.
        click(model, category == 1 ? R.id.cl_calibrate1 : R.id.cl_calibrate2);
        // The model screen starts the calibration page for a result, so the intent is taken from
        // Robolectric and the page is built from it.
        ShadowActivity.IntentForResult started = shadowOf(model).getNextStartedActivityForResult();
        assertEquals(RemaxBpElCalibrateActivity.class.getName(), started.intent.getComponent().getClassName());
        RemaxBpElCalibrateActivity page = open(RemaxBpElCalibrateActivity.class, started.intent).get();

        click(page, R.id.layout_start);
        assertTrue(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_ELBP));
        // The page samples a 10-second wave at the given pulse before it asks for the cuff values.
        watchSamples(pulseWave(bpm, 10));

        Dialog values = ShadowDialog.getLatestDialog();
        assertTrue(values instanceof RemaxBpCalibrateValueDialog);
        ((EditText) values.findViewById(R.id.et_calibrate_high_bp)).setText(String.valueOf(sbp));
        ((EditText) values.findViewById(R.id.et_calibrate_low_bp)).setText(String.valueOf(dbp));
        values.findViewById(R.id.bt_calibrate_value_confirm).performClick();
        idle();

        assertTrue(page.isFinishing());
        // Robolectric does not pass a finished activity's result back to a separately built
        // caller, so the page's result code and intent are handed to the model screen by hand;
        // only then does its tile show calibrated.
        shadowOf(model).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
        int state = category == 1 ? R.id.tv_first_calibration_state : R.id.tv_second_calibration_state;
        int high = category == 1 ? R.id.tv_bp_high_pressure1 : R.id.tv_bp_high_pressure2;
        assertEquals(string(R.string.txt_calibrated), text(model, state));
        // The tile joins the label, a colon, the systolic value and the unit, so the first call
        // expects the label + ":120" + the unit.
        assertEquals(string(R.string.bp_high_pressure) + ":" + sbp + string(R.string.bp_units), text(model, high));
    }

    @Test
    public void twoCalibrationsMakeAModelWhoseReadingIsStoredShownAndSentToTheWatch() throws IOException {
        logIn();
        ActivityController<RemaxDetailsElBpActivity> screen = open(RemaxDetailsElBpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemaxDetailsElBpActivity.class));
        RemaxDetailsElBpActivity el = screen.get();
        // The screen logged in to the EL service on its own.
        assertFalse(SPDao.getInstance().getElToken().isEmpty());
        // The switch must store test type 1 and show the calibrate button.
        click(el, R.id.ll_switch_bp_mode);
        assertEquals(1, SPDao.getInstance().getElTestType());
        assertEquals(View.VISIBLE, el.findViewById(R.id.calibrate_start).getVisibility());

        // Never calibrated: the test is refused, the prompt leads to the calibration.
        click(el, R.id.start_test);
        assertFalse(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_ELBP));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RemaxBpCalibrateStatusDialog);
        assertEquals(string(R.string.complete_bp_calibration_before_test), text(prompt, R.id.tv_bp_calibrate_status_message));
        // Unlike the login prompt on the CS screen, this prompt has no cancel button, so
        // confirming is the only way on.
        assertEquals(View.GONE, prompt.findViewById(R.id.bt_bp_calibrate_status_cancel).getVisibility());
        prompt.findViewById(R.id.bt_bp_calibrate_status_confirm).performClick();
        idle();
        Intent toModel = shadowOf(el).getNextStartedActivity();
        assertEquals(RemaxBpElModelActivity.class.getName(), toModel.getComponent().getClassName());
        // Pauses and stops the EL screen as Android would when the model screen covers it; it is
        // resumed later to check what it refreshes on return.
        screen.pause().stop();

        RemaxBpElModelActivity model = open(RemaxBpElModelActivity.class, toModel).get();
        calibrate(model, 1, 120, 80, 60);
        // The model follows from the two points. Systolic slope is (140 - 120) / (90 - 60) = 0.667
        // with intercept 120 - 0.667 * 60 = 80. Diastolic slope is 10 / 30 = 0.333 with intercept
        // 80 - 0.333 * 60 = 60. These match the code checked below.
        calibrate(model, 2, 140, 90, 90);
        // With both calibrations the watch gets the personal model (its code as ASCII).
        String code = new String((byte[]) SimulatedWatch.getValue("sendElbsCalibrationModel"), StandardCharsets.US_ASCII);
        assertEquals("ELBP1;S=80.00,0.667;D=60.00,0.333", code);
        assertEquals(code, SPDao.getInstance().getElSinkModel().getModel_code());

        click(model, R.id.layout_start_building);
        assertEquals(string(R.string.create_model_success), ShadowToast.getTextOfLatestToast());
        // After a successful build the first calibration tile reads uncalibrated again.
        assertEquals(string(R.string.txt_uncalibrated), text(model, R.id.tv_first_calibration_state));

        click(model, R.id.tv_show_history);
        RemaxBpElHistoryActivity history = open(RemaxBpElHistoryActivity.class, shadowOf(model).getNextStartedActivity()).get();
        RecyclerView list = history.findViewById(R.id.rv_history);
        RemaxBpElHistoryAdapter adapter = (RemaxBpElHistoryAdapter) list.getAdapter();
        // The two calibrations form one history row, showing the first one's systolic, 120, and
        // the second one's diastolic, 90.
        assertEquals(1, adapter.getItemCount());
        // Uses the adapter's own view type so the holder is created and bound as the RecyclerView
        // would do it, without a layout pass.
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals(string(R.string.bp_high_pressure) + ":120" + string(R.string.bp_units),
                ((TextView) row.itemView.findViewById(R.id.tv_bp_high_pressure1)).getText().toString());
        assertEquals(string(R.string.bp_low_pressure) + ":90" + string(R.string.bp_units),
                ((TextView) row.itemView.findViewById(R.id.tv_bp_low_pressure2)).getText().toString());

        // Back on the screen: the calibration time comes from the service, so a test may start.
        screen.restart().start().resume();
        idle();
        assertTrue(SPDao.getInstance().getElTestTypeCalibrationTime() > 0);
        click(el, R.id.start_test);
        assertTrue(SimulatedWatch.isMeasuring(SimulatedWatch.MEASURE_ELBP));
        // At 81 bpm the model gives 80 + 0.667 * 81 ≈ 134.03 and 60 + 0.333 * 81 ≈ 86.97, which
        // round to the 134/87 checked below.
        watchSamples(pulseWave(81, 30));

        BloodPressureInfo toWatch = (BloodPressureInfo) SimulatedWatch.getValue("setElbpDataToDevice");
        // isSbp is true for this good reading; the failed run below expects false.
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("setElbpDataToDevice.isSbp"));
        assertEquals(134, toWatch.getSystolicPressure());
        assertEquals(87, toWatch.getDiastolicPressure());
        List<BloodPressureInfoDao> stored = GreenDaoHelper.getInstance().queryAllBloodPressureInfoDao(DaoHelper.ORDER_DESC);
        assertEquals(1, stored.size());
        assertEquals(134, stored.get(0).getBPV_H());
        assertEquals(87, stored.get(0).getBPV_L());
        assertEquals("134", text(el, R.id.bp_high_pressure));
        assertEquals("87", text(el, R.id.bp_low_pressure));

        // A wave without a pulse gives no reading: the service's reason is shown and the watch is
        // told the measurement failed.
        click(el, R.id.start_test);
        List<Integer> flat = new ArrayList<>();
        // A constant 2000 over 810 samples has no pulse at all.
        for (int i = 0; i < RATE * 10; i++) {
            flat.add(2000);
        }
        watchSamples(flat);
        assertEquals(Boolean.FALSE, SimulatedWatch.getValue("setElbpDataToDevice.isSbp"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no usable pulse"));
        // Still one stored reading, so the failed measurement added nothing.
        assertEquals(1, GreenDaoHelper.getInstance().queryAllBloodPressureInfoDao(DaoHelper.ORDER_DESC).size());
    }
}
