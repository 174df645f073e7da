/*
 * Keeps an SMS reminder on/off flag in SPDao and ties it to the SMS permission. init and onResume
 * paint the switch, and init forces the flag off when the permission is missing. Turning the
 * switch on without permission opens a dialog: confirm requests the SMS and contacts permissions,
 * cancel opens the in-app permission settings screen. On devices whose brand plus manufacturer
 * contains "mi", a query of the SMS inbox checks whether access really works and shows a row that
 * opens the system app-details page when it fails.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySmsRemindSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;

public class RemaxSmsRemindActivity extends RemaxBaseBindingActivity<ActivitySmsRemindSettingBinding> {
    private SPDao mSPUtil;
    int mId = 0;

    @Override
    public void init() {
        mSPUtil = SPDao.getInstance();
        this.addClickListener(
                R.id.back,
                R.id.sms_remind_switch,
                R.id.rlSmsPermission
        );

        updateSwitchUi();

        boolean mPermissionSMSisOk = RemaxUtePermissionsUtils.getInstance().checkPermissionSMS(this);
        // Painting happens before this check, so a stored "on" is overwritten to off, both on
        // screen and in storage, whenever the permission is missing.
        if (!mPermissionSMSisOk) {
            binding.smsRemindSwitch.setBackgroundResource(R.drawable.switch_off);
            mSPUtil.setSmsRemindSwitch(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }

            case R.id.rlSmsPermission:
                goToSystemPermissionRemax();
                break;
            // 自定义权限获取
            case R.id.sms_remind_switch: {
                // Without permission the dialog opens, and smsSwitchStatus(false) still runs at
                // once, forcing the switch off before the user answers.
                boolean isPermission = RemaxUtePermissionsUtils.getInstance().checkPermissionSMS(this);
                if (!isPermission) {
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_sms), 68);
                }
                smsSwitchStatus(isPermission);
                break;

            }
            default:
                break;
        }
    }

    private void updateSwitchUi() {
        boolean isSmsSwitch = mSPUtil.getSmsRemindSwitch();
        if (isSmsSwitch) {
            binding.smsRemindSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.smsRemindSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        // The inbox probe runs only while the stored switch is on.
        if (isSmsSwitch) {
            miShowPermission();
        }
    }

    private void smsSwitchStatus(boolean isPermission) {
        if (isPermission) {
            // With permission the stored value is flipped. Example: the switch is off without
            // permission, a tap forces false, then a granted request calls this with true, which
            // flips it to on.
            mSPUtil.setSmsRemindSwitch(!mSPUtil.getSmsRemindSwitch());
        } else {
            mSPUtil.setSmsRemindSwitch(false);
        }
        updateSwitchUi();
    }


    private void showNormalDialogRemax(String comment, int type) {
        RemaxNoTitleDoubleDialog normalDialog = new RemaxNoTitleDoubleDialog(this);
        normalDialog.show();
        normalDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                // Type 68 is the only type this screen uses; for any other type both buttons only
                // dismiss.
                if (type == 68) {
                    String[] permissions = new String[]{"android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.READ_CONTACTS"};
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("6,7", RemaxSmsRemindActivity.this, permissions, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean isSuccess) {
                            // A denied request stores false; a granted one flips the switch and
                            // re-runs the inbox probe.
                            smsSwitchStatus(isSuccess);
                            if (isSuccess) {
                                miSmsEvent();
                            }
                        }
                    });
                }
                dialog.dismiss();
            }
        });

        normalDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel does more than close: for type 68 it also opens the in-app permission
                // settings screen.
                if (type == 68) {
                    Intent intent = new Intent(RemaxSmsRemindActivity.this, RemaxPermissionSettingsActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        normalDialog.setComment1(comment);
        if (type == 68) {
            normalDialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), comment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the probe again when the user comes back, for example from the settings pages, so
        // the permission row is refreshed.
        miShowPermission();
    }

    private void miShowPermission() {
        if (RemaxUtePermissionsUtils.getInstance().checkPermissionSMS(this)){
            miSmsEvent();
        }
    }

    private void miSmsEvent() {
        // The "mi" test is a case-sensitive substring match on the brand and manufacturer joined
        // together.
        if ((Build.BRAND + Build.MANUFACTURER).contains("mi")) {
            try {
                //没有权限的话，直接查询号码，会进行异常处理
                Uri inboxUri = Uri.parse("content://sms/inbox");
                // The query is used only to see whether it throws; the cursor is closed straight
                // away. Success hides the permission row, and an exception shows it with a "not
                // open" title.
                Cursor cursor2 = getContentResolver().query(inboxUri, new String[]{"_id"}, null, null, "date desc");
                if (null != cursor2) {
                    cursor2.close();
                }
                UteLog.e("SmsRemindActivity", "有短信权限 -------- ");
                binding.rlSmsPermission.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                UteLog.e("SmsRemindActivity", "没有短信权限 --------  xxxxxxxxxxxxxx " + e);

                String permissionTxt = getString(R.string.permission_receive_sms) + "(" + getString(R.string.state_no_open) + ")";
                binding.tvSmsTitle.setText(permissionTxt);
                binding.rlSmsPermission.setVisibility(View.VISIBLE);
            }
        }
    }


    private void goToSystemPermissionRemax() {
        Intent intent = new Intent();
        // Opens the system details page for this app's package, started as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
