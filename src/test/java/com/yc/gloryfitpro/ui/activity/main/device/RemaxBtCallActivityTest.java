/*
 * Walks the Bluetooth-call screens by tapping a view, reading the intent Robolectric recorded for
 * that tap, and opening the next screen from that same intent. Explicit intents are compared by
 * component class name; the links to the phone's settings are implicit, so those are checked by
 * action instead.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * DEV13: the Bluetooth-call menu leads to its guides, and the guides to the phone's Bluetooth
 * settings and the troubleshooting tips.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxBtCallActivityTest {

    /**
     * Opening from the recorded intent rather than a new one keeps any extras the previous screen
     * put on it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return SettingScreens.open(screen, intent).get();
    }

    /** Taps the view; the intent of the screen it started. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric hands out each started intent once and returns null when nothing was
        // started, so a tap that opens no screen fails at the next use of the result.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String component(Intent intent) {
        // Only explicit intents carry a component; the settings intents have none, so this is not
        // used on them.
        return intent.getComponent().getClassName();
    }

    @Test
    public void theMenuLeadsToTheGuidesAndTheGuidesToTheBluetoothSettings() {
        Activity menu = open(RemaxBtCallActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemaxBtCallActivity.class));
        assertEquals(RemaxContactsActivity.class.getName(), component(tap(menu, R.id.rl_bt_sync_contacts)));

        Intent openGuide = tap(menu, R.id.rl_bt_call_open);
        assertEquals(RemaxBtCallOpenActivity.class.getName(), component(openGuide));
        Activity open = open(RemaxBtCallOpenActivity.class, openGuide);
        // The app pairs a separate call device (ConstantScan.BT_CONNECT_MODE_SINGLE is off): its
        // steps, no pairing pictures.
        assertEquals(open.getString(R.string.bt_connect_tip_step_2_1), ((TextView) open.findViewById(R.id.tv_bt_open_guide_value2)).getText().toString());
        assertEquals(View.GONE, open.findViewById(R.id.cl_bt_open_guide_image).getVisibility());
        // The settings link is an implicit intent, so only its action is compared.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, tap(open, R.id.tv_go_setting).getAction());

        Intent tips = tap(open, R.id.tv_bt_error);
        assertEquals(RemaxBtConnectExceptionActivity.class.getName(), component(tips));
        Activity exception = open(RemaxBtConnectExceptionActivity.class, tips);
        assertEquals(exception.getString(R.string.bt_connect_exception_tip_11_1),
                ((TextView) exception.findViewById(R.id.tv_bt_connect_exception_value4)).getText().toString());

        // Back on the menu opened first; each tap reads only the intent that this tap started, so
        // the guides opened above do not interfere.
        Intent closeGuide = tap(menu, R.id.rl_bt_call_close);
        assertEquals(RemaxBtCallCloseActivity.class.getName(), component(closeGuide));
        Activity close = open(RemaxBtCallCloseActivity.class, closeGuide);
        assertEquals(close.getString(R.string.bt_call_close_guide_value_3), ((TextView) close.findViewById(R.id.tv_bt_close_guide_value3)).getText().toString());
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, tap(close, R.id.tv_go_setting).getAction());
    }
}
