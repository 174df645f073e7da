/*
 * Settings screen for call reminders, end-call and delayed reminders. The main switch is forced
 * off when checkPermissionCall fails; otherwise it shows the SPDao value. Call reminder and
 * end-call taps go through the presenter, whose result callbacks save the new state in SPDao and
 * redraw. The delayed reminder switch and time are written straight to SPDao. A missing permission
 * opens a dialog that requests permissions and, when all are granted, repeats the toggle request.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityCallRemindSettingBinding;
import com.yc.gloryfitpro.model.main.device.CallRemindModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxCallRemindPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCountSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxCallRemindView;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;

public class RemaxCallRemindActivity extends RemaxBaseActivity<ActivityCallRemindSettingBinding, RemaxCallRemindPresenter> implements RemaxCallRemindView  {
    /**
     * Holds the stored switch states and delay time. Views are redrawn from it, not from fields,
     * so it is the only record of current state.
     */
    private SPDao mSPDao;
    /**
     * Created lazily on the first showLoadingRemax and reused afterwards; it stays null until
     * then, which dismissLoadingRemax checks.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;


    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.call_remind_switch, R.id.end_call_switch,
                R.id.call_delayed_remind_switch, R.id.rl_call_delayed_remind_time});
        mSPDao = SPDao.getInstance();

        // callRemindStatus(false) also writes false to SPDao, so a revoked permission clears the
        // stored switch as well as the drawn one.
        if (!RemaxUtePermissionsUtils.getInstance().checkPermissionCall(this)){
            callRemindStatus(false);
        } else {
            callRemindStatus(mSPDao.getCallRemindSwitch());
        }
    }


    @Override
    public RemaxCallRemindPresenter getPresenter() {
        return new RemaxCallRemindPresenter(new CallRemindModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_remind_switch:
                // The permission is checked on every tap because it can be revoked while the
                // screen is open; without it the switch is forced off and the type 67 dialog is
                // shown.
                if (!RemaxUtePermissionsUtils.getInstance().checkPermissionCall(RemaxCallRemindActivity.this)) {
                    callRemindStatus(false);
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_call), 67);
                } else {
                    // Requests the inverse of the stored state; SPDao changes only once
                    // setCallRemindEnableResult reports success.
                    mPresenter.setCallRemindEnable(!mSPDao.getCallRemindSwitch());
                }
                break;
            case R.id.end_call_switch:
                boolean endCallSwitch = mSPDao.getEndCallSwitch();
                mPresenter.setEndCallEnable(!endCallSwitch);

                break;
            case R.id.call_delayed_remind_switch:
                // Unlike the other two switches, this one flips locally at once: the drawable
                // shows the new state and SPDao stores the inverse, with no device round trip.
                boolean callDelayRemindSwitch = mSPDao.getCallDelayRemindSwitch();
                if (callDelayRemindSwitch) {
                    binding.callDelayedRemindSwitch.setBackgroundResource(R.drawable.switch_off);
                } else {
                    binding.callDelayedRemindSwitch.setBackgroundResource(R.drawable.switch_on);
                }
                mSPDao.setCallDelayRemindSwitch(!callDelayRemindSwitch);
                break;
            case R.id.rl_call_delayed_remind_time:
                // The wheel offers 1 to 10 seconds in steps of 1, at most two digits, starting
                // from the stored time.
                CountSetInfo countSetInfo = new CountSetInfo();
                countSetInfo.setCount(mSPDao.getCallDelayRemindTime());
                countSetInfo.setMin(1);
                countSetInfo.setMax(10);
                countSetInfo.setScale(1);
                countSetInfo.setMaxTextLength(2);
                countSetInfo.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.time_unit_second));
                showCountSetDialog(countSetInfo);
                break;
        }
    }

    private void callRemindStatus(boolean status) {
        // The status is saved before drawing, so the stored state and the shown state always agree
        // after this call.
        mSPDao.setCallRemindSwitch(status);
        binding.callRemindSwitch.setBackgroundResource(status ? R.drawable.switch_on : R.drawable.switch_off);
        // On JX the end-call row is always hidden; elsewhere it appears only while the main switch
        // is on.
        if (DevicePlatform.getInstance().isJXPlatform()) {
            binding.rlEndCall.setVisibility(View.GONE);
        } else {
            binding.rlEndCall.setVisibility(status ? View.VISIBLE : View.GONE);
        }
        // Both delayed reminder rows are hidden in every case, though their switch and text are
        // still refreshed below.
        binding.rlCallDelayedRemind.setVisibility(View.GONE);
        binding.rlCallDelayedRemindTime.setVisibility(View.GONE);
        binding.endCallSwitch.setBackgroundResource(mSPDao.getEndCallSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.callDelayedRemindSwitch.setBackgroundResource(mSPDao.getCallDelayRemindSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
        // Example: a stored time of 5 formats call_delayed_remind_comment with 5.
        String timeText = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.call_delayed_remind_comment), mSPDao.getCallDelayRemindTime());
        binding.callDelayedRemindTime.setText(timeText);
    }

    private void showCountSetDialog(CountSetInfo countSetInfo) {
        RemaxCountSetDialog.Builder builder = new RemaxCountSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The wheel value is read only when confirm is pressed, then saved and shown;
                // cancel saves nothing.
                CountSetInfo info = builder.getCurrentInfo();
                mSPDao.setCallDelayRemindTime(info.getCount());
                String timeText = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.call_delayed_remind_comment), info.getCount());
                binding.callDelayedRemindTime.setText(timeText);
                dialog.dismiss();
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is shown first, then initWheelWiew fills the wheel with its title and range.
        builder.create().show();
        builder.initWheelWiew(RemaxStringUtil.getInstance().getStringResources(R.string.call_delayed_remind), countSetInfo);
    }

    private void showNormalDialogRemax(String message, int type) {
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (type == 67) {
                    String permissions[];
                    // SDK 28 and above adds ANSWER_PHONE_CALLS; the other four permissions are
                    // requested on every version.
                    if (Build.VERSION.SDK_INT >= 28) {
                        permissions = new String[]{
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ANSWER_PHONE_CALLS,
                                Manifest.permission.READ_CALL_LOG,
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.SEND_SMS};
                    } else {
                        permissions = new String[]{
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_CALL_LOG,
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.SEND_SMS};
                    }


                    // The "3,4,5,6" string is passed unchanged to requestPermission together with
                    // the permission list.
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("3,4,5,6", RemaxCallRemindActivity.this, permissions, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean allPermission) {

                            if (allPermission) {
                                // On SDK 31 and above, a broadcast with this action string is sent
                                // before the toggle request.
                                if (Build.VERSION.SDK_INT >= 31) {
                                    sendBroadcast(new Intent("register_phone_state_listener_action_gloryfitpro"));
                                }
                                // Repeats the toggle after the grant. The earlier tap already
                                // stored false, so this normally asks to enable.
                                mPresenter.setCallRemindEnable(!mSPDao.getCallRemindSwitch());
                            } else {
                                // A denial stores and shows the switch as off again.
                                callRemindStatus(false);
                            }
                        }
                    });
                }
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For type 67 the negative button opens RemaxPermissionSettingsActivity instead of
                // only closing the dialog.
                if (type == 67) {
                    startActivity(new Intent(RemaxCallRemindActivity.this, RemaxPermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.setComment1(message);
        // Only type 67 replaces the button labels and message through updateMessage.
        if (type == 67) {
            dialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm)
                    , RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel)
                    , message);
        }
    }

    @Override
    public void dismissLoadingRemax() {
        if (mGetAccountBalanceDialog != null) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void showLoadingRemax() {
        // The loading dialog is shown only while isActivityResume is true, so requests made while
        // paused are dropped; dismissing still works at any time.
        if (isActivityResume) {
            if (mGetAccountBalanceDialog == null) {
                mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
            }
            mGetAccountBalanceDialog.create().show();
            // The message is set to empty after showing, leaving only the progress indicator.
            mGetAccountBalanceDialog.setMessage("");
        }
    }

    @Override
    public void showError(String msg) {
        // Null or empty messages are skipped. This method also serves the success and failure
        // toasts below.
        if (!TextUtils.isEmpty(msg))
            RemaxToastUtils.showShort(this, msg);
    }

    @Override
    public void setCallRemindEnableResult(boolean success, boolean status) {
        // On success the state is drawn through callRemindStatus, which also saves it; on failure
        // the stored and shown state are left as they were.
        if (success) {
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
            callRemindStatus(status);
        } else {
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
        }
    }

    @Override
    public void setEndCallEnableResult(boolean success, boolean status) {
        // The end-call switch is saved and redrawn only on success.
        if (success) {
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
            mSPDao.setEndCallSwitch(status);
            binding.endCallSwitch.setBackgroundResource(status ? R.drawable.switch_on : R.drawable.switch_off);
        } else {
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
        }
    }
}
