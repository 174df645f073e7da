/*
 * Runs the background service under Robolectric against the simulated watch and checks what it
 * does with the watch's link, its reports, phone calls and the find-phone and camera requests.
 * setUp stores a previously bound watch in the preferences, makes RxJava io work synchronous and
 * clears shared static state. Each test starts the service through startService, drives it with
 * raiseNotify, phone state or screen clicks, and idles the main looper. It then checks three
 * things: the values the simulated watch recorded, the shadows of system services, and the shared
 * connect-state LiveData. tearDown destroys the service and detaches its notify listener so the
 * next test starts unhooked.
 */
package com.yc.gloryfitpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.presenter.main.device.RemaxEndCallUtil;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxGeneralSettingActivity;
import com.yc.gloryfitpro.services.Presenter.RemaxServicePresenter;
import com.yc.gloryfitpro.utils.connect.RemaxTimerReconnectUtils;
import com.galtavex.camera.CameraActivity;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.HangupOperation;
import com.yc.nadalsdk.ble.open.UteBleClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelecomManager;

import java.lang.reflect.Field;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * The background service with the simulated watch bound as the app stores it after a bind (a JX
 * watch on the nadal SDK): SV1 keeping it connected and relaying its reports, SV2 calls, SV4 find
 * phone. SV3 (app notifications) is StatusbarMsgNotificationListenerTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RemaxMainServiceTest.EndCallRecorder.class})
public class RemaxMainServiceTest {

    /** The phone's telecom service: records that the app ended the call. */
    @Implements(TelecomManager.class)
    public static class EndCallRecorder extends ShadowTelecomManager {
        /**
         * Static so the shadow instance Robolectric creates and the test see the same count; setUp
         * puts it back to 0 so each test counts only its own calls.
         */
        static int endCalls;

        @Implementation
        @Override
        public boolean endCall() {
            endCalls++;
            return true;
        }
    }

