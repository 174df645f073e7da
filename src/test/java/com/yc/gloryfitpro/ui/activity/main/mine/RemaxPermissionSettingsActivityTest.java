/*
 * Checks the permission settings screen and the background-permissions screen it leads to. Each
 * row shows "On" or "Off" from the app's current grants and refreshes on resume, and tapping a row
 * starts the matching system or app screen. Grants are made through Robolectric's shadow
 * application before the screen is built or resumed.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxNotificationsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RemaxPermissionSettingsActivityTest {

    /** RemaxMainService makes the notice channel when the app starts; the status row reads it. */
    @Before
    public void createNoticeChannel() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(RemaxNotificationsUtils.CHANNEL_ID_NOTICE, "notice", NotificationManager.IMPORTANCE_DEFAULT));
    }

    /**
     * Reads a row's status text; the id must name a TextView in the activity's layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowPermissionStateAndRefreshOnResume() {
        // Camera is granted before the screen is built, so its first state is "On"; contacts,
        // never granted, reads "Off".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<RemaxPermissionSettingsActivity> controller = Robolectric.buildActivity(RemaxPermissionSettingsActivity.class).setup();
        Activity a = controller.get();
        assertEquals("On", text(a, R.id.permission_camera_status));
        assertEquals("Off", text(a, R.id.permission_contacts_status));
        // Location counts only with both fine and coarse.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only fine location is held at this point, so after the resume the row must still read
        // "Off".
        controller.pause().resume();
        assertEquals("Off", text(a, R.id.permission_location_status));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With coarse location granted as well, the next resume turns the row to "On".
        controller.pause().resume();
        assertEquals("On", text(a, R.id.permission_location_status));
    }

    @Test
    public void rowsOpenTheMatchingScreens() {
        Activity a = Robolectric.buildActivity(RemaxPermissionSettingsActivity.class).setup().get();
        a.findViewById(R.id.rl_permission_contacts).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        // Contacts opens the app's own details page in system settings, with "package:" plus the
        // package name as the data.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + a.getPackageName(), details.getDataString());

        a.findViewById(R.id.rl_permission_background_activity).performClick();
        // The background row opens the app's own background-permissions screen rather than a
        // system page.
        assertEquals(RemaxBackgroundPermissionsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backgroundScreenShowsBatteryOptimisationAndOpensItsSetting() {
        Activity a = Robolectric.buildActivity(RemaxBackgroundPermissionsActivity.class).setup().get();
        // Nothing in the test exempts the app from battery optimisation, so the row starts "Off".
        assertEquals("Off", text(a, R.id.ignore_battery_optimization_status));
        a.findViewById(R.id.rl_ignore_battery_optimization).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next.getAction());
    }
}
