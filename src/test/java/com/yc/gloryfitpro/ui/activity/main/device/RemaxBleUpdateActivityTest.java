/*
 * Drives the firmware-update screen end to end against a simulated watch and a local CloudStandIn
 * server started on a temporary folder. setUp writes a firmware catalogue entry and a 50,000-byte
 * image, starts the server and publishes its URL through a system property, then connects the
 * watch and records its current firmware; tearDown undoes each of these. Each test sets the
 * battery level, opens the screen, taps the update button and idles the main looper so the queued
 * work finishes before the assertions read the watch, the views and the stored settings.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.presenter.main.device.RemaxBleUpdatePresenter;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.customview.device.RemaxOtaRingView;
import com.yc.gloryfitpro.ui.customview.device.RemaxWaveBallProgressView;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.nadalsdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cloud.CloudStandIn;
import watchsim.SimulatedWatch;

/**
 * DEV6: a newer firmware the cloud offers for the watch is downloaded and sent to the watch with
 * progress; below 40 % battery the update is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxBleUpdateActivityTest {

    /**
     * JUnit deletes this folder and everything written into it after each test, so the catalogue
     * and image never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Connected in setUp and released in tearDown, so each test starts with a fresh connection.
     */
    private final SportTestWatch watch = new SportTestWatch();
    private CloudStandIn cloud;
    /**
     * The exact bytes the cloud serves; the first test compares what the watch received against
     * them.
     */
    private byte[] image;

    @Before
    public void setUp() throws IOException {
        File data = folder.newFolder("cloud");
        // The newest firmware of the simulated watch, and its image.
        Files.write(new File(data, CloudStandIn.FIRMWARE).toPath(), ("{\"" + SimulatedWatch.DEFAULT_NAME + "\":{\"versionname\":\"SIM-1.0.1\","
                + "\"description\":\"Longer battery life\",\"pubtime\":\"2024-05-01\",\"forceupdate\":\"0\","
                + "\"file\":\"firmware/sim-1.0.1.bin\"}}").getBytes(StandardCharsets.UTF_8));
        // A varying pattern rather than zeros, so the comparison checks content and not just
        // length; index 0 holds 7, index 1 holds 38, and index 9 gives 286, which the byte cast
        // wraps to 30.
        image = new byte[50_000];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 31 + 7);
        }
        // The path under CloudStandIn.FILES matches the catalogue's "file" value
        // firmware/sim-1.0.1.bin; mkdirs is asserted so a failed directory shows here rather than
        // as a later download error.
        File dir = new File(data, CloudStandIn.FILES + "/firmware");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "sim-1.0.1.bin").toPath(), image);
        cloud = CloudStandIn.start(0, data);
        // Cleared again in tearDown so the URL does not reach other tests.
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());

        watch.connect();
        // Stores the watch's firmware as SimulatedWatch.DEFAULT_FIRMWARE; the first test expects
        // the screen to offer SIM-1.0.1 as new against this stored version.
        DeviceInfoDao device = new DeviceInfoDao();
        device.setSystemVersion(SimulatedWatch.DEFAULT_FIRMWARE);
        GreenDaoHelper.getInstance().saveDeviceInfoDao(device);
    }

    @After
    public void tearDown() {
        watch.release();
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        // The flag is static, so it is reset here; the first test expects it false after a
        // finished update, and Back to be honoured then.
        RemaxBleUpdatePresenter.isUpdating = false;
    }

    /**
     * Saves a battery reading; the tests use 80 and 39, on either side of the 40 % limit.
     */
    private static void battery(int percent) {
        BatteryInfoDao battery = new BatteryInfoDao();
        battery.setPercents(percent);
        GreenDaoHelper.getInstance().saveBatteryInfoDao(battery);
    }

    private static Activity open() {
        return SettingScreens.open(RemaxBleUpdateActivity.class).get();
    }

    /**
     * Casts to TextView, so the id must name one or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerFirmwareIsOfferedDownloadedAndSentToTheWatch() {
        battery(80);
        Activity activity = open();
        // These hold right after opening: the catalogue was already fetched, its description shown
        // and its result saved in SPDao.
        assertEquals(activity.getString(R.string.find_new_version), text(activity, R.id.tv_ota_status));
        assertEquals("Longer battery life", text(activity, R.id.tv_update_content));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_update_now).getVisibility());
        assertEquals("SIM-1.0.1", SPDao.getInstance().getBleVersionResult().getVersionname());

        // The click only queues the work; idleMainLooper runs it, and the checks below need the
        // whole download and transfer to finish within that idle.
        activity.findViewById(R.id.bt_update_now).performClick();
        ShadowLooper.idleMainLooper();

        // The watch took the whole image.
        byte[] received = SimulatedWatch.getReceivedFiles().get(UteBleConnection.OTA_FOLDER + "sim-1.0.1.bin");
        // The file arrives under UteBleConnection.OTA_FOLDER plus the catalogue's file name.
        assertArrayEquals(image, received);
        // On success both progress views stop at 100 and the current-version line shows the new
        // version.
        assertEquals(100, ((RemaxWaveBallProgressView) activity.findViewById(R.id.m_wave_ball_progress)).getProgress());
        assertEquals(100, ((RemaxOtaRingView) activity.findViewById(R.id.m_ota_ring_view)).getProgress());
        assertEquals(activity.getString(R.string.ble_ota_success), text(activity, R.id.tv_ota_status));
        assertEquals(String.format(activity.getString(R.string.current_version), "SIM-1.0.1"), text(activity, R.id.tv_current_version));
        assertFalse(RemaxBleUpdatePresenter.isUpdating);
        // Leaving is allowed again.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void belowFortyPercentBatteryTheUpdateIsRefused() {
        // 39 is one below the limit, the nearest value that must be refused.
        battery(39);
        Activity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_update_now).getVisibility());

        activity.findViewById(R.id.bt_update_now).performClick();
        ShadowLooper.idleMainLooper();
        // The refusal comes as a RemaxCustomAutoQuitDialog whose message fills
        // device_ota_battery_poor_tip with "40%".
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof RemaxCustomAutoQuitDialog);
        assertEquals(String.format(activity.getString(R.string.device_ota_battery_poor_tip), "40%"),
                ((TextView) tip.findViewById(R.id.tv_auto_quit_message)).getText().toString());
        // Nothing was sent and the status still reads find_new_version, so the offer stays in
        // place.
        assertTrue(SimulatedWatch.getReceivedFiles().isEmpty());
        assertEquals(activity.getString(R.string.find_new_version), text(activity, R.id.tv_ota_status));
    }
}
