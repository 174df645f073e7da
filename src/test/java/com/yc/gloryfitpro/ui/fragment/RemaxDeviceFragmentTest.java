/*
 * Tests RemaxDeviceFragment in a plain AppCompatActivity against SimulatedWatch and CloudStandIn.
 * setUp runs RxJava IO work on the calling thread, points HttpModule at a fresh CloudStandIn,
 * grants the camera, resets the watch and registers two relay listeners that write each link state
 * into the shared AppCommonViewModel. A test typically binds through the search screen
 * (bindBySearch), writes what the sync would store (syncWatchState), opens the tab (openTab), then
 * clicks views and idles the main looper before reading SPDao, GreenDaoHelper, the latest dialog
 * and started activities. tearDown undoes all of it in reverse, ending with RxJavaPlugins.reset,
 * so tests do not depend on each other's order.
 */
package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.zxinglibrary.android.RemaxCaptureNewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusWatchFace;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.rksdk.RemaxUteBleConnectionRk;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxAlarmActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxAppRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxBleUpdateActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxBpSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxBtCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxCallRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxContactsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxDoNotDisturbActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxGeneralSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxMoodSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxOxygenSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxPressureSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxRate24HourSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxScreenAutoLightActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxSitReminderActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxSmsRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxSmsReplyActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxSosCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxTemperatureSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxWorldClockActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.activity.scan.RemaxSearchDeviceActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNormalTitleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxScanQRCodeInvalidDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxUpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.device.RemaxDialUiBean;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.BleConnectStateListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import cloud.CloudStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * The device tab (RemaxDeviceFragment) in a plain activity, as RemaxMainActivity hosts it, with
 * the simulated watch and the cloud stand-in: the status header (DEV3), unbinding (DEV4), the
 * factory reset (DEV5) and binding by QR code (DEV2). Decoding the QR image needs surefire's
 * argLine to hold --add-opens java.base/java.io=ALL-UNNAMED.
 *
 * <p>The background service and the sync do not run here: where the app gets something from
 * them, the test does their part and says so (the link state into the shared view model as
 * RemaxMainService.onConnectStateChange posts it, the watch's battery, firmware version and face
 * parameters into the database as the sync stores them).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDeviceFragmentTest {
    /** A JX watch on the RK SDK, which answers battery and firmware queries. */
    private static final String RK_ADVERT = "02 01 06 05 FF 55 55 22 22";

    /**
     * Static because the static helpers cloudData and face work on it; setUp starts a new one for
     * each test and tearDown stops it.
     */
    private static CloudStandIn cloud;

    /**
     * Host activities and capture screens opened by the test, all destroyed in tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * One relay per SDK's listener type (nadal's and utesdk's), both routed to relayState, so the
     * view model learns the link state whichever SDK the watch connects through.
     */
    private final BleConnectStateListener relay = RemaxDeviceFragmentTest::relayState;
    private final com.yc.utesdk.listener.BleConnectStateListener relayRk = RemaxDeviceFragmentTest::relayState;

    @Before
    public void setUp() throws IOException {
        // With the trampoline scheduler, IO-scheduled cloud requests run to the end on the calling
        // thread, so an idle of the main looper is enough to see their results.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        cloud = CloudStandIn.start(0, null);
        // Set before any screen opens; the URLs asserted later all start with cloud.getBaseUrl().
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        SportTestWatch.phoneReady();
        // Granted for every test; the QR code tests open the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SimulatedWatch.reset();
        // Registered before any binding, so the state posted while bindBySearch connects reaches
        // the view model it asserts on.
        DeviceListenerManager.getInstance().registerDeviceStateListener(relay);
        DeviceListenerManager.getInstance().registerDeviceStateListener(relayRk);
    }

    @After
    public void tearDown() {
        // Screens go down before the listeners are removed and the watch is dropped.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(relay);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(relayRk);
        // The link is dropped while the properties still hold, then the watch is reset with its
        // defaults.
        SimulatedWatch.dropLink();
        System.clearProperty(SimulatedWatch.PROP_NAME);
        System.clearProperty(SimulatedWatch.PROP_ADVERT);
        System.clearProperty(SimulatedWatch.PROP_BATTERY);
        System.clearProperty(SimulatedWatch.PROP_FUNCTIONS);
        System.clearProperty("camera.scan.image");
        SimulatedWatch.reset();
        // The view model comes from ShareViewModelProvider rather than from a host activity, so
        // its link and sync states are set back to 0 here instead of being carried into the next
        // test.
        viewModel().bleConnectState.setValue(0);
        viewModel().syncDataState.setValue(0);
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        cloud.stop();
        // Undoes the IO scheduler handler set in setUp.
        RxJavaPlugins.reset();
    }

    // ---------------------------------------------------------------- DEV3 status header

    @Test
    public void headerShowsTheBoundWatchItsLinkAndTheBatteryTheWatchReports() {
        // Set before bindBySearch, whose reset makes the watch report 57.
        System.setProperty(SimulatedWatch.PROP_BATTERY, "57");
        bindBySearch(RK_ADVERT);
        // The header reads the battery from the database, so the level reaches it only through
        // this stored copy.
        syncWatchState();

        Fragment tab = openTab();
        assertEquals(View.GONE, view(tab, R.id.layout_unbind).getVisibility());
        assertEquals(View.VISIBLE, view(tab, R.id.include_fragment_smartplay).getVisibility());
        assertEquals(SimulatedWatch.DEFAULT_NAME, text(tab, R.id.tv_device_value));
        assertEquals(SimulatedWatch.DEFAULT_MAC, text(tab, R.id.tv_mac_value));
        assertEquals(string(R.string.ble_had_connected), text(tab, R.id.tv_connect_status));
        assertEquals("57%", text(tab, R.id.tv_battery_value));
        // 57 % maps to b_03 and, below, 20 % to b_02; assertBatteryIcon compares the drawables by
        // constant state.
        assertBatteryIcon(tab, R.drawable.b_03);

        // The battery runs down; the sync stores the new level and tells the screens.
        SimulatedWatch.setBattery(20);
        // The watch now reports 20 and the database is updated, but the tab still shows 57 % until
        // the event below tells it to read again.
        syncWatchState();
        EventBus.getDefault().post(new EventBusBatteryInfo(1));
        ShadowLooper.idleMainLooper();
        assertEquals("20%", text(tab, R.id.tv_battery_value));
        assertBatteryIcon(tab, R.drawable.b_02);

        // The link drops; the name and MAC stay, the state says so.
        SimulatedWatch.dropLink();
        // dropLink makes the SDK report the lost link; the relay writes that state into the view
        // model and the tab's status text follows.
        ShadowLooper.idleMainLooper();
        assertEquals(string(R.string.ble_unconnected), text(tab, R.id.tv_connect_status));
        assertEquals(SimulatedWatch.DEFAULT_MAC, text(tab, R.id.tv_mac_value));
    }

    @Test
    public void headerTakesFacePreviewsPhotoAndASilentFirmwareCheckFromTheCloud() throws IOException {
        // Five faces in list order: face 3 has useOf 1 and face 4 a 240*280 screen, so after
        // skipping both the first three that fit are 1, 2 and 5.
        cloudData("watchfaces.json", "["
                + face("1", "466*466", 0) + "," + face("2", "466*466", 0) + "," + face("3", "466*466", 1) + ","
                + face("4", "240*280", 0) + "," + face("5", "466*466", 0) + "]");
        // Keyed by the watch's name, so the photo lookup has to use the bound watch's name.
        cloudData("watch-pictures.json", "{\"" + SimulatedWatch.DEFAULT_NAME + "\":{\"preview\":\"pictures/simwatch.png\"}}");
        cloudData("firmware.json", "{\"" + SimulatedWatch.DEFAULT_NAME + "\":{\"versionname\":\"SIM-1.1.0\","
                + "\"description\":\"Better sleep tracking\",\"pubtime\":\"2024-05-01\",\"forceupdate\":\"0\","
                + "\"file\":\"firmware/sim-1.1.0.bin\"}}");
        // RK advertisement, so syncWatchState takes the firmware version from the RK connection;
        // the firmware check later compares against it.
        bindBySearch(RK_ADVERT);
        syncWatchState();

        // On resume: the first three faces that fit this watch's 466*466 screen (not the
        // screen-off face, not the 240*280 one) become the cached previews.
        openTab();
        // Written when the tab resumes, so opening the tab is enough for these cached previews.
        RemaxDialUiBean dial = SPDao.getInstance().getDeviceDialUi();
        assertNotNull(dial);
        // Each preview URL is the cloud base URL, then "files/", then the face's preview path.
        assertEquals(cloud.getBaseUrl() + "files/watchface/1.png", dial.getIvBiaoPan1());
        assertEquals(cloud.getBaseUrl() + "files/watchface/2.png", dial.getIvBiaoPan2());
        assertEquals(cloud.getBaseUrl() + "files/watchface/5.png", dial.getIvBiaoPan3());

        // The sync has stored the face parameters: the product photo is fetched.
        assertNull(SPDao.getInstance().getActualWatchPictureResult());
        EventBus.getDefault().post(new EventBusWatchFace(1));
        ShadowLooper.idleMainLooper();
        assertEquals(cloud.getBaseUrl() + "files/pictures/simwatch.png",
                SPDao.getInstance().getActualWatchPictureResult().getPreview());

        // The sync finished: the firmware check runs without a progress dialog; a newer firmware
        // is offered.
        viewModel().syncDataState.setValue(1000);
        ShadowLooper.idleMainLooper();
        CheckBleVersionResult ver = SPDao.getInstance().getBleVersionResult();
        // Flag 1 and the offered version name mean the cloud's SIM-1.1.0 differs from the version
        // the sync stored.
        assertEquals(1, ver.getFlag());
        assertEquals("SIM-1.1.0", ver.getVersionname());
        // The firmware file URL is built the same way as the face previews.
        assertEquals(cloud.getBaseUrl() + "files/firmware/sim-1.1.0.bin", ver.getFileurl().get(0).getUrladdress());
        assertTrue(SPDao.getInstance().getIsBleHadNewVersion());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof RemaxUpdateTipDialog);
        assertTrue(tip.isShowing());
        // Dismissed so that, if the second check shows nothing, the latest dialog is this one and
        // no longer showing.
        tip.dismiss();

        // Once the watch runs that firmware, the next check finds nothing and shows nothing.
        DeviceInfoDao info = GreenDaoHelper.getInstance().queryDeviceInfoDao();
        // Stores the offered version as the watch's own, so the next check compares equal values.
        info.setSystemVersion("SIM-1.1.0");
        GreenDaoHelper.getInstance().saveDeviceInfoDao(info);
        viewModel().syncDataState.setValue(1000);
        ShadowLooper.idleMainLooper();
        // Flag 0 and no new-version mark: the check found nothing newer.
        assertEquals(0, SPDao.getInstance().getBleVersionResult().getFlag());
        assertFalse(SPDao.getInstance().getIsBleHadNewVersion());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- the tab's rows

    /**
     * The tab drawn whole (320 dp wide, as long as it is): every row of the function list is laid
     * out with its title, every settings row holds its word and its status, and a tap on each
     * opens its screen (the reset row's tap is DEV5's).
     */
    @Test
    public void everyRowOfTheTabShowsItsWordsAndOpensItsScreen() {
        // Set before the reset, so the watch the tab reads carries these function values; the
        // eight function rows and fourteen settings rows checked below are what the tab shows for
        // them.
        System.setProperty(SimulatedWatch.PROP_FUNCTIONS, "7:0x6FF,2:0x10200");
        SimulatedWatch.reset();
        // Null keeps the advertisement the reset above chose.
        bindBySearch(null);
        Fragment tab = openTab();
        View whole = view(tab, R.id.include_fragment_smartplay);
        int width = (int) (320 * whole.getResources().getDisplayMetrics().density);
        // An exact width and an unspecified height let the layout take its full length, so the
        // RecyclerView lays out a child for every row and getChildCount can be compared with the
        // titles.
        whole.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        whole.layout(0, 0, whole.getMeasuredWidth(), whole.getMeasuredHeight());
        ShadowActivity host = shadowOf(tab.requireActivity());

        // Parallel to screens: entry i is the title of row i and the screen its click opens.
        int[] titles = {R.string.app_settings, R.string.sms_reminder, R.string.smart_alarm_clock, R.string.world_clock,
                R.string.contacts_person, R.string.bt_call, R.string.sms_quick_reply, R.string.sos_call};
        // Null for the app settings row: its click opens no activity, which assertOpened checks as
        // no next started activity.
        Class<?>[] screens = {null, RemaxSmsRemindActivity.class, RemaxAlarmActivity.class, RemaxWorldClockActivity.class,
                RemaxContactsActivity.class, RemaxBtCallActivity.class, RemaxSmsReplyActivity.class, RemaxSosCallActivity.class};
        RecyclerView list = (RecyclerView) view(tab, R.id.rv_device_function);
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(string(titles[i]), ((TextView) row.findViewById(R.id.tv_device_function_title)).getText().toString());
            // Each click's started activity is taken off the queue by assertOpened, so row i+1 is
            // never judged by row i's activity.
            row.performClick();
            assertOpened(host, screens[i]);
        }

        // Each entry is the row's id, its status view's id (0 when none is checked) and the screen
        // its click opens (null when it is not clicked).
        Object[][] rows = {
                {R.id.rl_do_not_disturb, R.id.do_not_disturb_status, RemaxDoNotDisturbActivity.class},
                {R.id.rl_heart_rate_monitoring, R.id.heart_rate_monitoring_status, RemaxRate24HourSettingActivity.class},
                {R.id.rl_raise_hand_bright_screen, R.id.raise_hand_bright_status, RemaxScreenAutoLightActivity.class},
                {R.id.rlappRemind, 0, RemaxAppRemindActivity.class},
                {R.id.rlcallremind, R.id.raise_call_reminder_status, RemaxCallRemindActivity.class},
                {R.id.rl_blood_pressure_monitoring, R.id.blood_pressure_status, RemaxBpSettingActivity.class},
                {R.id.rl_mood_setting, R.id.mood_setting_status, RemaxMoodSettingActivity.class},
                {R.id.rl_oxygen_setting, R.id.oxygen_setting_status, RemaxOxygenSettingActivity.class},
                {R.id.rl_pressure_setting, R.id.pressure_setting_status, RemaxPressureSettingsActivity.class},
                {R.id.rl_sit_remind, R.id.sit_remind_status, RemaxSitReminderActivity.class},
                {R.id.rl_temperature_setting, R.id.temperature_setting_status, RemaxTemperatureSettingActivity.class},
                {R.id.rlDeviceSetting, 0, RemaxGeneralSettingActivity.class},
                {R.id.rlFirmwareUpdate, 0, RemaxBleUpdateActivity.class},
                {R.id.rlClearData, 0, null},
        };
        for (Object[] r : rows) {
            ViewGroup row = (ViewGroup) view(tab, (int) r[0]);
            assertEquals(View.VISIBLE, row.getVisibility());
            // The last child of each row is its word, which must not be empty.
            assertTrue(row.getChildAt(row.getChildCount() - 1) instanceof TextView);
            assertFalse(((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString().isEmpty());
            if ((int) r[1] != 0) {
                assertNotNull(row.findViewById((int) r[1]));
            }
            if (r[2] != null) {
                row.performClick();
                assertOpened(host, (Class<?>) r[2]);
            }
        }
    }

    // ---------------------------------------------------------------- DEV4 unbind

    @Test
    public void unbindClearsTheBindingAndDropsTheWatch() {
        bindBySearch(null);
        syncWatchState();
        Fragment tab = openTab();
        assertTrue(SimulatedWatch.isConnected());

        view(tab, R.id.bt_unbind_device).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof RemaxNoTitleDoubleDialog);
        // Only the confirm button of the double dialog goes on to unbind.
        confirm.findViewById(R.id.bt_no_title_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(SimulatedWatch.isConnected());
        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        assertEquals("00:00:00:00:00:00", SPDao.getInstance().getLastConnectBleMac());
        assertEquals("00:00:00:00:00:00", SPDao.getInstance().getSearchConnectBleMac());
        // The stored battery level is set back to 0 as part of unbinding.
        assertEquals(0, GreenDaoHelper.getInstance().queryBatteryInfoDao().getPercents());
        boolean removeBond = false;
        // Any one broadcast with the remove-bond action is enough; |= keeps a match once found.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            removeBond |= "start_remove_bond_bt3_action_gloryfitpro".equals(sent.getAction());
        }
        assertTrue(removeBond);
        // Unbound again: the unbind layout shows and the function list is hidden.
        assertEquals(View.VISIBLE, view(tab, R.id.layout_unbind).getVisibility());
        assertEquals(View.GONE, view(tab, R.id.include_fragment_smartplay).getVisibility());
    }

    // ---------------------------------------------------------------- DEV5 factory reset

    @Test
    public void factoryResetIsSentToTheConnectedWatchAfterConfirming() {
        bindBySearch(null);
        Fragment tab = openTab();

        view(tab, R.id.rlClearData).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof RemaxNormalTitleDialog);
        // Nothing reaches the watch while the confirm dialog is only showing.
        assertFalse(SimulatedWatch.hasValue("resetFactory"));
        confirm.findViewById(R.id.bt_normal_title_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // After the confirm the watch holds a reset value and a count of exactly one reset
        // command.
        assertEquals(Integer.valueOf(0), SimulatedWatch.getValue("resetFactory"));
        assertEquals(Integer.valueOf(1), SimulatedWatch.getValue("resetFactoryCount"));
    }

    @Test
    public void noFactoryResetWithoutAConnectedWatch() {
        bindBySearch(null);
        // Bound, but the link is down before the tab opens.
        SimulatedWatch.dropLink();
        Fragment tab = openTab();

        view(tab, R.id.rlClearData).performClick();
        ShadowLooper.idleMainLooper();
        // No dialog may be shown at all, in which case the latest dialog is null and the
        // instanceof check still holds.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RemaxNormalTitleDialog);
        assertFalse(SimulatedWatch.hasValue("resetFactoryCount"));
    }

    // ---------------------------------------------------------------- DEV2 bind by QR code

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQrCodeWithTheWatchMacBindsAndConnectsIt() throws Exception {
        // The assertions below expect the capture screen to decode this image, a URL whose MAC
        // parameter is the watch's address.
        System.setProperty("camera.scan.image",
                qrImage("https://app.vendor.example/bind?MAC=" + SimulatedWatch.DEFAULT_MAC + "&v=1").getPath());
        // No binding was made in this test, so the tab opens in its unbound layout.
        Fragment tab = openTab();
        assertEquals(View.VISIBLE, view(tab, R.id.layout_unbind).getVisibility());

        view(tab, R.id.iv_qrcode).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity host = shadowOf(tab.requireActivity());
        // The intent the QR icon started for a result is used both to open the capture screen and
        // to hand its result back.
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(RemaxCaptureNewActivity.class.getName(), started.intent.getComponent().getClassName());

        Activity scanner = openScanner(started.intent);
        awaitFinishing(scanner);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        // The capture screen returns only the MAC taken from the URL, under this extra.
        assertEquals(SimulatedWatch.DEFAULT_MAC, result.getStringExtra("QRCodeScanBindBandKey"));

        // receiveResult delivers the result to the host activity, from where the tab gets it.
        host.receiveResult(started.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();

        assertTrue(SimulatedWatch.isConnected());
        assertEquals(SimulatedWatch.DEFAULT_MAC, SPDao.getInstance().getLastConnectBleMac());
        assertEquals(SimulatedWatch.DEFAULT_NAME, SPDao.getInstance().getLastConnectBleName());
        assertEquals(1, SPDao.getInstance().getBindDeviceStatus());
        assertFalse(SPDao.getInstance().getSearchConnectBle());
        assertEquals(View.GONE, view(tab, R.id.layout_unbind).getVisibility());
        assertEquals(SimulatedWatch.DEFAULT_MAC, text(tab, R.id.tv_mac_value));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQrCodeWithoutAWatchMacShowsTheInvalidCodeDialog() throws Exception {
        System.setProperty("camera.scan.image", qrImage("https://help.example/watch").getPath());
        // Opened directly instead of through the tab, with this extra set to true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxCaptureNewActivity.class)
                .putExtra("QRCodeScanScanType", true);
        Activity scanner = openScanner(intent);

        // Decoding runs on the camera's thread, so the dialog appears only after a wait.
        Dialog invalid = awaitDialog(RemaxScanQRCodeInvalidDialog.class);
        assertTrue(invalid.isShowing());
        assertEquals(string(R.string.scan_qrcode_invalid_tip), ((TextView) invalid.findViewById(R.id.tv_comment)).getText().toString());
        // The capture screen stays open while the dialog is up; only its confirm button leads on.
        assertFalse(scanner.isFinishing());
        assertFalse(SimulatedWatch.isConnected());

        // "Search instead" leaves for the watch list.
        invalid.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(scanner.isFinishing());
        assertEquals(RemaxSearchDeviceActivity.class.getName(),
                shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aQrCodeForAWatchWithoutANameEndsTheSearchSoTheAppMayReconnectAgain() {
        // An empty name, set before the reset, so the watch scans without one.
        System.setProperty(SimulatedWatch.PROP_NAME, "");
        SimulatedWatch.reset();
        Fragment tab = openTab();
        view(tab, R.id.iv_qrcode).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity host = shadowOf(tab.requireActivity());
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(RemaxCaptureNewActivity.class.getName(), started.intent.getComponent().getClassName());

        // Skips the capture screen and hands the tab the result it would return for this watch.
        host.receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("QRCodeScanBindBandKey", SimulatedWatch.DEFAULT_MAC));
        ShadowLooper.idleMainLooper();

        assertFalse(SimulatedWatch.isConnected());
        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        // The QR search flag must be cleared even though nothing was bound, or the app would treat
        // the search as still running.
        assertFalse("the QR search is still marked as running", SPDao.getInstance().getSearchConnectBle());
        assertEquals(View.VISIBLE, view(tab, R.id.layout_unbind).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** The service's part: the link state into the screens' shared view model. */
    private static void relayState(int state) {
        // Both relays pass the SDK's state number on unchanged; bindBySearch expects 2 by the time
        // a search bind has finished.
        viewModel().bleConnectState.setValue(state);
    }

    private static AppCommonViewModel viewModel() {
        // Fetched with a null owner, so every call here gets the same shared instance the tab also
        // uses.
        return ShareViewModelProvider.get(null, AppCommonViewModel.class);
    }

    /** Binds and connects the watch the way the user does on the search screen. */
    private void bindBySearch(String advert) {
        // A null advertisement leaves the watch as it is; a given one takes effect only after the
        // reset.
        if (advert != null) {
            System.setProperty(SimulatedWatch.PROP_ADVERT, advert);
            SimulatedWatch.reset();
        }
        SportTestWatch.bindOnSearchScreen();
        // Fails at once if the relay did not see the link come up, before any tab is opened.
        assertEquals(Integer.valueOf(2), viewModel().bleConnectState.getValue());
    }

    /**
     * The sync's part for an RK watch: its battery, firmware version and face parameters into the
     * database (on other watches the service stores the battery the watch reports).
     */
    private static void syncWatchState() {
        GreenDaoHelper db = GreenDaoHelper.getInstance();
        // An RK platform watch, on the UTE SDK, is queried through the RK connection for battery
        // and firmware; any other watch has its battery read straight from SimulatedWatch and
        // stores no firmware version.
        if (SimulatedWatch.isConnectedTo(SimulatedWatch.SDK_UTE)) {
            RemaxUteBleConnectionRk rk = UteSdkComponentImp.getInstance().getRkSdkUteBleClient().getRkSdkUteBleConnection();
            Response<BatteryInfo> battery = rk.queryDeviceBattery();
            BatteryInfoDao batteryInfoDao = new BatteryInfoDao();
            batteryInfoDao.setPercents(battery.getData().getPercents());
            db.saveBatteryInfoDao(batteryInfoDao);
            db.saveDeviceInfoDao(rk.queryFirmwareVersion().getData());
        } else {
            BatteryInfoDao batteryInfoDao = new BatteryInfoDao();
            batteryInfoDao.setPercents(SimulatedWatch.getBattery());
            db.saveBatteryInfoDao(batteryInfoDao);
        }
        WatchFaceParamsDao params = new WatchFaceParamsDao();
        // 466 by 466 with screen type 0 is the screen the face test's 466*466 entries are matched
        // against.
        params.setWidth(466);
        params.setHeight(466);
        params.setScreenType(0);
        db.saveWatchFaceParamsDao(params);
    }

    private Fragment openTab() {
        // A plain AppCompatActivity; commitNow adds the tab to android.R.id.content at once, so
        // requireView works on return, and the idle lets its resume work run.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controllers.add(host);
        Fragment tab = new RemaxDeviceFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    private Activity openScanner(Intent intent) {
        // setup() starts the capture screen; the callers then wait for its decode.
        ActivityController<RemaxCaptureNewActivity> controller = Robolectric.buildActivity(RemaxCaptureNewActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * The scanner's camera analyses each frame on its own thread and hands the result to the main
     * looper; this waits (at most 10 s) until the screen has closed.
     */
    private static void awaitFinishing(Activity scanner) throws InterruptedException {
        // Idles 100 ms of looper time, then sleeps 10 ms of real time so the camera thread can go
        // on, for up to 10 s of wall clock; the assert gives the failure its message.
        long end = System.currentTimeMillis() + 10_000;
        while (!scanner.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("the scanner did not decode the code", scanner.isFinishing());
    }

    private static Dialog awaitDialog(Class<? extends Dialog> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Same waiting loop as awaitFinishing, ended by a dialog of the wanted type becoming the
        // latest one.
        while (!type.isInstance(ShadowDialog.getLatestDialog()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("no " + type.getSimpleName(), type.isInstance(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    /** A PNG of a QR code holding the text, made with zxing's encoder. */
    private static File qrImage(String content) throws Exception {
        // A 300 by 300 matrix, drawn black where a module is set and white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // A temporary file removed when the JVM exits; its path is what the camera.scan.image
        // property carries.
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    private static String face(String id, String dpi, int useOf) {
        // The id fills bleID, title and the preview and resource paths; only dpi and useOf vary
        // between faces, and they decide which faces the tab keeps.
        return "{\"bleID\":\"" + id + "\",\"title\":\"Face " + id + "\",\"preview\":\"watchface/" + id + ".png\","
                + "\"resource\":\"watchface/" + id + ".bin\",\"capacity\":\"1024\",\"download_num\":\"3\","
                + "\"classId\":\"1\",\"useOf\":" + useOf + ",\"dpi\":\"" + dpi + "\",\"screenType\":\"0\"}";
    }

    private static void cloudData(String name, String json) throws IOException {
        // The file goes into the cloud's data directory under the name the app's request looks up.
        Files.write(new File(cloud.getDataDir(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static View view(Fragment tab, int id) {
        View v = tab.requireView().findViewById(id);
        // Fails with a plain assertion when the id is not in the tab's layout.
        assertNotNull(v);
        return v;
    }

    private static String text(Fragment tab, int id) {
        return ((TextView) view(tab, id)).getText().toString();
    }

    private static void assertOpened(ShadowActivity host, Class<?> screen) {
        // Idles first so a start posted by the click has run; getNextStartedActivity then takes it
        // off the queue, and a null screen means none may have started.
        ShadowLooper.idleMainLooper();
        Intent next = host.getNextStartedActivity();
        assertEquals(screen == null ? null : screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void assertBatteryIcon(Fragment tab, int drawable) {
        Drawable shown = ((ImageView) view(tab, R.id.iv_battery_level)).getDrawable();
        // getDrawable returns a new instance each time, so the icons are compared by constant
        // state rather than by identity.
        assertEquals(RuntimeEnvironment.getApplication().getDrawable(drawable).getConstantState(), shown.getConstantState());
    }
}