    // Kept so tearDown can destroy the service; it stays null in a test that never calls
    // startService.
    private ServiceController<RemaxMainService> service;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the Bluetooth and phone permissions up front so no permission check in the app
        // fails under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Work scheduled on Schedulers.io() now runs on the calling thread. Without this, asserts
        // made right after idling could run before that work is done.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SimulatedWatch.reset();
        // The watch as bound before: a JX watch at the simulated address, not a search connect.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        SPDao.getInstance().setLastConnectBleMac(SimulatedWatch.getMac());
        SPDao.getInstance().setSearchConnectBle(false);
        SPDao.getInstance().setBindDeviceStatus(1);
        // The manual-disconnect flag is static and sv1 sets it true; clearing it here keeps that
        // from blocking reconnects in later tests.
        ConstantScan.isManualDisconnect = false;
        // The connect state lives in a shared view model that outlives each test, so it is reset
        // to 0, the value sv1 expects while disconnected.
        connectState().setValue(0);
        EndCallRecorder.endCalls = 0;
        // Process-wide singletons that a fresh app process would start without.
        clearSingleton(RemaxTimerReconnectUtils.class);
        clearSingleton(RemaxEndCallUtil.class);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        // onDestroy leaves the service's watch notify listener on the SDK client (a singleton that
        // outlives this test): take it off, or it handles the next tests' notifications too.
        RemaxServicePresenter.getInstance().setDeviceNotifyListener(null);
        ConstantScan.isManualDisconnect = false;
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        RxJavaPlugins.reset();
    }

    // Uses reflection to null the static field named instance, with setAccessible lifting the
    // private-access check. A class with no such field makes setUp throw NoSuchFieldException.
    private static void clearSingleton(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    // Reads bleConnectState from the AppCommonViewModel held by ShareViewModelProvider. It is the
    // same LiveData the service sets, so the tests read 2 while connected and 0 after a drop.
    private static androidx.lifecycle.MutableLiveData<Integer> connectState() {
        return ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState;
    }

    /** Starts the service the way RemaxMainActivity does and lets it connect. */
    private void startService() {
        // create runs onCreate, and startCommand(0, 1) runs onStartCommand with no flags and start
        // id 1. The idle that follows runs the posted connect work before the test checks the
        // link.
        service = Robolectric.buildService(RemaxMainService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    // Moves the main looper's clock forward by the given seconds and runs every delayed task that
    // falls due in that window; the tests use it to reach the service's timed checks.
    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void sv1_reconnectsAtStartAndAfterADrop_notAfterAManualDisconnect_andRelaysTheBattery() {
        startService();
        assertTrue(SimulatedWatch.isConnected());
        assertEquals(Integer.valueOf(2), connectState().getValue());
        // It also starts the app-notification listener (SV3); the system binds it once access is given.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(StatusbarMsgNotificationListener.class.getName(), started.getComponent().getClassName());

        BatteryInfo battery = new BatteryInfo();
        battery.setPercents(57);
        // Sends a battery report of 57 percent as notify 264; the next assert reads it back from
        // the battery table to show the service stored it.
        assertTrue(SimulatedWatch.raiseNotify(264, battery));
        ShadowLooper.idleMainLooper();
        assertEquals(57, GreenDaoHelper.getInstance().queryBatteryInfoDao().getPercents());

        // The link drops: the service connects again at once.
        idle(6);
        // After the drop the looper is idled with no time added, so being connected again shows
        // the reconnect happened at once, not on a timer.
        SimulatedWatch.dropLink();
        ShadowLooper.idleMainLooper();
        assertTrue(SimulatedWatch.isConnected());
        assertEquals(Integer.valueOf(2), connectState().getValue());

        // The watch goes out of reach and comes back: the 20-second check reconnects it.
        idle(6);
        SimulatedWatch.setReachable(false);
        SimulatedWatch.dropLink();
        ShadowLooper.idleMainLooper();
        // With the watch unreachable the immediate reconnect fails, leaving the link down and the
        // state at 0.
        assertFalse(SimulatedWatch.isConnected());
        assertEquals(Integer.valueOf(0), connectState().getValue());
        SimulatedWatch.setReachable(true);
        // Twenty-one seconds covers the 20-second check with one second to spare, now that the
        // watch answers again.
        idle(21);
        assertTrue(SimulatedWatch.isConnected());
        assertEquals(Integer.valueOf(2), connectState().getValue());

        // The app drops the link on purpose: nothing reconnects it, not even the 20-second check.
        idle(6);
        // The flag is set before disconnect so the drop handling already sees it. The 45 seconds
        // that follow span two 20-second checks, and neither of them may reconnect.
        ConstantScan.isManualDisconnect = true;
        UteBleClient.getUteBleClient().disconnect();
        idle(45);
        assertFalse(SimulatedWatch.isConnected());
        assertEquals(Integer.valueOf(0), connectState().getValue());
    }

    @Test
    public void sv2_incomingCallGoesToTheWatch_andTheWatchRejectsIt() {
        // The call reminder switch must be on for the ringing call to be sent to the watch.
        SPDao.getInstance().setCallRemindSwitch(true);
        startService();
        assertTrue(SimulatedWatch.isConnected());

        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow telephony manager reports a ringing call; the second of looper time lets the
        // service react and pass the number to the watch as notifyIncomingCall.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        idle(1);
        assertEquals("13800138000", SimulatedWatch.getValue("notifyIncomingCall"));

        // The watch's reject button: the app ends the call on the phone.
        HangupOperation hangup = new HangupOperation();
        hangup.setType(1);
        assertTrue(SimulatedWatch.raiseNotify(1025, hangup));
        ShadowLooper.idleMainLooper();
        // Exactly one endCall reached the shadow, so the single reject caused a single hang-up.
        assertEquals(1, EndCallRecorder.endCalls);
    }

    @Test
    public void sv4_findPhoneRingsAndVibrates_untilTheWatchStopsIt() {
        SPDao.getInstance().setFindPhoneSwitch(true);
        startService();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        FindMyPhoneNotify find = new FindMyPhoneNotify();
        find.setRingRequired(true);
        assertTrue(SimulatedWatch.raiseNotify(2817, find));
        ShadowLooper.idleMainLooper();
        // A ring request leads to three results: the phone vibrates, notification 1 is posted, and
        // the watch is told through setAppRingStatus that the phone rings.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertNotNull(shadowOf(notifications).getNotification(1));
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("setAppRingStatus"));

        FindMyPhoneNotify stop = new FindMyPhoneNotify();
        stop.setRingRequired(false);
        // The same notify with ringRequired false stops the vibration and tells the watch the
        // ringing ended.
        assertTrue(SimulatedWatch.raiseNotify(2817, stop));
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(Boolean.FALSE, SimulatedWatch.getValue("setAppRingStatus"));
    }

    @Test
    public void sv4_tappingTheFindPhoneNotificationStopsTheRingingAndOpensTheApp() throws Exception {
        SPDao.getInstance().setFindPhoneSwitch(true);
        startService();
        FindMyPhoneNotify find = new FindMyPhoneNotify();
        find.setRingRequired(true);
        SimulatedWatch.raiseNotify(2817, find);
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // The content intent of notification 1 is sent the way a tap on the notification sends it.
        PendingIntent tap = shadowOf(notifications).getNotification(1).contentIntent;
        tap.send();
        ShadowLooper.idleMainLooper();

        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(Boolean.FALSE, SimulatedWatch.getValue("setAppRingStatus"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        // The opened screen is compared with the package's launch intent, so the tap must open the
        // app's launcher activity.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), opened.getComponent());
    }

    @Test
    public void sv4_findPhoneSwitchedOffInTheApp_theWatchRequestIsIgnored() {
        // With the switch off, a null setAppRingStatus shows the watch was never told anything
        // about ringing.
        SPDao.getInstance().setFindPhoneSwitch(false);
        startService();
        FindMyPhoneNotify find = new FindMyPhoneNotify();
        find.setRingRequired(true);
        SimulatedWatch.raiseNotify(2817, find);
        ShadowLooper.idleMainLooper();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertNull(SimulatedWatch.getValue("setAppRingStatus"));
    }

    @Test
    public void sv4_findWatchStopsWhenTheWatchReportsItWasFound() {
        startService();
        // setup takes the settings screen to resumed. Clicking rl_find_band has to send
        // setFindWearCmd 1 to the watch.
        ActivityController<RemaxGeneralSettingActivity> settings = Robolectric.buildActivity(RemaxGeneralSettingActivity.class).setup();
        settings.get().findViewById(R.id.rl_find_band).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, SimulatedWatch.getValue("setFindWearCmd"));

        FindWearState found = new FindWearState();
        found.setFindWearState(0);
        // When the watch reports find-wear state 0, the app answers with setFindWearCmd 0.
        assertTrue(SimulatedWatch.raiseNotify(325, found));
        ShadowLooper.idleMainLooper();
        assertEquals(0, SimulatedWatch.getValue("setFindWearCmd"));
        settings.pause().stop().destroy();
    }

    @Test
    public void sv4_theWatchsCameraRequestOpensTheCameraOnlyWithTheAppInFront() {
        startService();
        Application app = RuntimeEnvironment.getApplication();
        CameraControl open = new CameraControl();
        open.setInstruction(1);
        ActivityController<RemaxGeneralSettingActivity> settings = Robolectric.buildActivity(RemaxGeneralSettingActivity.class).setup();
        // Drops the activity starts recorded so far, so the next read can only return one caused
        // by the camera request.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(SimulatedWatch.raiseNotify(297, open));
        ShadowLooper.idleMainLooper();
        assertEquals(CameraActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Every screen closed: the request neither fails nor opens the camera over another app.
        settings.pause().stop().destroy();
        assertTrue(SimulatedWatch.raiseNotify(297, open));
        ShadowLooper.idleMainLooper();
        // With the settings screen destroyed no activity start is recorded, yet raiseNotify still
        // returned true.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
