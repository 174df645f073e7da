/*
 * Shows one watch-face category as a paged list and starts installing a face the user taps. init
 * reads the category from the intent and asks for the first page. getWatchFacePreview requests 15
 * faces at a time, skips the request while one is pending and stops once the reported total is
 * reached; the presenter callbacks clear the pending flag, advance the page and update the
 * adapter. On the RK platform a tap goes straight to showSyncDialogRemax; otherwise an apply
 * request is sent first, and applyWatchFaceResult calls showSyncDialogRemax only when the device
 * needs the file. showSyncDialogRemax either opens the transfer dialog at once or first fetches
 * the faces the presenter reports as over the device limit, and getWatchFaceByIdsResult opens the
 * dialog with that list.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.databinding.ActivityWatchFaceMoreBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.model.RemaxWatchFaceModelImpl;
import com.yc.gloryfitpro.watchface.presenter.RemaxWatchFacePresenter;
import com.yc.gloryfitpro.watchface.view.RemaxWatchFaceView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多界面
 * */
public class WatchFaceMoreActivity extends RemaxBaseActivity<ActivityWatchFaceMoreBinding, RemaxWatchFacePresenter> implements RemaxWatchFaceView {

    /**
     * Category id from the intent; the value "0" sends page requests to the extinguish-screen
     * endpoint instead of the normal one.
     */
    private String classId = "";
    /**
     * Total number of faces reported by the latest page result, used to tell when the last page
     * has been fetched.
     */
    private int dialCount = 0;   //总表盘数量
    /**
     * Page size; each request asks for an inclusive index range of this many faces.
     */
    private final int dialSecCount = 15;   //一页的数量
    /**
     * Index of the next page to request. It is advanced when that page's result arrives, not when
     * the request is sent.
     */
    private int dialSec = 0;   //第几页
    /**
     * Set when a page request is sent and cleared by showError and both page callbacks, so a
     * second load-more while waiting sends nothing.
     */
    private boolean isLoadingPage = false;
    private List<WatchFaceInfoDao> watchList = new ArrayList<>();
    private WatchFaceListAdapter mWatchFaceListAdapter;
    private WatchTransferWatchFaceDialog mWatchTransferDialog;
    /**
     * The face the user tapped last; showSyncDialogRemax and the dialogs it opens all act on this
     * object.
     */
    private WatchFaceInfoDao mWatchFaceInfoDao;

    @Override
    public void init() {
        binding.refreshView.setOnRefreshListener(new MyListener());
        // The adapter is built around watchList, and each later page result passes the updated
        // list in through setWatchFaceInfoList.
        mWatchFaceListAdapter = new WatchFaceListAdapter(this, watchList, mOnClickWatchFaceListener);
        binding.xxListView.setAdapter(mWatchFaceListAdapter);

        Intent intent = getIntent();
        String className = intent.getStringExtra("class_name_key");
        classId = intent.getStringExtra("class_id_key");
        binding.tvTitle.setText(className);
        addClickListener(new int[]{R.id.back});

        // dialSec is still 0 here, so this asks for faces 0 to 14.
        getWatchFacePreview();
    }

