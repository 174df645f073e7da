/*
 * Lets the user turn on data syncing to Health Connect. Confirming checks whether all write
 * permissions are held; if they are not, it launches the permission request registered in init.
 * Both the already-granted path and the permission callback end the same way: they enable the
 * stored switch when appropriate, upload all records and finish the activity. Back and cancel just
 * finish it.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityHealthConnectSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxHealthConnectUtils;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

import java.util.Set;

/**
 * 使用 RemaxHealthConnect ,保持数据同步
 */
public class RemaxHealthConnectSettingActivity extends RemaxBaseBindingActivity<ActivityHealthConnectSettingBinding> {

    /**
     * Set in init through registerForActivityResult and null until then, so
     * requestPermissionListRemax must only be reached after init has run.
     */
    private ActivityResultLauncher<Set<String>> requestPermission = null;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back || v.getId() == R.id.bt_cancel) {
            finish();
        } else if (v.getId() == R.id.bt_confirm) {
            requestPermissionListRemax();
        }
    }


    @Override
    public void init() {
        mContext = getApplicationContext();

        addClickListener(R.id.back, R.id.bt_cancel, R.id.bt_confirm);
        // AndroidX requires result launchers to be registered before the activity is started, so
        // this registration belongs in init rather than in the confirm click handler.
        requestPermission = registerForActivityResult(RemaxHealthConnectUtils.getInstance().requestPermissionsActivityContract(), new ActivityResultCallback<Set<String>>() {
            @Override
            public void onActivityResult(final Set<String> grantedPermissions) {
                UteLog.i("申请权限回调 grantedPermissions = " + new Gson().toJson(grantedPermissions));
                // An empty granted set leaves the stored switch as it was rather than turning it
                // off.
                if (!grantedPermissions.isEmpty()) {
                    SPDao.getInstance().setHealthConnectSwitch(true);
                }

                // This reads the stored value, so a switch that was already on still triggers a
                // full upload even when nothing new was granted. The activity finishes either way.
                if (SPDao.getInstance().getHealthConnectSwitch()) {
                    RemaxHealthConnectUtils.getInstance().uploadAllRecordToHealthConnect();
                }
                finish();
            }
        });

    }

    private void requestPermissionListRemax() {
        final boolean hasAllWritePermissions = RemaxHealthConnectUtils.getInstance().hasAllWritePermissions();
        UteLog.i("开始申请权限 hasAllWritePermissions = " + hasAllWritePermissions);
        if (!hasAllWritePermissions) {
            final Set<String> writePermissions = RemaxHealthConnectUtils.getInstance().getWritePermissions();
            requestPermission.launch(writePermissions);
            UteLog.i("开始申请权限 writePermissions = " + new Gson().toJson(writePermissions));
            return;
        }
        // When all write permissions are already held, the switch is set, records are uploaded and
        // the activity finishes, as in the permission-result path.
        SPDao.getInstance().setHealthConnectSwitch(true);
        RemaxHealthConnectUtils.getInstance().uploadAllRecordToHealthConnect();
        finish();
    }

}
