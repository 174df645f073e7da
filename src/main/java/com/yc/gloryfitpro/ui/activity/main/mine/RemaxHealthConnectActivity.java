/*
 * Screen for turning Health Connect syncing on and off and for opening its permission settings.
 * `init` registers a permission listener on the `RemaxHealthConnectUtils` singleton, which is
 * cleared again in `onDestroy`. If the SDK status allows it, `init` then requests the granted
 * permissions with request code 1; returning from any screen opened through `resultLauncher`
 * requests them again with code 2. The listener stores the returned set and refreshes the switch.
 * The switch is drawn as on only when the stored switch flag is true and the stored permission set
 * is non-empty. SDK statuses 1, 2 and 4 block both rows with an explanatory dialog.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityHealthConnectBinding;
import com.yc.gloryfitpro.listener.HealthPermissionsListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxHealthConnectUtils;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxHealthConnectCloseDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxHealthConnectNoTitleDialog;
import com.yc.gloryfitpro.ui.view.main.mime.HealthConnectView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.Set;

public class RemaxHealthConnectActivity extends RemaxBaseBindingActivity<ActivityHealthConnectBinding> implements HealthConnectView {

    @Override
    public void init() {
        mContext = getApplicationContext();

        addClickListener(R.id.back,R.id.rl_health_connect_switch,R.id.rl_health_connect_permission);

        // The listener is registered before the permission query below, so the callback for
        // request code 1 finds this screen's listener.
        RemaxHealthConnectUtils.getInstance().setHealthPermissionsListener(mHealthPermissionsListener);

        int sdkStatus = RemaxHealthConnectUtils.getInstance().getSdkStatus();
        // Statuses 1, 2 and 4 are only logged here; any other value is treated as usable and
        // triggers the query.
        if (sdkStatus == 1) {
            UteLog.e("目前此设备上无法使用 Health Connect SDK。这可能是由于设备运行的 Android 版本低于要求。");
        } else if (sdkStatus == 2) {
            UteLog.e("Health Connect SDK API 当前不可用，Health Connect未安装或需要更新。");
        } else if (sdkStatus == 4) {
            UteLog.e("未安装 GooglePlayServices");
        } else {
            //查询已授予的权限
            RemaxHealthConnectUtils.getInstance().getGrantedPermissions(1);
        }


        // AndroidX requires result launchers to be registered before the activity is started, so
        // this is done in `init` rather than in the click handlers.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Any result code, including a cancel, triggers a fresh query, because the
                    // user may have changed permissions on the other screen.
                    if (result != null) {
                        UteLog.e("registerForActivityResult resultCode = " + result.getResultCode());
                        RemaxHealthConnectUtils.getInstance().getGrantedPermissions(2);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton's listener, so it no longer points at this destroyed activity's
        // callback.
        RemaxHealthConnectUtils.getInstance().setHealthPermissionsListener(null);
    }

    /**
     * Stays null until `init` registers it; both launch calls in `onClick` depend on `init` having
     * run first.
     */
    private ActivityResultLauncher<Intent> resultLauncher = null;

    private final HealthPermissionsListener mHealthPermissionsListener = new HealthPermissionsListener() {
        @Override
        public void getPermissionsCallback(int requestCode, Set<String> permissions) {
            UteLog.i("activity code = " + requestCode + ",permissions =" + new Gson().toJson(permissions));
            // The returned set is stored whatever the request code, but only codes 1 and 2 refresh
            // the switch drawing.
            RemaxHealthConnectUtils.getInstance().setSPGrantedPermissions(permissions);

            if (requestCode == 1 || requestCode == 2) {
                UteLog.i("activity 查询到权限后要更新UI");
                setHealthConnectSwitchUi();
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.rl_health_connect_switch: //健康连接开关
                // The SDK status is read again on each tap, because it may have changed since
                // `init`, for example after installing from the store.
                int sdkStatus = RemaxHealthConnectUtils.getInstance().getSdkStatus();
                if (sdkStatus == 1) {
                    UteLog.e("目前此设备上无法使用 Health Connect SDK。这可能是由于设备运行的 Android 版本低于要求。");
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.health_connect_device_sdk_unavailable), sdkStatus);
                } else if (sdkStatus == 2) {
                    UteLog.e("Health Connect SDK API 当前不可用，Health Connect未安装或需要更新。");
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.health_connect_install_dialog), sdkStatus);
                } else if (sdkStatus == 4) {
                    UteLog.e("未安装 GooglePlayServices");
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.google_play_services_install_dialog), sdkStatus);
                } else {
                    // If the switch is on, the user is asked to confirm turning it off. If it is
                    // off and permissions are stored, it is turned on and all records are
                    // uploaded. If it is off with no permissions, the settings screen is opened,
                    // and its result re-queries the permissions.
                    boolean healthConnectSwitch = SPDao.getInstance().getHealthConnectSwitch();
                    if (healthConnectSwitch) {
                        UteLog.i("开关已开启，则弹窗提示是否要关闭");

                        showHealthConnectCloseDialog(
                                RemaxStringUtil.getInstance().getStringResources(R.string.health_connect_des_4_1),
                                RemaxStringUtil.getInstance().getStringResources(R.string.health_connect_des_4_2));

                    } else {
                        // This call can also write the switch flag to false when the stored
                        // permission set is empty.
                        boolean isHasPermissions = isHasPermissions();
                        if (isHasPermissions) {
                            UteLog.i("开关已关闭，但有权限，则直接打开");
                            SPDao.getInstance().setHealthConnectSwitch(true);
                            setHealthConnectSwitchUi();

                            RemaxHealthConnectUtils.getInstance().uploadAllRecordToHealthConnect();
                        } else {
                            UteLog.i("开关已关闭，且没有权限，则跳转到权限设置界面");
                            Intent intent = new Intent(this, RemaxHealthConnectSettingActivity.class);
                            resultLauncher.launch(intent);
                        }
                    }
                }
                break;

            case R.id.rl_health_connect_permission: //权限设置
                int sdkStatus_1 = RemaxHealthConnectUtils.getInstance().getSdkStatus();
                if (sdkStatus_1 == 1) {
                    UteLog.e("目前此设备上无法使用 Health Connect SDK。这可能是由于设备运行的 Android 版本低于要求。");
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.health_connect_device_sdk_unavailable), sdkStatus_1);
                } else if (sdkStatus_1 == 2) {
                    UteLog.e("Health Connect SDK API 当前不可用，提供程序未安装或需要更新。");
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.health_connect_install_dialog), sdkStatus_1);
                } else if (sdkStatus_1 == 4) {
                    UteLog.e("未安装 GooglePlayServices");
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.google_play_services_install_dialog), sdkStatus_1);
                } else {
                    // Skips the in-app settings screen and opens the Health Connect settings
                    // intent directly; the result callback then re-queries the permissions.
                    Intent intent = RemaxHealthConnectUtils.getInstance().getHealthConnectSettingsIntent();
                    resultLauncher.launch(intent);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The dialog is shown before its buttons and texts are set. Confirming revokes all
     * permissions, stores the switch as off and redraws it.
     */
    private void showHealthConnectCloseDialog(String des1, String des2) {
        RemaxHealthConnectCloseDialog dialog = new RemaxHealthConnectCloseDialog(this);
        dialog.show();

        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), (dialog1, which) -> {

            //关闭健康连接

            RemaxHealthConnectUtils.getInstance().revokeAllPermissions();

            SPDao.getInstance().setHealthConnectSwitch(false);
            setHealthConnectSwitchUi();

            dialog1.dismiss();
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.setComment1(des1);
        dialog.setComment2(des2);
    }

    /**
     * 是否有权限
     */
    private boolean isHasPermissions() {
        // Decides from the stored permission set, not a live query; an unsupported phone returns
        // false without touching the switch flag.
        boolean phoneSupport = RemaxHealthConnectUtils.getInstance().isPhoneSupport();
        if (phoneSupport) {
            Set<String> grantedSet = RemaxHealthConnectUtils.getInstance().getSPGrantedPermissions();
            boolean isGranted = !grantedSet.isEmpty();
            UteLog.i("isGranted = " + isGranted + ",set = " + new Gson().toJson(grantedSet));

            // Side effect: an empty stored set also forces the switch flag off, so later reads of
            // the flag see false.
            if (!isGranted) {
                //如果无权限，则把开关也需要关闭
                SPDao.getInstance().setHealthConnectSwitch(false);
            }
            return isGranted;
        }
        return false;
    }


    /**
     * 设置健康连接开关
     */
    private void setHealthConnectSwitchUi() {
        boolean phoneSupport = RemaxHealthConnectUtils.getInstance().isPhoneSupport();
        if (phoneSupport) {
            // `isHasPermissions` runs before the flag is read, so its reset is seen. For example,
            // with the flag true and an empty set, the flag becomes false and the switch is drawn
            // off.
            boolean isHasPermissions = isHasPermissions();

            boolean isOpen = SPDao.getInstance().getHealthConnectSwitch();
            UteLog.i("isOpen = " + isOpen + ",isHasPermissions = " + isHasPermissions);

            binding.cbHealthConnectSwitch.setBackgroundResource(isOpen && isHasPermissions ? R.drawable.switch_on : R.drawable.switch_off);

        } else {
            // On an unsupported phone the flag is forced off, so the switch cannot appear on.
            SPDao.getInstance().setHealthConnectSwitch(false);
            binding.cbHealthConnectSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }

    /**
     * @param type 1 无需安装，隐藏取消按钮；2、4 需要去应用商店安装
     */
    private void showNormalDialogRemax(String des1, int type) {
        // Type is the SDK status: 2 and 4 make confirm open the app store for that status, and 1
        // only dismisses and hides the cancel button, since there is nothing to install.
        RemaxHealthConnectNoTitleDialog dialog = new RemaxHealthConnectNoTitleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 2 || type == 4) {
                    RemaxHealthConnectUtils.getInstance().goToAppStore(type);
                }
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setComment1(des1);
        if (type == 1) {
            dialog.setCancelButton(View.GONE, "");
        }

    }


}
