package com.yc.gloryfitpro.watchface.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.databinding.ActivityOnlineDialBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.gloryfitpro.watchface.model.RemaxWatchFaceModelImpl;
import com.yc.gloryfitpro.watchface.presenter.RemaxWatchFacePresenter;
import com.yc.gloryfitpro.watchface.view.RemaxWatchFaceView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线表盘: the cloud's categories of faces for the bound watch, each with its first faces and a
 * "more" link to all of them (WatchFaceMoreActivity). A tap on a face installs it on the watch.
 * On entering, a JX watch is asked for its face parameters (stored) and the faces it holds
 * (stored), the categories follow for its screen, and the photo face's default pictures are
 * fetched for the photo-face screen.
 */
public class RemaxOnlineDialActivity extends RemaxBaseActivity<ActivityOnlineDialBinding, RemaxWatchFacePresenter> implements RemaxWatchFaceView {
    private static final String TAG = "RemaxOnlineDialActivity";
    /** How many faces each category shows here. */
    private static final int CLASS_PREVIEW_COUNT = 3;

    /** The face picked last; the apply, capacity and transfer steps work on it. */
    private WatchFaceInfoDao mWatchFaceInfoDao;
    private WatchTransferWatchFaceDialog mWatchTransferDialog;

    @Override
    public void init() {
        addClickListener(R.id.back);
        // Only JX watches answer here (getWatchFaceParamsResult); the others had theirs stored by
        // the sync, so the store is asked for at once.
        mPresenter.getWatchFaceParams();
        if (!isJxWatch()) {
            loadStore();
        }
    }

    private static boolean isJxWatch() {
        return DevicePlatform.getInstance().isJXPlatform() || DevicePlatform.getInstance().isJXRkPlatform();
    }

    @Override
    public RemaxWatchFacePresenter getPresenter() {
        return new RemaxWatchFacePresenter(new RemaxWatchFaceModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void getWatchFaceParamsResult(Response<?> response) {
        // A failed answer leaves the parameters stored earlier, which the store is asked with.
        loadStore();
    }

    private void loadStore() {
        mPresenter.getWatchFaceInfo(0);
        if (DevicePlatform.getInstance().isJLPlatform()) {
            // A JieLi watch deletes faces through its file system service.
            mPresenter.startWatchFaceRcspAuth();
        }
        RequestWatchFaceByClass request = new RequestWatchFaceByClass();
        request.setCount(CLASS_PREVIEW_COUNT);
        mPresenter.getWatchFaceByClass(request);
        mPresenter.getServerImageWatch();
    }

    @Override
    public void getWatchFaceByClassResult(WatchFaceByClass watchFaceByClass) {
        binding.llClassList.removeAllViews();
        List<WatchFaceByClass.ClassBean> classes = watchFaceByClass.getList();
        binding.tvNoWatchFace.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
        for (WatchFaceByClass.ClassBean bean : classes) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_online_dial_class, binding.llClassList, false);
            ((TextView) item.findViewById(R.id.tv_class_name)).setText(bean.getClassName());
            // All of the category's faces are on its own page.
            item.findViewById(R.id.tv_class_more).setOnClickListener(v -> {
                Intent intent = new Intent(this, WatchFaceMoreActivity.class);
                intent.putExtra("class_name_key", bean.getClassName());
                intent.putExtra("class_id_key", bean.getClassId());
                startActivity(intent);
            });
            RemaxOnlineDialGridView grid = item.findViewById(R.id.gv_class_watch_face);
            grid.setAdapter(new WatchFaceListAdapter(this, bean.getWatchFaceList(), this::onClickWatchFace));
            binding.llClassList.addView(item);
        }
    }

    @Override
    public void showError(String msg) {
        UteLog.e(TAG, msg);
        binding.tvNoWatchFace.setVisibility(binding.llClassList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onClickWatchFace(WatchFaceInfoDao watchFaceInfoDao) {
        if (!isConnected()) {
            RemaxShowAlphaDialog.show(1, this);
            return;
        }
        mWatchFaceInfoDao = watchFaceInfoDao;
        // As on a category's page: RK watches go straight to the capacity check and transfer; the
        // others are first asked to show the face by its id on the watch.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            showSyncDialogRemax();
        } else {
            ApplyWatchFace applyWatchFace = new ApplyWatchFace();
            applyWatchFace.setId(watchFaceInfoDao.getBleID());
            applyWatchFace.setOperate(1);
            mPresenter.applyWatchFace(applyWatchFace);
        }
    }

    @Override
    public void applyWatchFaceResult(Response<?> response) {
        UteLog.i(TAG, "applyWatchFaceResult = " + new Gson().toJson(response));
        if (!response.isSuccess() || mWatchFaceInfoDao == null) {
            return;
        }
        ApplyWatchFace applyWatchFace = (ApplyWatchFace) response.getData();
        if (applyWatchFace.getNeedReceiveFile()) {
            showSyncDialogRemax();
        } else {
            RemaxToastUtils.showShort(this, getString(R.string.setting_success));
        }
    }

    /**
     * When the watch has no free place for this kind of face, the faces taking them are looked up
     * in the cloud so that one can be picked for replacing; otherwise the transfer starts.
     */
    private void showSyncDialogRemax() {
        List<DeviceWatchFaceDao> listUp = mPresenter.getDeviceUpperLimitWatchFaceDao(mWatchFaceInfoDao.getUseOf());
        if (listUp.isEmpty()) {
            showTransferDialog(null);
        } else {
            List<String> ids = new ArrayList<>();
            for (DeviceWatchFaceDao dao : listUp) {
                ids.add(dao.getId());
            }
            mPresenter.getWatchFaceByIds(ids, mWatchFaceInfoDao.getUseOf(), false);
        }
    }

    @Override
    public void getWatchFaceByIdsResult(boolean success, WatchFaceAll watchFaceAll, boolean isQueryDevice) {
        // Without the faces to replace the plain transfer is offered; the watch refuses it when full.
        showTransferDialog(success && watchFaceAll != null ? watchFaceAll.getList() : null);
    }

    private void showTransferDialog(List<WatchFaceInfoDao> replaceable) {
        if (mWatchFaceInfoDao == null) {
            return;
        }
        if (mWatchTransferDialog != null && mWatchTransferDialog.isShowing()) {
            mWatchTransferDialog.dismissThisDialog(0);
        }
        WatchTransferWatchFaceDialog.OnUpgradeStateValue done = () -> {
            // The installed face is kept locally and the faces on the watch are read again.
            mPresenter.saveWatchFaceInfoDao(mWatchFaceInfoDao);
            mPresenter.getWatchFaceInfo(0);
        };
        if (replaceable == null) {
            mWatchTransferDialog = new WatchTransferWatchFaceDialog(this, mWatchFaceInfoDao, done);
        } else {
            mWatchTransferDialog = new WatchTransferWatchFaceDialog(this, mWatchFaceInfoDao, true, replaceable, done);
        }
        mWatchTransferDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (mWatchTransferDialog != null && mWatchTransferDialog.isShowing()) {
            mWatchTransferDialog.dismiss();
        }
        if (DevicePlatform.getInstance().isJLPlatform()) {
            mPresenter.releaseWatchJl();
        }
        super.onDestroy();
    }
}
