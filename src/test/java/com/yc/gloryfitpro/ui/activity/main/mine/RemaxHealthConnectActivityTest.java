/*
 * Drives the Health Connect screen end to end under Robolectric. setUp stores one hour of steps
 * and one heart-rate reading for today in the local database. The test then turns the switch on,
 * confirms on the setting screen, grants the requested write permissions and checks what lands in
 * HealthConnectStore. RxJava io work is forced onto the calling thread and the utils singleton is
 * cleared first, so each upload has reached the store by the time the next assertion reads it.
 * Order matters: the switch click, the confirm and the permission result each act on the screen
 * the step before left.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.health.connect.client.records.DistanceRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.StepsRecord;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.model.main.mime.RemaxHealthConnectUtils;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import healthconnect.HealthConnectStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * M11 (Health Connect): with Health Connect off and no permissions, the switch leads to the
 * permission screen; once the user grants the write permissions in Health Connect's request,
 * today's steps and heart rate are written to the phone's Health Connect store.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxHealthConnectActivityTest {

    /**
     * Today at 09:00:00.000 local time, in epoch seconds; the stored step span and every expected
     * record time are offsets from it.
     */
    private long nineOClock;

    @Before
    public void setUp() throws Exception {
        // A trampoline scheduler runs each task scheduled on Schedulers.io() at once on the
        // calling thread, so database reads and Health Connect writes complete inside the click or
        // call that starts them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Made once per app process (it holds the application); each test is a new process here.
        Field instance = RemaxHealthConnectUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null makes the next getInstance() build a new object;
        // setAccessible lets the test write the field whatever access it is declared with.
        instance.set(null, null);
        HealthConnectStore.reset();
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        // The switch starts off so that the click below takes the path to the permission screen;
        // the test's first assertion checks this.
        SPDao.getInstance().setHealthConnectSwitch(false);

        String today = RemaxCalendarUtil.getCalendar();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Nine hours after local midnight: for a midnight of T seconds this is T + 32400.
        nineOClock = c.getTimeInMillis() / 1000;
        StepNormalDayDao steps = new StepNormalDayDao();
        steps.setCalendar(today);
        steps.setCalendarTime(RemaxCalendarUtil.getCalendarAndTime());
        // 9 * 60 = 540 minutes after midnight, the same 09:00 as the start time.
        steps.setTime(9 * 60);
        steps.setStartTime((int) nineOClock);
        // The row covers one hour, with start and end 3600 seconds apart, and the test expects
        // both back as the StepsRecord's start and end instants.
        steps.setEndTime((int) nineOClock + 3600);
        steps.setStep(1234);
        steps.setDistance(950);
        steps.setCalories(41.5f);
        GreenDaoHelper.getInstance().saveNormalDayStepInfo(Collections.singletonList(steps));
        HeartRateInfoDao rate = new HeartRateInfoDao();
        rate.setCalendar(today);
        // 9 * 60 + 30 = 570 minutes, i.e. 09:30, which the test expects as a sample at nineOClock
        // + 1800 seconds.
        rate.setTime(9 * 60 + 30);
        rate.setRate(72);
        GreenDaoHelper.getInstance().saveRateInfo(Collections.singletonList(rate));
    }

    @After
    public void tearDown() {
        // Both resets run after each test as well, so this test's records and its trampoline io
        // handler are not left for the next one.
        HealthConnectStore.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void grantingThePermissionsWritesTodaysStepsAndHeartRate() {
        Activity screen = Robolectric.buildActivity(RemaxHealthConnectActivity.class).setup().get();
        // Runs the tasks the screen posted while starting before its switch state is read.
        ShadowLooper.idleMainLooper();
        assertFalse(SPDao.getInstance().getHealthConnectSwitch());

        // With the switch off, clicking its row must start the setting screen for a result rather
        // than turn the switch on directly.
        screen.findViewById(R.id.rl_health_connect_switch).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RemaxHealthConnectSettingActivity.class.getName(), next.intent.getComponent().getClassName());

        // The setting screen is built from the very intent the first screen started, so it gets
        // whatever extras that screen put in.
        Activity setting = Robolectric.buildActivity(RemaxHealthConnectSettingActivity.class, next.intent).setup().get();
        setting.findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(setting).getLastRequestedPermission();
        assertNotNull("Health Connect was asked for the permissions", request);
        Set<String> asked = RemaxHealthConnectUtils.getInstance().getWritePermissions();
        // Both sides are compared as sets, so the order of the requested permissions and any
        // repeats do not matter.
        assertEquals(asked, new java.util.HashSet<>(Arrays.asList(request.requestedPermissions)));
        // Nothing may be written before the user has answered the request.
        assertTrue(HealthConnectStore.getRecords(StepsRecord.class).isEmpty());

        // The user allows everything in Health Connect's screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Delivers by hand the result sent when every permission is allowed: one GRANTED entry per
        // requested permission.
        setting.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();

        // Granting turns the stored switch on and finishes the setting screen.
        assertTrue(SPDao.getInstance().getHealthConnectSwitch());
        assertTrue(setting.isFinishing());
        List<StepsRecord> steps = HealthConnectStore.getRecords(StepsRecord.class);
        assertEquals(1, steps.size());
        assertEquals(1234, steps.get(0).getCount());
        assertEquals(Instant.ofEpochSecond(nineOClock), steps.get(0).getStartTime());
        assertEquals(Instant.ofEpochSecond(nineOClock + 3600), steps.get(0).getEndTime());
        // The 950 stored as distance comes back as 950 meters, compared within 1e-6.
        assertEquals(950, HealthConnectStore.getRecords(DistanceRecord.class).get(0).getDistance().getMeters(), 1e-6);
        List<HeartRateRecord> rates = HealthConnectStore.getRecords(HeartRateRecord.class);
        assertEquals(1, rates.size());
        assertEquals(1, rates.get(0).getSamples().size());
        assertEquals(72, rates.get(0).getSamples().get(0).getBeatsPerMinute());
        // 30 minutes after the 09:00 start, so the sample time is nineOClock + 1800 seconds.
        assertEquals(Instant.ofEpochSecond(nineOClock + 30 * 60), rates.get(0).getSamples().get(0).getTime());

        // Back on the Health Connect screen the switch shows on.
        shadowOf(screen).receiveResult(next.intent, Activity.RESULT_CANCELED, new Intent());
        ShadowLooper.idleMainLooper();
        // Compares the resource id the background drawable was created from, which is how
        // Robolectric tells which switch image is shown.
        assertEquals(R.drawable.switch_on, shadowOf(screen.findViewById(R.id.cb_health_connect_switch).getBackground()).getCreatedFromResId());

        // A second upload (after the next sync) replaces the records instead of adding copies.
        RemaxHealthConnectUtils.getInstance().uploadAllRecordToHealthConnect();
        ShadowLooper.idleMainLooper();
        assertEquals(1, HealthConnectStore.getRecords(StepsRecord.class).size());
        assertEquals(1, HealthConnectStore.getRecords(HeartRateRecord.class).size());
    }
}
