/*
 * Checks the call-alert screen against a connected simulated watch. Each tap is followed by
 * idleMainLooper so its effects show; then the value the watch last got under
 * "setCallRemindEnable" and the switch saved in SPDao are compared. The first test grants the five
 * call permissions before opening; the second grants none and expects the screen to keep the
 * switch off.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.dialog.RemaxCountSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import watchsim.SimulatedWatch;

/**
 * DEV7: the call-alert switch reaches the watch and the settings; the alert delay is kept in the
 * settings; without the call permissions the switch stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxCallRemindActivityTest {

    /**
     * Connected before and released after every test.
     */
    private final SportTestWatch watch = new SportTestWatch();

    @Before
    public void setUp() {
        watch.connect();
    }

    @After
    public void tearDown() {
        watch.release();
    }

    /**
     * Only the first test calls this; without these grants the screen behaves as the second test
     * shows.
     */
    private static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
    }

    private static Activity open() {
        return SettingScreens.open(RemaxCallRemindActivity.class).get();
    }

    /**
     * Clicks and then runs queued main-thread work, so the assertions see what the click led to.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theSwitchReachesTheWatchAndTheDelayIsKept() {
        grantCallPermissions();
        Activity activity = open();
        // The switch starts off in the settings.
        assertFalse(SPDao.getInstance().getCallRemindSwitch());

        click(activity, R.id.call_remind_switch);
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("setCallRemindEnable"));
        assertTrue(SPDao.getInstance().getCallRemindSwitch());
        // A JX watch has no reject switch on this screen.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_end_call).getVisibility());

        // The delay picker: 1 to 10 seconds; 7 picked.
        click(activity, R.id.rl_call_delayed_remind_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof RemaxCountSetDialog);
        NumberPicker wheel = picker.findViewById(R.id.np_count_set_value);
        // A maximum of 9 means the wheel holds indices 0 to 9 for the 1 to 10 second range;
        // picking index 6 is stored and shown as 7.
        assertEquals(9, wheel.getMaxValue());
        wheel.setValue(6);
        picker.findViewById(R.id.bt_count_set_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(7, SPDao.getInstance().getCallDelayRemindTime());
        assertEquals(String.format(activity.getString(R.string.call_delayed_remind_comment), 7),
                ((TextView) activity.findViewById(R.id.call_delayed_remind_time)).getText().toString());

        // A second tap turns the alert off on the watch and in the settings.
        click(activity, R.id.call_remind_switch);
        assertEquals(Boolean.FALSE, SimulatedWatch.getValue("setCallRemindEnable"));
        assertFalse(SPDao.getInstance().getCallRemindSwitch());
    }

    @Test
    public void withoutTheCallPermissionsTheSwitchStaysOff() {
        // Saved as on before opening, to show that opening alone turns it off.
        SPDao.getInstance().setCallRemindSwitch(true);
        Activity activity = open();
        // Opening the screen without the permissions saves the switch as off.
        assertFalse(SPDao.getInstance().getCallRemindSwitch());

        click(activity, R.id.call_remind_switch);
        // Tapping asks for the permissions in a RemaxNoTitleDoubleDialog; the watch was never sent
        // a value, so getValue gives null, and the setting stays off.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemaxNoTitleDoubleDialog);
        assertNull(SimulatedWatch.getValue("setCallRemindEnable"));
        assertFalse(SPDao.getInstance().getCallRemindSwitch());
    }
}
