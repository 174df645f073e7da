/*
 * Shows the locally stored alarms in a swipe-to-delete list, keeps that list in step with the
 * connected device, and hands adding and editing to RemaxAlarmAddActivity. On start it reads the
 * stored alarms through the presenter. When connected, it also asks the device for its list, and
 * getAlarmListResult then replaces the stored rows with the device's rows and redraws. Every local
 * change (a toggle, a delete, or a 103 result from the editor) is saved to storage first.
 * setAlarmListToBle then re-reads the whole stored list and pushes it to the device. mAlarmList is
 * the shared snapshot that all listeners index into by position.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.databinding.ActivityAlarmBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AlarmModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAlarmPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAlarmRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAlarmView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.remind.RemaxSpaceItemDecoration;
import com.yc.utesdk.ble.open.DeviceMode;

import java.util.ArrayList;
import java.util.List;

public class RemaxAlarmActivity extends RemaxBaseActivity<ActivityAlarmBinding, RemaxAlarmPresenter> implements RemaxAlarmView {

    /**
     * Snapshot of stored alarms queried with argument 1. Adapter and swipe-menu positions index
     * straight into it, so it must be the same list last handed to the adapter.
     */
    private List<AlarmDao> mAlarmList;
    private RemaxAlarmRecyclerAdapter mAlarmRecyclerAdapter;

    public RemaxAlarmActivity() {
        // Non-null empty list until init replaces it with the stored rows.
        mAlarmList = new ArrayList<>();
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.iv_alarm_add, R.id.bt_alarm_add});

        // Stored rows are read first so the list shows at once, even offline; a device reply may
        // replace them later.
        mAlarmList = mPresenter.queryAlarmDao(1);

        // The device is asked for its list only when connected. On RK-platform devices the request
        // also needs isHasFunction_8(8192) to be true; otherwise the stored list stays as it is.
        // The reply arrives in getAlarmListResult.
        if (isConnected()) {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                if (DeviceMode.isHasFunction_8(8192)) {
                    mPresenter.getAlarmList();
                }
            } else {
                mPresenter.getAlarmList();
            }
        }

        // 15dp gaps on the left, right and bottom of each item; the top stays at zero.
        Rect rect = new Rect();
        rect.left = RemaxDensityUtil.dip2px(15.0F);
        rect.right = RemaxDensityUtil.dip2px(15.0F);
        rect.bottom = RemaxDensityUtil.dip2px(15.0F);
        binding.mRecyclerView.addItemDecoration(new RemaxSpaceItemDecoration(rect));

        mAlarmRecyclerAdapter = new RemaxAlarmRecyclerAdapter(mAlarmList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Drag reordering is off, so rows respond only to taps and the swipe menu.
        binding.mRecyclerView.setLongPressDragEnabled(false);

        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);

        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);

        binding.mRecyclerView.setAdapter(mAlarmRecyclerAdapter);

        // The same two visibility rules are repeated in updateUIRemax, so a change here must be
        // made there too.
        if (mAlarmList.size() == 0) {
            binding.rlNoAlarm.setVisibility(View.VISIBLE);
        } else {
            binding.rlNoAlarm.setVisibility(View.GONE);
        }

        // Only the iv_alarm_add icon is hidden at the limit: 4 alarms keep it visible, 5 or more
        // hide it.
        if (mAlarmList.size() >= 5) {
            binding.ivAlarmAdd.setVisibility(View.GONE);
        } else {
            binding.ivAlarmAdd.setVisibility(View.VISIBLE);
        }

        // A tapped row opens the editor in edit mode (key 1) with the alarm serialized to JSON by
        // Gson. Request code 101 routes the answer to onActivityResult. When offline, the
        // connection dialog is shown instead.
        mAlarmRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (isConnected()) {
                Intent intent = new Intent(this, RemaxAlarmAddActivity.class);
                intent.putExtra("alarm_add_change_key", 1);
                AlarmDao alarmDao = mAlarmList.get(position);
                Gson gson = new Gson();
                String jsonData = gson.toJson(alarmDao);
                intent.putExtra("alarm_change_data_key", jsonData);
                startActivityForResult(intent, 101);
            } else {
                showAlphaDismissDialogRemax(1);
            }
        });

        // When connected, the switch drawable is set by hand, the enable flag is saved, and then
        // the whole list is re-sent. When offline, nothing is saved and the drawable is left as it
        // was.
        mAlarmRecyclerAdapter.setOnCheckBoxClickLister(new RemaxAlarmRecyclerAdapter.OnCheckBoxClickLister() {
            @Override
            public void onCheckBoxClick(CheckBox mCheckBox, int position, boolean isChecked) {
                if (isConnected()) {
                    if (isChecked) {
                        mCheckBox.setButtonDrawable(R.drawable.switch_on);
                    } else {
                        mCheckBox.setButtonDrawable(R.drawable.switch_off);
                    }

                    AlarmDao alarmDao = mAlarmList.get(position);
                    alarmDao.setEnable(isChecked);
                    mPresenter.saveAlarmDao(alarmDao);

                    setAlarmListToBle();
                } else {
                    showAlphaDismissDialogRemax(1);
                }
            }
        });
    }

    @Override
    public RemaxAlarmPresenter getPresenter() {
        // Builds the presenter with an AlarmModelImpl model and this activity as its view
        // callback.
        return new RemaxAlarmPresenter(new AlarmModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_alarm_add:
            case R.id.iv_alarm_add:
                if (isConnected()) {
                    Intent intent = new Intent(this, RemaxAlarmAddActivity.class);
                    // Key 0 tells the editor to create a new alarm; both add controls share this
                    // path.
                    intent.putExtra("alarm_add_change_key", 0);
                    startActivityForResult(intent, 101);
                } else {
                    showAlphaDismissDialogRemax(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with result 103, which the editor sets after saving, reloads the list
        // and syncs the device; a 102 (cancel) changes nothing.
        if (requestCode == 101) {
            if (resultCode == 103) {
                updateUIRemax();
                setAlarmListToBle();
            }
        }
    }

    /**
     * Re-reads storage instead of editing mAlarmList in place, so callers must save or delete
     * through the presenter first. Passing the new list to the adapter keeps its positions aligned
     * with mAlarmList.
     */
    private void updateUIRemax() {
        mAlarmList = mPresenter.queryAlarmDao(1);
        mAlarmRecyclerAdapter.notifyData(mAlarmList);
        if (mAlarmList.size() == 0) {
            binding.rlNoAlarm.setVisibility(View.VISIBLE);
        } else {
            binding.rlNoAlarm.setVisibility(View.GONE);
        }

        if (mAlarmList.size() >= 5) {
            binding.ivAlarmAdd.setVisibility(View.GONE);
        } else {
            binding.ivAlarmAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds an auto-dismissing dialog chosen by index. For index 1 the text depends on
     * GlobalVariable.CONNECTION_STATUS: 1 gives the connecting text, anything else the
     * not-connected text. Index 28 shortens the animation to 500 and hides the message. Every call
     * in this class passes 1.
     */
    private void showAlphaDismissDialogRemax(int index) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        if (index == 28) {
            builder.setAnimDuration(500);
        }

        RemaxCustomAutoQuitDialog remaxCustomAutoQuitDialog = builder.create();
        remaxCustomAutoQuitDialog.show();

        switch (index) {
            case 1:
                builder.setMessage(GlobalVariable.CONNECTION_STATUS == 1
                    ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting)
                    : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);

                break;
            default:
                break;
        }
    }

    /*左滑删除*/
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // The delete item's width is the titleHeight dimension in pixels.
        int height = getResources().getDimensionPixelSize(R.dimen.titleHeight);
        SwipeMenuItem deleteThisItem = new SwipeMenuItem(this)
            .setBackgroundColorResource(R.color.transparent)
            .setImage(R.drawable.icon_sos_call_delete).setWidth(height).setHeight(-1);
        // In right-to-left layouts the delete item goes into the left menu, so the mirrored swipe
        // reveals it.
        if (RemaxLanguageUtils.getInstance().isRtl(getApplicationContext())) {
            leftMenu.addMenuItem(deleteThisItem);
        } else {
            rightMenu.addMenuItem(deleteThisItem);
        }
    };

    /**
     * 左滑删除
     */
    private final OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        // The menu is closed before the list changes so the swiped row does not stay open after
        // the refresh.
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        // Direction -1 and direction 1 are both treated as delete, because the creator puts the
        // single delete item on one side or the other depending on RTL.
        if (direction == -1 || direction == 1) {
            if (isConnected()) {
                // Order matters: remove from storage, reload the snapshot and adapter, then push
                // the reloaded list to the device.
                AlarmDao alarmDao = mAlarmList.get(adapterPosition);
                mPresenter.deleteAlarmDao(alarmDao);
                updateUIRemax();

                setAlarmListToBle();
            } else {
                showAlphaDismissDialogRemax(1);
            }
        }
    };

    /**
     * Same edit-mode launch as the adapter's item listener, but registered on the RecyclerView
     * itself.
     */
    private OnItemClickListener mOnItemClickListener = (itemView, position) -> {
        if (isConnected()) {
            Intent intent = new Intent(this, RemaxAlarmAddActivity.class);
            intent.putExtra("alarm_add_change_key", 1);
            AlarmDao alarmDao = mAlarmList.get(position);
            Gson gson = new Gson();
            String jsonData = gson.toJson(alarmDao);
            intent.putExtra("alarm_change_data_key", jsonData);
            startActivityForResult(intent, 101);
        } else {
            showAlphaDismissDialogRemax(1);
        }
    };

    /**
     * Sends the full stored list rather than a change, so the device ends up holding exactly what
     * storage holds. Does nothing when disconnected.
     */
    private void setAlarmListToBle() {
        if (isConnected()) {
            List<AlarmDao> alarmDaoList = mPresenter.queryAlarmDao(1);
            mPresenter.setAlarmList(alarmDaoList);
        }
    }

    @Override
    public void setAlarmListResult(boolean response, List<AlarmDao> list) {
        UteLog.i("setAlarmListResult response=" + response + ",list =" + new Gson().toJson(list));
    }

    @Override
    public void getAlarmListResult(boolean response, List<AlarmDao> list) {
        // The device list is treated as the source of truth: all stored alarms are deleted, the
        // returned ones saved, and the screen reloaded from storage.
        UteLog.i("getAlarmListResult response=" + response + ",list =" + new Gson().toJson(list));
        mPresenter.deleteAllAlarmDao();
        mPresenter.saveAlarmDao(list);
        updateUIRemax();
    }
}
