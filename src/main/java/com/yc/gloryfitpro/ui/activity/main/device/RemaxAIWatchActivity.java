/*
 * Runs the AI watch-face screen, with two three-column grids: past generated faces and available
 * styles. When a device is connected, init asks the presenter for the device's image watch face
 * and stores the reply in SPDao. History is read directly from the presenter. Styles come back
 * later through getAIWatchStyleOverseasResult. Choosing a style saves it as the current style. The
 * record button opens the smart-generation screen with the style list as JSON. An EventBus status
 * of type 1 reloads the history grid. Both adapters get the watch-face params read once in init.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusAIWatchStatus;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.databinding.ActivityAiWatchBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIWatchHistoryRecyclerAdapter;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIWatchStyleRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxAIWatchTipDialog;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;
import com.yc.gloryfitpro.watchface.model.RemaxAIWatchModelImpl;
import com.yc.gloryfitpro.watchface.presenter.RemaxAIWatchPresenter;
import com.yc.gloryfitpro.watchface.ui.RemaxImageWatchFaceActivity;
import com.yc.gloryfitpro.watchface.view.RemaxAIWatchView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxAIWatchActivity extends RemaxBaseActivity<ActivityAiWatchBinding, RemaxAIWatchPresenter> implements RemaxAIWatchView {
    public static final String TAG = "AIWatchActivity";
    private RemaxAIWatchHistoryRecyclerAdapter mAIWatchHistoryAdapter;
    private RemaxAIWatchStyleRecyclerAdapter mAIWatchStyleAdapter;
    private List<AIWatchStyleInfo> mAIWatchStyleInfoList = new ArrayList<>();

    private ActivityResultLauncher<Intent> resultLauncher = null;
    private Dialog mAIWatchTipDialog;

    @Override
    public void init() {
        // Replaces the base class's mContext with the application context.
        mContext = getApplicationContext();
        addClickListener(R.id.back, R.id.iv_ai_watch_alert, R.id.icon_ai_watch_record);

        // The watch-face query runs only while connected; its reply arrives in
        // getImageWatchFaceResult.
        if (isConnected()) {
            mPresenter.getImageWatchFace();
        }
        // Read once and passed to both adapters, so a later change is not picked up until the
        // screen is recreated.
        WatchFaceParamsDao watchFaceParamsDao = mPresenter.queryWatchFaceParamsDao();

        List<AIWatchHistoryInfo> aiWatchHistoryInfoList = mPresenter.getAIWatchHistoryInfoList();
        mAIWatchHistoryAdapter = new RemaxAIWatchHistoryRecyclerAdapter(aiWatchHistoryInfoList, watchFaceParamsDao);
        // Adds a 6dp margin around each grid cell, converted with this activity's density.
        binding.rvHistoryRecord.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(this, 6)));
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvHistoryRecord.setLayoutManager(layoutManager);
        binding.rvHistoryRecord.setAdapter(mAIWatchHistoryAdapter);
        // Opens the image watch-face screen with the tapped record as JSON under
        // "ai_watch_history_key". It is started without a result callback.
        mAIWatchHistoryAdapter.setOnItemClickListener((view, position, aiWatchHistoryInfo) -> {
            Intent intent = new Intent(this, RemaxImageWatchFaceActivity.class);
            intent.putExtra("ai_watch_history_key", new Gson().toJson(aiWatchHistoryInfo));
            startActivity(intent);
        });
        // An empty history hides the grid and shows the no-history placeholder.
        isHasHistoryRemax(!aiWatchHistoryInfoList.isEmpty());

        // Begins with the empty list; the real styles arrive asynchronously.
        mAIWatchStyleAdapter = new RemaxAIWatchStyleRecyclerAdapter(mAIWatchStyleInfoList, watchFaceParamsDao);
        binding.rvAiStyle.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(this, 6)));
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        binding.rvAiStyle.setLayoutManager(layoutManager1);
        binding.rvAiStyle.setAdapter(mAIWatchStyleAdapter);
        mAIWatchStyleAdapter.setOnItemClickListener((view, position, aiWatchStyleInfo) -> {
            // Only saves the choice in SPDao; it does not redraw the grid here.
            SPDao.getInstance().setCurrentAIWatchStyle(aiWatchStyleInfo);
        });

        getAIWatchStyle();

        // Only result code 1 redraws the style grid from mAIWatchStyleInfoList; RESULT_OK (-1),
        // RESULT_CANCELED (0) and any other code are ignored.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null) {
                        if(result.getResultCode() == 1){
                            mAIWatchStyleAdapter.notifyData(mAIWatchStyleInfoList);
                        }
                    }

                }
        );
    }

    @Override
    public RemaxAIWatchPresenter getPresenter() {
        return new RemaxAIWatchPresenter(new RemaxAIWatchModelImpl(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();

        } else if (id == R.id.icon_ai_watch_record) {
            Intent intent = new Intent(this, RemaxAIWatchSmartActivity.class);
            // Sends the current style list, which is still empty if the styles have not arrived
            // yet.
            intent.putExtra("ai_watch_style_data_key", new Gson().toJson(mAIWatchStyleInfoList));
            resultLauncher.launch(intent);

        } else if (id == R.id.iv_ai_watch_alert) {
            showAIWatchTipDialog();

        }
    }

    /**
     * Shows either the history grid or the placeholder, never both.
     */
    private void isHasHistoryRemax(boolean isHasHistory) {
        binding.rlNoHistory.setVisibility(isHasHistory ? View.GONE : View.VISIBLE);
        binding.rvHistoryRecord.setVisibility(isHasHistory ? View.VISIBLE : View.GONE);
    }

    private void getAIWatchStyle() {
        mPresenter.getAIWatchStyleOverseas();
    }

    @Override
    public void getAIWatchStyleOverseasResult(boolean isOK, List<AIWatchStyleInfo> list) {
        // On success the field points to the presenter's list, which is not copied. On failure the
        // previous list, initially empty, stays in place.
        if (isOK) {
            mAIWatchStyleInfoList = list;
            UteLog.i("getAIWatchStyleResult = " + new Gson().toJson(list));
            mAIWatchStyleAdapter.notifyData(mAIWatchStyleInfoList);
        }
    }

    @Override
    public void getImageWatchFaceResult(Response<?> response) {
        UteLog.e("AI表盘 界面 getImageWatchFaceResult = " + new Gson().toJson(response));
        if (response.isSuccess() && response.getData() != null) {
            // The cast assumes that a successful response carries an ImageWatchFace.
            ImageWatchFace watchFace = (ImageWatchFace) response.getData();
            SPDao.getInstance().setImageWatchFaceSp(watchFace);
        }

    }

    private void showAIWatchTipDialog() {
        // Returns early while the tip dialog is already visible; otherwise it builds a new dialog
        // each time.
        if (mAIWatchTipDialog != null && mAIWatchTipDialog.isShowing()) return;
        RemaxAIWatchTipDialog.Builder builder = new RemaxAIWatchTipDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> dialog.dismiss());
        mAIWatchTipDialog = builder.create();
        mAIWatchTipDialog.show();
    }

    /**
     * Delivered on the main thread because the handler updates the history views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusAIWatchStatus(EventBusAIWatchStatus eventStatus) {
        // Other event types are ignored; type 1 rereads history from the presenter and toggles the
        // placeholder again.
        if (eventStatus.getEventType() == 1) {
            List<AIWatchHistoryInfo> aiWatchHistoryInfoList = mPresenter.getAIWatchHistoryInfoList();
            mAIWatchHistoryAdapter.notifyData(aiWatchHistoryInfoList);
            isHasHistoryRemax(!aiWatchHistoryInfoList.isEmpty());
        }
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
