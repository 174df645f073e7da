/*
 * Robolectric tests drive the raise-to-wake screen against a simulated watch. Each test connects a
 * SportTestWatch before opening the screen, clicks the switch, and compares the call the watch
 * received, read from SimulatedWatch by name, with the SPDao setting. A change made on the watch
 * is fed in as an EventBus post, and the main looper is idled before the check. On an RK watch the
 * switch travels inside DeviceParametersInfo, together with the screen-off time from SPDao.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.click;
import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusRaiseHandBright;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.utesdk.bean.DeviceParametersInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import watchsim.SimulatedWatch;

/**
 * DEV22 raise-to-wake: the watch's switch is read and stored, switched from the screen on the
 * watch and stored; a switch on the watch shows too; RK watches take it in their device
 * parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxScreenAutoLightActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @After
    public void tearDown() {
        watch.release();
    }

    @Test
    public void raiseToWakeIsSwitchedOnTheWatchAndStored() {
        watch.connect();
        // The watch has it on by default.
        Activity activity = open(RemaxScreenAutoLightActivity.class).get();
        // The screen reads the watch's setting when it opens, so SPDao already holds true before
        // any click.
        assertTrue(SPDao.getInstance().getRaiseHandBrightScreenSwitch());

        click(activity, R.id.raise_hand_bright_screen_switch);
        // ScreenAutoLightSwitch carries 0 for off and 1 for on; the first click turns the watch's
        // default on to off.
        assertEquals(0, ((ScreenAutoLightSwitch) SimulatedWatch.getValue("setScreenAutoLight")).getSwitchState());
        assertFalse(SPDao.getInstance().getRaiseHandBrightScreenSwitch());

        click(activity, R.id.raise_hand_bright_screen_switch);
        assertEquals(1, ((ScreenAutoLightSwitch) SimulatedWatch.getValue("setScreenAutoLight")).getSwitchState());
        assertTrue(SPDao.getInstance().getRaiseHandBrightScreenSwitch());

        // Switched off on the watch (relayed by the service as notify 323).
        EventBus.getDefault().post(new EventBusRaiseHandBright(0));
        // Idling the main looper lets the screen handle the posted event before the stored value
        // is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(SPDao.getInstance().getRaiseHandBrightScreenSwitch());
    }

    @Test
    public void anRkWatchTakesItInItsDeviceParameters() {
        watch.connect(SportTestWatch.RK_ADVERT);
        // The screen-off time is stored first because the RK call sends it in the same
        // DeviceParametersInfo; the 10 stored here comes back from getOffScreenTime.
        SPDao.getInstance().setScreenLightTime(10);
        Activity activity = open(RemaxScreenAutoLightActivity.class).get();

        click(activity, R.id.raise_hand_bright_screen_switch);
        DeviceParametersInfo sent = (DeviceParametersInfo) SimulatedWatch.getValue("syncDeviceParameters");
        // One click leaves the switch at 1, so the setting started off on this watch.
        assertEquals(1, sent.getRaiseHandBrightScreenSwitch());
        assertEquals(10, sent.getOffScreenTime());
        assertTrue(SPDao.getInstance().getRaiseHandBrightScreenSwitch());
        // The null check shows the non-RK call was not made.
        assertNull(SimulatedWatch.getValue("setScreenAutoLight"));
    }
}
