/*
 * Robolectric tests check that the SMS-reminder switch is stored in SPDao only while the app holds
 * the SMS and contacts permissions. With the permissions granted, each click flips the setting and
 * the switch's background drawable. Without them, a stored "on" is reset when the screen opens,
 * and a click shows a RemaxNoTitleDoubleDialog instead. No watch is connected here.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemaxSmsRemindActivityTest {

    /**
     * Reads which drawable resource the switch's background was created from, so the test checks
     * the on or off image and not just the stored flag.
     */
    private static int switchDrawable(Activity a) {
        return shadowOf(a.findViewById(R.id.sms_remind_switch).getBackground()).getCreatedFromResId();
    }

    @Test
    public void switchTogglesTheStoredSettingWhenSmsMayBeRead() {
        // Granted before the activity is built so its permission checks pass both when it opens
        // and when the switch is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS);
        Activity a = Robolectric.buildActivity(RemaxSmsRemindActivity.class).setup().get();
        // With nothing stored, the setting starts off.
        assertFalse(SPDao.getInstance().getSmsRemindSwitch());

        a.findViewById(R.id.sms_remind_switch).performClick();
        assertTrue(SPDao.getInstance().getSmsRemindSwitch());
        assertEquals(R.drawable.switch_on, switchDrawable(a));

        a.findViewById(R.id.sms_remind_switch).performClick();
        assertFalse(SPDao.getInstance().getSmsRemindSwitch());
        assertEquals(R.drawable.switch_off, switchDrawable(a));
    }

    @Test
    public void withoutPermissionTheSwitchStaysOffAndAsks() {
        SPDao.getInstance().setSmsRemindSwitch(true);
        Activity a = Robolectric.buildActivity(RemaxSmsRemindActivity.class).setup().get();
        // A stored "on" without the permission is put back off when the screen opens.
        assertFalse(SPDao.getInstance().getSmsRemindSwitch());

        // Without the permissions the click leaves the setting false and opens the dialog instead.
        a.findViewById(R.id.sms_remind_switch).performClick();
        assertFalse(SPDao.getInstance().getSmsRemindSwitch());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemaxNoTitleDoubleDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
