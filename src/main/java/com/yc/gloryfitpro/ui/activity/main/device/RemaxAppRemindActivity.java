/*
 * Shows per-app notification reminder switches, gated by notification-listener access. init
 * registers clicks and prompts for access if it is off. Each onResume rewrites the title with the
 * access state, asks the presenter to reset all switches when access is off, and rebuilds the list
 * from appRemindDisplay. Tapping a row flips its open flag, sends it to the presenter and redraws
 * only that row. The other-app entry opens RemaxSelectedAppActivity, and both the settings entry
 * and the dialog's confirm button lead to gotoNotificationAccessSetting.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.AppRemindInfo;
import com.yc.gloryfitpro.databinding.ActivityAppRemindBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AppRemindModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAppRemindPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAppRemindRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAppRemindView;
import com.yc.gloryfitpro.utils.RemaxNotificationEnabledUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.remind.RemaxSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RemaxAppRemindActivity extends RemaxBaseActivity<ActivityAppRemindBinding, RemaxAppRemindPresenter> implements RemaxAppRemindView {

    /**
     * Replaced on every initRecyclerView call, and the click listener reads this field, so it
     * always indexes the list the current adapter was built from.
     */
    private List<AppRemindInfo> mAppRemindInfoList = new ArrayList<>();
    private Context mContext;
    private RemaxAppRemindRecyclerAdapter mAdapter;

    @Override
    public void init() {
        mContext = getApplicationContext();
        addClickListener(R.id.back,R.id.other_app_push_message, R.id.manually_open_notification_permissions);
        // The decoration is added once here rather than in initRecyclerView, which runs on every
        // resume and would otherwise stack another spacing decoration each time.
        binding.mRecyclerView.addItemDecoration(new RemaxSpaceItemDecoration(1, 2, true, 5));

        // 先判断是否打开通知权限
        if (!RemaxNotificationEnabledUtils.getInstance().isEnabled(mContext)) {
            showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.permission_notification_des));
        }
    }

    @Override
    public RemaxAppRemindPresenter getPresenter() {
        return new RemaxAppRemindPresenter(new AppRemindModelImpl(), this);
    }

    private void initRecyclerView() {
        // Loaded fresh on every call, so rows reflect any reset done just before in onResume.
        mAppRemindInfoList = mPresenter.appRemindDisplay();

        mAdapter = new RemaxAppRemindRecyclerAdapter(mContext, mAppRemindInfoList);
        // Span count 1 with vertical orientation lays the items out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(mAdapter);

        //适配器的点击监听
        mAdapter.setOnItemClickListener(new RemaxAppRemindRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 再判断是否打开通知权限
                if (!RemaxNotificationEnabledUtils.getInstance().isEnabled(mContext)) {
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.permission_notification_des));
                } else {
                    AppRemindInfo bean = mAppRemindInfoList.get(position);
                    // 点击开启/关闭该app消息推送功能
                    bean.setOpen(!bean.isOpen());
                    // 设置app消息提醒开关状态
                    mPresenter.setAllAppRemindSwitch(bean);
                    mAdapter.notifyItemChanged(position, "UTE");
                    UteLog.i("position =" + position + ",name =" + bean.getAppName() + "," + bean.isOpen());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.other_app_push_message) {
            // 先判断是否打开通知权限
            if (!RemaxNotificationEnabledUtils.getInstance().isEnabled(mContext)) {
                showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.permission_notification_des));
            } else {
                startActivity(new Intent(RemaxAppRemindActivity.this, RemaxSelectedAppActivity.class));
            }
        } else if (id == R.id.manually_open_notification_permissions) {
            gotoNotificationAccessSetting();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Builds the title as the label followed by the open or not-open state in brackets.
        String stringResources = RemaxStringUtil.getInstance().getStringResources(R.string.manually_open_notification_permissions);
        String temp;
        if (RemaxNotificationEnabledUtils.getInstance().isEnabled(mContext)) {
            temp = stringResources + "(" + RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) + ")";
        } else {
            temp = stringResources + "(" + RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open) + ")";
        }

        binding.title.setText(temp);

        // 接口 resetAllAppRemindSwitch
        if (!RemaxNotificationEnabledUtils.getInstance().isEnabled(mContext)) {
            mPresenter.resetAllAppRemindSwitch();
        }

        // 初始化列表
        initRecyclerView();
    }

    //打开通知权限
    private boolean gotoNotificationAccessSetting() {
        // Tries the standard notification-listener settings action first. If no activity handles
        // it, it falls back to the Settings component with a show_fragment extra. It returns true
        // once a start succeeds and false if the fallback also throws. Only
        // ActivityNotFoundException triggers the fallback, and the callers ignore the result.
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // 找不到时改用设置组件打开
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivity(intent);
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return false;
        }
    }

    private void showNormalDialogRemax(String comment) {
        // The dialog is shown before its buttons and text are set. Confirm dismisses it and opens
        // the access settings, while cancel only dismisses it.
        final RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                gotoNotificationAccessSetting();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setComment1(comment);
    }
}
