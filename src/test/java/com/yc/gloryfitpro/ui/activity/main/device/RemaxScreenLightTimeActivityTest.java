/*
 * Robolectric tests check the screen-on time screen with a simulated watch connected. A test can
 * seed the durations the watch offers and its current duration before opening. It then turns the
 * time row's wheel and compares the duration the watch received with the one SPDao stored. pick
 * holds the open, turn and confirm steps both tests share. RK watches get the time inside
 * DeviceParametersInfo, together with the stored raise-to-wake switch, instead of through a
 * separate call.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.click;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.latestDialog;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.utesdk.bean.DeviceParametersInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import watchsim.SimulatedWatch;

/**
 * DEV22 screen-on time: the watch's time and the times it offers are read, one is picked on the
 * wheel, set on the watch and stored; RK watches take it in their device parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxScreenLightTimeActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @After
    public void tearDown() {
        watch.release();
    }

    /**
     * Taps the time row, turns the dialog's wheel by rows from the row it opens on, and confirms
     * with OK.
     */
    private static void pick(Activity activity, int rows) {
        click(activity, R.id.rl_show_screen_time);
        Dialog dialog = latestDialog();
        SettingScreens.turn((NumberPickerView) dialog.findViewById(R.id.typeView), rows);
        click(dialog, R.id.txtOk);
    }

    @Test
    public void theScreenOnTimeIsPickedFromTheWatchsListSetAndStored() {
        watch.connect();
        // Seeded before opening so the screen reads both the list and the current duration from
        // the watch. setScreenOnDuration holds the watch's current time and is also the key the
        // screen's own set call is recorded under.
        SimulatedWatch.setValue("screenOnDurationList", Arrays.asList(5, 10, 15, 20));
        SimulatedWatch.setValue("setScreenOnDuration", 10);
        Activity activity = open(RemaxScreenLightTimeActivity.class).get();
        // Opening stores the watch's 10 in SPDao, and the row text is the number followed by a
        // space and its unit.
        assertEquals(10, SPDao.getInstance().getScreenLightTime());
        assertTrue(((TextView) activity.findViewById(R.id.tvTime)).getText().toString().startsWith("10 "));

        // Two rows from 10 in [5, 10, 15, 20] land on 20.
        pick(activity, 2);
        assertEquals(20, SimulatedWatch.getValue("setScreenOnDuration"));
        assertEquals(20, SPDao.getInstance().getScreenLightTime());
        assertTrue(((TextView) activity.findViewById(R.id.tvTime)).getText().toString().startsWith("20 "));
    }

    @Test
    public void anRkWatchTakesItInItsDeviceParameters() {
        watch.connect(SportTestWatch.RK_ADVERT);
        // The stored 5 makes the wheel open on its first row.
        SPDao.getInstance().setScreenLightTime(5);
        SPDao.getInstance().setRaiseHandBrightScreenSwitch(true);
        Activity activity = open(RemaxScreenLightTimeActivity.class).get();

        // Not asked: the wheel offers 5, 10, 15.
        pick(activity, 2);
        // Two rows from 5 give 15, sent together with the stored raise-to-wake switch as 1.
        DeviceParametersInfo sent = (DeviceParametersInfo) SimulatedWatch.getValue("syncDeviceParameters");
        assertEquals(15, sent.getOffScreenTime());
        assertEquals(1, sent.getRaiseHandBrightScreenSwitch());
        assertEquals(15, SPDao.getInstance().getScreenLightTime());
        // The null check shows the non-RK set call was not used.
        assertNull(SimulatedWatch.getValue("setScreenOnDuration"));
    }
}
