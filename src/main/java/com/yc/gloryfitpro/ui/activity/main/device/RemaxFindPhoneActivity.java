/*
 * Controls the watch's find-phone switch, which relies on the phone allowing this app's
 * notifications. init draws the switch from the flag stored in SPDao. onResume rechecks the
 * notification and channel settings; if either is off, or the check throws, it shows "not open"
 * and turns the feature off through resetSwitchStatus. Tapping the switch first sends the user to
 * any missing permission and only then asks the presenter to flip the device setting.
 * openDeviceFindPhoneResult stores the confirmed state in SPDao and redraws the switch.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.os.Build;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityFindPhoneBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxFindPhoneModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxFindPhonePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxFindPhoneView;
import com.yc.gloryfitpro.utils.RemaxNotificationsUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.lang.reflect.InvocationTargetException;

public class RemaxFindPhoneActivity extends RemaxBaseActivity<ActivityFindPhoneBinding, RemaxFindPhonePresenter> implements RemaxFindPhoneView {

    @Override
    public void init() {
        int[] ids = {R.id.back, R.id.switch_status, R.id.rl_floating_window_permission};
        addClickListener(ids);

        // The stored flag, not a device query, decides the first switch image.
        boolean isOpen = SPDao.getInstance().getFindPhoneSwitch();
        if (isOpen)
            binding.switchStatus.setBackgroundResource(R.drawable.switch_on);
        else
            binding.switchStatus.setBackgroundResource(R.drawable.switch_off);
    }

    @Override
    public RemaxFindPhonePresenter getPresenter() {
        return new RemaxFindPhonePresenter(new RemaxFindPhoneModelImpl(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the system settings screen refreshes the
        // status label and can switch the feature off.
        try {
            boolean notificationEnabled = new RemaxNotificationsUtils().isNotificationEnabled(getApplicationContext());

            UteLog.i("打开通知=" + notificationEnabled);
            if (notificationEnabled) {
                boolean channelEnabled = new RemaxNotificationsUtils().isChannelEnabled(mContext);
                if (channelEnabled) {
                    binding.tvNoticePermissionStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open));
                } else {
                    binding.tvNoticePermissionStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
                    resetSwitchStatus();
                }
            } else {
                binding.tvNoticePermissionStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
                resetSwitchStatus();
            }


        } catch (InvocationTargetException e) {
            // An InvocationTargetException from the check is handled the same way as notifications
            // being off.
            UteLog.i("InvocationTargetException =" + e);
            binding.tvNoticePermissionStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
            resetSwitchStatus();

            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.rl_floating_window_permission) {
            compatibleAndroid13();

        } else if (i == R.id.switch_status) {
            try {

                //android13 兼容
                boolean isNeedRequest = needRequestPostNotifications();
                // On Android 13+ without the notification permission, a tap only opens settings
                // and leaves the switch unchanged.
                if (isNeedRequest)
                    return;


                // Each missing level sends the user to the matching settings page and returns, so
                // the device request below runs only when app notifications and the channel are
                // both enabled.
                boolean notificationEnabled = new RemaxNotificationsUtils().isNotificationEnabled(getApplicationContext());
                if (!notificationEnabled) {
                    openNotifications();
                    return;
                } else {
                    boolean channelEnabled = new RemaxNotificationsUtils().isChannelEnabled(mContext);
                    if (!channelEnabled) {
                        new RemaxNotificationsUtils().openChannleNotice(mContext);
                        return;
                    }
                }
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                new RemaxNotificationsUtils().openAppNotice(mContext);
                return;
            }


            // Requests the opposite of the stored flag, and SPDao changes only when the presenter
            // reports success. Without a connection the type-1 message dialog is shown instead.
            if (isConnected())
                mPresenter.openDeviceFindPhone(!SPDao.getInstance().getFindPhoneSwitch());
            else
                showAlphaDismissDialogRemax(1);
        }
    }

    /**
     * 1 =未连接手表 4=数据同步
     */
    private void showAlphaDismissDialogRemax(int type) {
        // Type 28 sets its animation duration before create(); the other types fill in a message
        // or image after show(). A type outside the listed cases shows the dialog with no message
        // or image set here.
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);

        if (type == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (type) {
            case 1:
                // While CONNECTION_STATUS is 1 the message reads as connecting; any other value
                // gives the unconnected text.
                String text = GlobalVariable.CONNECTION_STATUS == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device);
                builder.setMessage(text);
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 21:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 5:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    private void openNotifications() {
        // From API 26 (O) the channel settings page is opened through openChannleNotice; older
        // versions get the app-level page through openAppNotice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //直接进入手机中的设置界面
            new RemaxNotificationsUtils().openChannleNotice(mContext);
        } else {
            //直接进入手机中的设置界面
            new RemaxNotificationsUtils().openAppNotice(mContext);
        }
    }

    private void resetSwitchStatus() {

        // Acts only when the feature is stored as on. If connected, it asks the watch to turn it
        // off and lets openDeviceFindPhoneResult update the flag; if disconnected, it clears the
        // flag and the switch image locally.
        boolean findPhoneSwitch = SPDao.getInstance().getFindPhoneSwitch();
        if (findPhoneSwitch) {
            boolean isConnected = isConnected();
            if (isConnected)
                mPresenter.openDeviceFindPhone(false);
            else {
                SPDao.getInstance().setFindPhoneSwitch(false);
                binding.switchStatus.setBackgroundResource(R.drawable.switch_off);
            }
        }
    }

    private void compatibleAndroid13() {

        try {
            // On Android 13+ a missing notification permission triggers the runtime request; if it
            // is granted, or on older versions, the settings page opens. Any exception is only
            // logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                boolean isChecked = RemaxNotificationsUtils.checkPostNotifications(this);
                if (!isChecked) {
                    RemaxNotificationsUtils.requestPostNotifications(this);
                } else {
                    UteLog.i("有权限  android13 = ");
                    openNotifications();
                }
            } else {
                openNotifications();
            }
        } catch (Exception e) {
            UteLog.e("异常了  android13 = " + e);
        }
    }

    /**
     * return true 去授权了，  false有权限
     */
    private boolean needRequestPostNotifications() {

        // Unlike compatibleAndroid13, a missing permission here opens the settings page instead of
        // the runtime request, and returning true tells onClick to stop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean isChecked = RemaxNotificationsUtils.checkPostNotifications(this);
            if (!isChecked) {
                openNotifications();
                return true;
            } else
                return false;
        } else
            return false;
    }

    @Override
    public void openDeviceFindPhoneResult(boolean isSuccess, boolean isOpen) {
        // On failure the switch image and SPDao are left as they were, and only a failure toast is
        // shown.
        if (isSuccess) {
            int resid = isOpen ? R.drawable.switch_on : R.drawable.switch_off;
            binding.switchStatus.setBackgroundResource(resid);
            SPDao.getInstance().setFindPhoneSwitch(isOpen);
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
        } else
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
    }
}