    //获取表盘预览相关信息
    private void getWatchFacePreview() {
        if (isLoadingPage) {
            return;
        }
        // The dialSec != 0 check lets the first request through while dialCount is still 0.
        // Example: with a total of 40, after three pages dialSec is 3 and 3 * 15 = 45 >= 40, so a
        // toast is shown and nothing is requested.
        if (dialSec != 0 && dialSec * dialSecCount >= dialCount) {
            //我们把这一页全部显示完了,并且已经是最后一页了，加载更多应该是提示无更多数据
            RemaxUtils.showToast(this, RemaxStringUtil.getInstance().getStringResources(R.string.no_more));
            return;
        }
        RequestWatchFace requestWatchFace = new RequestWatchFace();
        // Page 1 gives start 15 and end 29; the end index is inclusive.
        requestWatchFace.setStart(dialSec * dialSecCount);
        requestWatchFace.setEnd((dialSec + 1) * dialSecCount - 1);
        requestWatchFace.setClassId(classId);
        isLoadingPage = true;

        // The extinguish request answers in getWatchFaceExtinguishResult, the other request in
        // getWatchFaceResult.
        if ("0".equals(classId)) {//全部-灭屏时钟
            mPresenter.getWatchFaceExtinguish(requestWatchFace);
        } else {
            mPresenter.getWatchFace(requestWatchFace);
        }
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
    public void showError(String msg) {
        isLoadingPage = false; // a failed page may be asked for again
    }

    @Override
    public void getWatchFaceResult(WatchFaceAll watchFaceAll) {
        isLoadingPage = false;
        UteLog.i("getWatchFaceResult 获取到了更多表盘 size =" + watchFaceAll.getList().size());
        // A total of 12 fits in one page, so the returned list replaces watchList; a total of 40
        // appends each new page to the faces already shown.
        dialCount = watchFaceAll.getCount();
        dialSec++;
        if (dialCount <= dialSecCount) {
            watchList = watchFaceAll.getList();
        } else {
            watchList.addAll(watchFaceAll.getList());
        }
        UteLog.i("getWatchFaceResult 获取到了更多表盘 watchList =" + watchList.size());
        mWatchFaceListAdapter.setWatchFaceInfoList(watchList);
    }

    @Override
    public void getWatchFaceExtinguishResult(boolean success, WatchFaceAll watchFaceAll) {
        isLoadingPage = false;
        // On failure or a null result the page index is not advanced, so the next load-more asks
        // for the same page again.
        if (success && watchFaceAll != null) {
            dialCount = watchFaceAll.getCount();
            dialSec++;
            if (dialCount <= dialSecCount) {
                watchList = watchFaceAll.getList();
            } else {
                watchList.addAll(watchFaceAll.getList());
            }
            UteLog.i("getWatchFaceExtinguishResult 获取到了更多表盘 watchList =" + watchList.size());
            mWatchFaceListAdapter.setWatchFaceInfoList(watchList);
        }

    }

    @Override
    public void getWatchFaceByIdsResult(boolean success, WatchFaceAll watchFaceAll, boolean flag) {
        UteLog.e("更多 界面 getWatchFaceByIds = " + new Gson().toJson(watchFaceAll));
        // A successful reply carries the device faces found by the ids sent from
        // showSyncDialogRemax, and they are passed to the dialog; otherwise the dialog is opened
        // without that list.
        if (success) {
            // Any dialog still showing is dismissed before the field is replaced, so only one
            // transfer dialog is on screen.
            if (mWatchTransferDialog != null && mWatchTransferDialog.isShowing()) {
                mWatchTransferDialog.dismissThisDialog(0);
            }
            if (mWatchFaceInfoDao != null) {
                // Confirming the dialog saves the tapped face through the presenter and then calls
                // getWatchFaceInfo(0).
                mWatchTransferDialog = new WatchTransferWatchFaceDialog(this, mWatchFaceInfoDao, true, watchFaceAll.getList(), () -> {
                    mPresenter.saveWatchFaceInfoDao(mWatchFaceInfoDao);
                    //点击确定传输升级界面，并且上面的界面联网缓存存储到本地
                    mPresenter.getWatchFaceInfo(0);

                });
                mWatchTransferDialog.show();
            }
        } else {
            if (mWatchFaceInfoDao != null) {
                if (mWatchTransferDialog != null && mWatchTransferDialog.isShowing()) {
                    mWatchTransferDialog.dismissThisDialog(0);
                }
                mWatchTransferDialog = new WatchTransferWatchFaceDialog(this, mWatchFaceInfoDao, () -> {
                    mPresenter.saveWatchFaceInfoDao(mWatchFaceInfoDao);
                    //点击确定传输升级界面，并且上面的界面联网缓存存储到本地
                    mPresenter.getWatchFaceInfo(0);
                });
                mWatchTransferDialog.show();
            }
        }
    }

    @Override
    public void applyWatchFaceResult(Response<?> response) {
        UteLog.e("更多表盘界面 applyWatchFaceResult = " + new Gson().toJson(response));
        // Failed responses are only logged.
        if (response.isSuccess()) {
            ApplyWatchFace applyWatchFaceResult = (ApplyWatchFace) response.getData();
            UteLog.e("更多表盘界面 applyWatchFaceResult ApplyWatchFace = " + new Gson().toJson(applyWatchFaceResult));
            // When the device reports that it needs the file, the transfer path is taken;
            // otherwise the face was applied and a success toast is shown.
            if (applyWatchFaceResult.getNeedReceiveFile()) {
                showSyncDialogRemax();
            } else {
                RemaxToastUtils.showShort(this, getString(R.string.setting_success));
            }
        }
    }

    /**
     * 判断设备存储的表盘数量是否超过了设备容纳的上线，超了，就要下发删除文件给设备。
     */
    private void showSyncDialogRemax() {
        // The presenter returns device faces for this face's use-of value; an empty list means the
        // face can be transferred without removing any.
        List<DeviceWatchFaceDao> listUp = mPresenter.getDeviceUpperLimitWatchFaceDao(mWatchFaceInfoDao.getUseOf());
        if (listUp.size() == 0) {
            //小于上限不需要删除，直接下载升级
            if (mWatchTransferDialog != null && mWatchTransferDialog.isShowing()) {
                mWatchTransferDialog.dismissThisDialog(0);
            }
            mWatchTransferDialog = new WatchTransferWatchFaceDialog(this, mWatchFaceInfoDao, () -> {
                mPresenter.saveWatchFaceInfoDao(mWatchFaceInfoDao);
                //点击确定传输升级界面，并且上面的界面联网缓存存储到本地
                mPresenter.getWatchFaceInfo(0);

            });
            mWatchTransferDialog.show();

        } else {
            List<String> deleteList = new ArrayList<>();
            for (DeviceWatchFaceDao deviceWatchFaceDao : listUp) {
                deleteList.add(deviceWatchFaceDao.getId());
            }
            // Only the ids are sent; the reply arrives in getWatchFaceByIdsResult, which opens the
            // transfer dialog.
            mPresenter.getWatchFaceByIds(deleteList, mWatchFaceInfoDao.getUseOf(), false);

        }

    }

    //拖动刷新
    public class MyListener implements RemaxPullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(RemaxPullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            pullToRefreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(RemaxPullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            pullToRefreshLayout.loadmoreFinish(0);
            getWatchFacePreview();

        }
    }

    private WatchFaceListAdapter.OnClickWatchFaceListener mOnClickWatchFaceListener = new WatchFaceListAdapter.OnClickWatchFaceListener() {
        @Override
        public void onClickWatchFace(WatchFaceInfoDao watchFaceInfoDao) {
            UteLog.i("点击了1 " + watchFaceInfoDao.getTitle() + "," + watchFaceInfoDao.getClassId());
            mWatchFaceInfoDao = watchFaceInfoDao;
            // On the RK platform no apply request is sent; the transfer check runs at once.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                showSyncDialogRemax();

            } else {
                ApplyWatchFace applyWatchFace = new ApplyWatchFace();
                // The request carries the face's BLE id; the reply is handled in
                // applyWatchFaceResult.
                applyWatchFace.setId(watchFaceInfoDao.getBleID());
                applyWatchFace.setOperate(1);
                mPresenter.applyWatchFace(applyWatchFace);
            }

        }
    };
}
