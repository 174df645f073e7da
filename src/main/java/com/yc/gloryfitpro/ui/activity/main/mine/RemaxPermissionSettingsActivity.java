/*
 * Lists the app's permissions, each with an opened or not-opened label, and sends the user to the
 * matching system settings screen when a row is tapped. Most runtime permission rows open the
 * app's own details page. Notification listener access and accessibility each have their own
 * settings screens, and the background row opens a separate in-app activity.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityPermissionSettingsBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.utils.RemaxNotificationEnabledUtils;
import com.yc.gloryfitpro.utils.RemaxNotificationsUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;

import java.lang.reflect.InvocationTargetException;

public class RemaxPermissionSettingsActivity extends RemaxBaseBindingActivity<ActivityPermissionSettingsBinding> {

    /**
     * Application context set in init. It is used by the notification checks and helpers and to
     * build the background-activity intent.
     */
    private Context mContext;

    @Override
    public void init() {
        mContext = getApplicationContext();
        // Only registers clicks here. The status labels are filled in by initView, which runs from
        // onResume.
        addClickListener(R.id.back, R.id.rl_permission_notification, R.id.rl_permission_accessibility, R.id.rl_permission_status_bar_and_notification, R.id.rl_permission_location,
                R.id.rl_permission_phone_state, R.id.rl_permission_call_phone, R.id.rl_permission_receive_sms, R.id.rl_permission_contacts, R.id.rl_permission_call_log,
                R.id.rl_permission_camera, R.id.rl_permission_storage, R.id.rl_permission_background_activity);
    }

    private void initView(){
        binding.permissionNotificationStatus.setText((checkPermissionNotification() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open)));
        binding.permissionStatusBarAndNotificationStatus.setText(checkPermissionStatusBarAndNotification() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
        binding.permissionLocationStatus.setText((checkPermissionLocation() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open)));
        binding.permissionPhoneStateStatus.setText((checkPermissionPhoneState() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open)));

        binding.permissionContactsStatus.setText((checkPermissionContacts() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open)));
        binding.permissionCallLogStatus.setText((checkPermissionCallLog() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open)));
        binding.permissionCameraStatus.setText(checkPermissionCamera() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
        binding.permissionStorageStatus.setText((checkPermissionStorage() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open)));

        binding.permissionReceiveSmsStatus.setText((checkPermissionReceiveSms() ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs every status check each time the screen returns to the foreground, so changes
        // made in the system settings screens opened from onClick show up on return.
        initView();
    }

    @Override
    public void onClick(View v) {

        // Eight runtime permission rows, including call phone, share the same app details settings
        // page.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_permission_location:
            case R.id.rl_permission_phone_state:
            case R.id.rl_permission_receive_sms:
            case R.id.rl_permission_contacts:
            case R.id.rl_permission_call_log:
            case R.id.rl_permission_camera:
            case R.id.rl_permission_storage:
            case R.id.rl_permission_call_phone:
                goToSystemPermissionRemax();
                break;
            case R.id.rl_permission_notification:
                gotoNotificationAccessSetting();
                break;
            case R.id.rl_permission_accessibility:
                gotoNotificationAccessibility();
                break;
            case R.id.rl_permission_status_bar_and_notification:
                // On API 26 (Android 8.0) and above this row opens the app details page, like the
                // runtime permission rows. Below that it uses the helper's openAppNotice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    goToSystemPermissionRemax();
                } else {
                    new RemaxNotificationsUtils().openAppNotice(mContext);
                }
                break;
            case R.id.rl_permission_background_activity:
                startActivity(new Intent(mContext, RemaxBackgroundPermissionsActivity.class));
                break;
            default:
                break;
        }
    }

    private void goToSystemPermissionRemax() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This action string matches Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The package URI
        // built from this app's package name selects which app's details page opens.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Both fine and coarse location must be granted; holding only one reports not opened. Each
     * check here builds a new RxPermissions bound to this activity for the query.
     */
    private boolean checkPermissionLocation() {
        if (new RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                new RxPermissions(this).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionPhoneState() {
        if (new RxPermissions(this).isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionReceiveSms() {
        if (new RxPermissions(this).isGranted(Manifest.permission.RECEIVE_SMS)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionContacts() {
        if (new RxPermissions(this).isGranted(Manifest.permission.READ_CONTACTS)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionCallLog() {
        if (new RxPermissions(this).isGranted(Manifest.permission.READ_CALL_LOG)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionCamera() {
        if (new RxPermissions(this).isGranted(Manifest.permission.CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionStorage() {
        // Storage status is delegated to a shared utility that takes this activity, so the
        // permissions it checks are defined there.
        return RemaxUtePermissionsUtils.getInstance().checkPermissionStorage(this);
    }

    /**
     * 检查通知权限
     */
    private boolean checkPermissionNotification() {
        // Drives the label of the notification row, whose click opens the notification listener
        // access settings.
        return RemaxNotificationEnabledUtils.getInstance().isEnabled(mContext);
    }

    /**
     * 检查状态栏是否接收权限
     */
    private boolean checkPermissionStatusBarAndNotification() {
        // Both flags start false, and the result is true only when the app-notification check and
        // the channel check both pass. If the first helper call throws, neither flag is set; if
        // the second throws, the channel flag stays false. Either failure makes the row show not
        // opened.
        boolean isNotification = false;
        boolean isNotificationChannel = false;
        try {
            isNotification = new RemaxNotificationsUtils().isNotificationEnabled(mContext);
            isNotificationChannel = new RemaxNotificationsUtils().isChannelEnabled(mContext);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        if (isNotification && isNotificationChannel) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * @return false if intent is not launched
     */
    private boolean gotoNotificationAccessSetting() {
        // Tries the public notification listener settings action first. Only if no activity
        // handles it does it fall back to an explicit component in the system Settings app, with
        // the fragment name passed as an extra.
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final String fragNL = "NotificationAccessSettings";
                final String actNL = "com.android.settings.Settings$NotificationAccessSettingsActivity";
                intent.setComponent(new ComponentName("com.android.settings", actNL));
                intent.putExtra(":settings:show_fragment", fragNL);
                startActivity(intent);
                return true;
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
    }


    private boolean gotoNotificationAccessibility() {
        try {
            // Returns false when no activity handles the accessibility settings action. The
            // onClick caller does not use the result.
            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

}
