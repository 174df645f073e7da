/*
 * Screen listing the world clocks kept on the watch. init asks the presenter for the supported
 * clock count, and its result triggers the clock-list query. That query replaces mAlarmList, the
 * list shown by the adapter. Adding opens the region picker: the chosen region's GMT text becomes
 * a float offset, the clock is inserted first, and the whole list is sent to the device.
 * Swipe-delete removes an entry and resends the list. A main-looper handler redraws the list every
 * two seconds until onDestroy removes its message. initView keeps the empty placeholder and the
 * add icon in step with the list size and maxCount.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.databinding.ActivityWorldClockAlarmBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxWorldClockModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxWorldClockPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxWorldClockRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.device.WorldClockView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.gloryfitpro.utils.remind.RemaxSpaceItemDecoration;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxWorldClockActivity extends RemaxBaseActivity<ActivityWorldClockAlarmBinding, RemaxWorldClockPresenter> implements WorldClockView {

    private final String TAG = "WorldClockActivity";
    private RemaxWorldClockRecyclerAdapter mAlarmRecyclerAdapter;
    /**
     * This list is passed to the adapter and only changed in place (add, remove, clear, addAll),
     * followed by notifyDataSetChanged.
     */
    private List<WorldClockInfo> mAlarmList = new ArrayList<>();
    /**
     * Defaults to 3 until the device reports its supported count.
     */
    private int maxCount = 3;
    private ActivityResultLauncher<Intent> resultLauncher = null;
    private final int REFRESH_LIST = 1001;
    /**
     * Refresh period in milliseconds for the REFRESH_LIST message.
     */
    private final int REFRESH_LIST_TIME = 2000;

    //定时刷新列表时间
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // An empty list skips the redraw, but the next message is still queued, so the loop
            // keeps running.
            if (mAlarmList != null && mAlarmList.size() > 0) {
                mAlarmRecyclerAdapter.notifyDataSetChanged();
            }
            // Each run queues the next one, so the loop lasts until onDestroy removes
            // REFRESH_LIST.
            handler.sendEmptyMessageDelayed(REFRESH_LIST, REFRESH_LIST_TIME);
        }
    };

    private float currentTimeZone;


    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.iv_clock_add, R.id.bt_clock_add});

        // The current time zone is read once at start and only logged here.
        currentTimeZone = RemaxTimeFormatUtils.getTimeZone();
        UteLog.i(TAG, "当前时区 = response.isSuccess() getTimeZone = " + currentTimeZone);
        initView();
        initRecycleViewRemax();
        initActivityResult();
        // When disconnected, nothing is queried. The list stays empty and the loading overlay is
        // never shown.
        if (isConnected()) {
            showLoadingRemax();
            mPresenter.querySupportWorldClockCount();
        }
        // Starts the two-second redraw loop.
        handler.sendEmptyMessageDelayed(REFRESH_LIST, REFRESH_LIST_TIME);
    }

    private void initView() {
        if (mAlarmList.size() == 0) {
            binding.rlNoClock.setVisibility(View.VISIBLE);
        } else {
            binding.rlNoClock.setVisibility(View.GONE);
        }
        // The add icon is hidden once the list reaches maxCount, so the limit is enforced in the
        // UI.
        if (mAlarmList.size() >= maxCount) {
            binding.ivClockAdd.setVisibility(View.GONE);
        } else {
            binding.ivClockAdd.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycleViewRemax() {
        // Items get 15 dp padding on the left, right and bottom, and none on top.
        Rect padding = new Rect();
        padding.left = RemaxDensityUtil.dip2px(15);
        padding.right = RemaxDensityUtil.dip2px(15);
        padding.bottom = RemaxDensityUtil.dip2px(15);

        mAlarmRecyclerAdapter = new RemaxWorldClockRecyclerAdapter(this, mAlarmList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.addItemDecoration(new RemaxSpaceItemDecoration(padding));
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setLongPressDragEnabled(false); // 长按拖拽，关闭。
        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);
        binding.mRecyclerView.setAdapter(mAlarmRecyclerAdapter);
    }

    private void initActivityResult() {
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why init calls this during setup.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // If the list is already full when the picker returns, the selection is
                    // discarded and only the placeholder and add icon are refreshed.
                    if (mAlarmList.size() >= maxCount) {
                        initView();
                        return;
                    }
                    if (result != null && result.getData() != null) {
                        WorldClockInfoBean clockInfo = (WorldClockInfoBean) result.getData().getSerializableExtra("select_result_region");
                        if (clockInfo != null) {
                            WorldClockInfo worldClockInfo = new WorldClockInfo();
                            worldClockInfo.setCityName(clockInfo.getRegionName());
                            // The region's GMT text is turned into hours, for example "GMT +5:30"
                            // becomes 5.5.
                            worldClockInfo.setTimeZone(transformToTimeFloat(clockInfo.getRegionTime()));
                            UteLog.e(TAG, "选择的时区 = " + new Gson().toJson(worldClockInfo));

                            // New clocks go to index 0, so the latest pick appears first.
                            mAlarmList.add(0, worldClockInfo);
                            mAlarmRecyclerAdapter.notifyDataSetChanged();
                            initView();
                            // When disconnected, the new clock stays only in the local list and is
                            // not sent to the device.
                            if (isConnected()) {
                                setAlarmListToBle();
                            } else {
                                showAlphaDismissDialogRemax(1);
                            }

                        }

                    }
                });
    }

    @Override
    public void showLoadingRemax() {
        binding.flLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoadingRemax() {
        binding.flLoading.setVisibility(View.GONE);
    }

    @Override
    public RemaxWorldClockPresenter getPresenter() {
        return new RemaxWorldClockPresenter(new RemaxWorldClockModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_clock_add:
            case R.id.iv_clock_add:
                if (isConnected()) {
                    // The picker opens only while connected.
                    resultLauncher.launch(new Intent(mContext, RemaxWorldClockSelectActivity.class));
                } else {
                    showAlphaDismissDialogRemax(1);
                }
                break;
        }
    }

    /**
     * Only flag 1 is passed in this class. It shows either the connecting or the not-connected
     * text, chosen by CONNECTION_STATUS.
     */
    private void showAlphaDismissDialogRemax(int onclickFlag) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        if (onclickFlag == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (onclickFlag) {
            case 1:
                builder.setMessage(
                        GlobalVariable.CONNECTION_STATUS == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting)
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
        }
    }


    /**
     * The full current list is sent each time, not just the added or removed entry.
     */
    private void setAlarmListToBle() {
        if (isConnected()) {
            mPresenter.setWorldClock(mAlarmList);
        }
    }

    @Override
    public void setWorldClockResult(boolean success, List<WorldClockInfo> worldClockList) {
        // Success is not checked. The locally edited list is kept either way, and only the
        // overlay, placeholder and add icon are refreshed.
        dismissLoadingRemax();
        initView();
    }

    @Override
    public void queryWorldClockResult(List<WorldClockInfo> worldClockList) {
        UteLog.e(TAG, "queryWorldClockResult = " + new Gson().toJson(worldClockList));
        dismissLoadingRemax();
        // The device's list fully replaces the local one. A null result leaves it empty.
        mAlarmList.clear();
        if (worldClockList != null) {
            mAlarmList.addAll(worldClockList);
        }
        initView();
        mAlarmRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void querySupportWorldClockCountResult(Response<Integer> response) {
        // On failure maxCount keeps its previous value, 3 at first.
        if (response.isSuccess()) {
            maxCount = response.getData();
        }
        // The clock query runs whether or not the count query succeeded. Its result hides the
        // loading overlay shown in init.
        mPresenter.queryWorldClock();
    }

    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // The delete button is as wide as the titleHeight dimension. A height of -1 is the value
        // of ViewGroup.LayoutParams.MATCH_PARENT.
        int height = getResources().getDimensionPixelSize(R.dimen.titleHeight);

        SwipeMenuItem closeItem = new SwipeMenuItem(this).setBackgroundColorResource(R.color.transparent)
                .setImage(R.drawable.icon_sos_call_delete)
                .setWidth(height).setHeight(-1);
        // In right-to-left layouts the delete item goes in the left menu.
        if (RemaxLanguageUtils.getInstance().isRtl(getApplicationContext())) {
            leftMenu.addMenuItem(closeItem); // 在Left侧添加一个Menu。
        } else {
            rightMenu.addMenuItem(closeItem); // 在Right侧添加一个Menu。
        }
    };


    private final OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        // Both -1 and 1 are accepted, so a delete works from either side's menu, which matters
        // because the menu side depends on RTL.
        if (direction == -1 || direction == 1) {
            if (isConnected()) {
                // An item is removed only while connected, so the local list and the device's list
                // change together.
                mAlarmList.remove(position);
                mAlarmRecyclerAdapter.notifyDataSetChanged();
                setAlarmListToBle();
            } else {
                showAlphaDismissDialogRemax(1);
            }
        }
    };

    //recyclerview item点击事件：
    private OnItemClickListener mOnItemClickListener = (view, position) -> {
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the message stops the self-queuing loop, which would otherwise keep calling
        // notifyDataSetChanged after destroy.
        handler.removeMessages(REFRESH_LIST);
    }

    /**
     * Turns a "GMT +h:mm" or "GMT -h:mm" string into signed hours. For example "GMT -3:30" becomes
     * "3:30", which is 3 + 30/60 = 3.5, and then -3.5. Text without exactly one colon, or with
     * parts that fail to parse, returns 0.0.
     */
    private float transformToTimeFloat(String time) {
        float timeFloat = 0.0F;
        String secondTime = time.replace("GMT +", "").replace("GMT -", "");
        if (!TextUtils.isEmpty(secondTime)) {
            String[] timeArr = secondTime.split(":");
            if (timeArr.length == 2) {
                try {
                    timeFloat = Float.parseFloat(timeArr[0]) + (Float.parseFloat(timeArr[1]) / 60);
                    // The sign comes from a '-' anywhere in the original string, because the
                    // prefix has already been stripped from secondTime.
                    if (time.contains("-")) {
                        timeFloat *= -1;
                    }
                } catch (Exception e) {
                    // 解析失败时返回0
                }
            }
        }
        return timeFloat;
    }
}
