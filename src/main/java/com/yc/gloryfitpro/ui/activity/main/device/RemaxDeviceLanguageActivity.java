/*
 * Lists the languages the connected watch supports and switches the watch to the row the user
 * taps. On language-pack devices, a language that is not on the watch is installed first. The
 * watch's files are listed, one existing "STREX" pack is deleted, the new pack is downloaded and
 * then uploaded. Only after that is the language set. The click handler, the watch-operation
 * callbacks, the presenter results and the main-thread Handler share the same fields across these
 * steps: mPosition, mLanguageType, isNeedDownload, isNeedDelete and isDeleteType. Each step is
 * started from the previous step's callback, so they run strictly in that order.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.BandLanguageInfo;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceLanguageBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.DeviceLanguageModelImpl;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.presenter.main.device.RemaxDeviceLanguagePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxDeviceLanguageRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxDeviceLanguageView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.remind.RemaxSpaceItemDecoration;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter calls back into the RemaxDeviceLanguageView methods here: query results,
 * set-language results, auth results, pack-list results and download results.
 */
public class RemaxDeviceLanguageActivity extends RemaxBaseActivity<ActivityDeviceLanguageBinding, RemaxDeviceLanguagePresenter> implements RemaxDeviceLanguageView {
    private RemaxDeviceLanguageRecyclerAdapter mAdapter;
    /**
     * Backs the adapter. queryDeviceSupportLanguageResult replaces it with a new list, and
     * getLanguageFileJlResult appends to it. Each change is pushed to the adapter through
     * notifyData.
     */
    private List<BandLanguageInfo> bandLanguageInfoList = new ArrayList<>();

    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;
    /**
     * Index of the last accepted row. setDeviceLanguageResult uses it to mark the selection, and
     * downloadLanguageFile uses it to read the row's file name and URLs.
     */
    private int mPosition = 0;
    /**
     * Language code of the last accepted row. It is compared with the numbers parsed from "STREX"
     * file names on the watch.
     */
    private int mLanguageType;
    /**
     * The dialog text is only rewritten when the whole-number percent changes, so repeated
     * progress reports with the same value cost nothing.
     */
    private int mLastPercent = 0;

    /**
     * Set to true before each listing. It is cleared when the watch already holds the chosen pack,
     * which skips the delete and download steps.
     */
    boolean isNeedDownload = true;
    /**
     * True while an old pack is being deleted. In that case the download starts from the delete
     * listener's onStop, not straight after the listing.
     */
    boolean isNeedDelete = false;
    /**
     * Language number parsed from the file being deleted. It is taken out of the stored dynamic
     * list once the delete succeeds.
     */
    private int isDeleteType = 0;

    @Override
    public void init() {
        addClickListener(R.id.back);
        binding.mRecyclerView.addItemDecoration(new RemaxSpaceItemDecoration(RemaxDensityUtil.dip2px(5)));
        mAdapter = new RemaxDeviceLanguageRecyclerAdapter(bandLanguageInfoList);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.mRecyclerView.setAdapter(mAdapter);

        // When the watch is not connected nothing is queried and the list stays empty.
        if (isConnected()) {
            isActivityResume = true;
            // Language-pack devices must pass RCSP auth before the query unless a pass is already
            // stored. startWatchFaceRcspAuthResult then queries with 2 whatever the result was.
            if (DevicePlatform.getInstance().isJLPlatformLanguagePack() && !SPDao.getInstance().getJlWatchFaceConnectedPass()) {
                mPresenter.startWatchFaceRcspAuth();
            } else {
                mPresenter.queryDeviceSupportLanguage(1);
            }
        }
        // Taps on the row that is already selected are ignored. A tap within 1000 ms of the last
        // accepted tap is also dropped: taps at 5000 and 5600 ms keep only the first.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (bandLanguageInfoList.get(position).isSelect()) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis - mLastClockTime < 1000)) {
                return;
            }
            mLastClockTime = currentTimeMillis;
            setBandLanguage(position);
        });
    }

    private long mLastClockTime = 0;

    /**
     * Decides whether the language can be set at once or its pack must be installed first.
     * Non-language-pack platforms always set it directly.
     */
    private void setBandLanguage(int position) {
        if (isConnected()) {
            mPosition = position;
            mLanguageType = bandLanguageInfoList.get(position).getBandLanguageType();
            UteLog.e("点击了 mPosition =" + mPosition + ",LanguageType = " + mLanguageType);

            if (DevicePlatform.getInstance().isJLPlatformLanguagePack()) {
                UteLog.e("点击了 getDeviceSupportLanguageList =" + new Gson().toJson(SPDao.getInstance().getDeviceSupportLanguageList()));
                UteLog.e("点击了 getDeviceSupportLanguageDynamicList =" + new Gson().toJson(SPDao.getInstance().getDeviceSupportLanguageDynamicList()));

                // A language counts as present if the device reported it in the query (static
                // list) or a "STREX" file for it was found on the watch (dynamic list).
                if (SPDao.getInstance().getDeviceSupportLanguageList().contains(mLanguageType) ||
                        SPDao.getInstance().getDeviceSupportLanguageDynamicList().contains(mLanguageType)) {
                    mPresenter.setDeviceLanguage(mLanguageType);
                } else if (mLanguageType == 0) {
                    if (SPDao.getInstance().getDeviceSupportLanguageList().contains(RemaxLanguageUtils.getInstance().systemLanguageType()) ||
                            SPDao.getInstance().getDeviceSupportLanguageDynamicList().contains(RemaxLanguageUtils.getInstance().systemLanguageType())) {
                        mPresenter.setDeviceLanguage(mLanguageType);
                    } else {
                        // Both flags are reset before listing the watch files, so values left from
                        // an earlier attempt cannot skip the download or wait for a delete that
                        // never happens.
                        isNeedDownload = true;
                        isNeedDelete = false;
                        showLoadingRemax();
                        mPresenter.listWatchList(mOnWatchOpCallbackArrayList);
                    }
                } else {
                    isNeedDownload = true;
                    isNeedDelete = false;
                    showLoadingRemax();
                    mPresenter.listWatchList(mOnWatchOpCallbackArrayList);
                }
            } else {
                mPresenter.setDeviceLanguage(mLanguageType);
            }
        } else {
            // Not connected: shows the auto-quit dialog with the connecting message.
            showAlphaDismissDialogRemax(1);
        }
    }

    @Override
    public RemaxDeviceLanguagePresenter getPresenter() {
        return new RemaxDeviceLanguagePresenter(new DeviceLanguageModelImpl(), this);
    }


    @Override
    public void setDeviceLanguageResult(boolean state, int languageType) {
        if (state) {
            SPDao.getInstance().setDeviceLanguageSp(languageType);
            for (int i = 0; i < bandLanguageInfoList.size(); i++) {
                BandLanguageInfo bandLanguageInfo = bandLanguageInfoList.get(i);
                if (bandLanguageInfo.isSelect()) {
                    bandLanguageInfo.setSelect(false);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
            BandLanguageInfo bandLanguageInfo = bandLanguageInfoList.get(mPosition);
            bandLanguageInfo.setSelect(true);
            mAdapter.notifyItemChanged(mPosition);
            UteLog.i("设置 mPosition =" + mPosition + ",name =" + bandLanguageInfo.getLanguageName() + ",language =" + languageType);

            // After a switch the watch's files may have changed because of an upload, so the
            // stored dynamic list is rebuilt from a fresh listing.
            if (DevicePlatform.getInstance().isJLPlatformLanguagePack() &&
                    SPDao.getInstance().getJlWatchFaceConnectedPass()) {
                mPresenter.listWatchList(mOnWatchOpCallbackArrayList2);
            }

        }
    }

    @Override
    public void queryDeviceSupportLanguageResult(Response<?> response) {
        BandLanguageInfo bandLanguageInfo = new BandLanguageInfo(RemaxStringUtil.getInstance().getStringResources(R.string.language_follow_system),
                0);
        bandLanguageInfoList = new ArrayList<>();
        if (SPDao.getInstance().getDeviceLanguageSp() == 0) {
            bandLanguageInfo.setSelect(true);
        }
        if (!DevicePlatform.getInstance().isJLPlatform()) {
            bandLanguageInfoList.add(bandLanguageInfo);
        }
        if (response.isSuccess()) {
            List<Integer> deviceLanguageList = null;
            // RK devices wrap the list in RkDeviceLanguageInfo; other platforms return the list of
            // codes directly as the response data.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                RkDeviceLanguageInfo rkDeviceLanguageInfo = (RkDeviceLanguageInfo) response.getData();
                deviceLanguageList = rkDeviceLanguageInfo.getDeviceLanguageList();
            } else {
                deviceLanguageList = (List<Integer>) response.getData();
            }
            SPDao.getInstance().setDeviceSupportLanguageList(deviceLanguageList);
            UteLog.i("queryDeviceSupportLanguageResult  =" + new Gson().toJson(deviceLanguageList));
            String languageName = "";
            String[] deviceLanguageNameList = mContext.getResources().getStringArray(R.array.device_language_all_list);
            UteLog.i("deviceLanguageNameList  =" + deviceLanguageNameList.length);
            for (int i = 0; i < deviceLanguageList.size(); i++) {
                int languageType = deviceLanguageList.get(i);
                // The code is used as an index into the name array. A code outside the array keeps
                // the previous row's name, or "" for the first row. With 40 names and codes [3,
                // 45], the second row shows the name of code 3.
                if (languageType < deviceLanguageNameList.length) {
                    languageName = deviceLanguageNameList[languageType];
                }
                BandLanguageInfo bandLanguageInfo2 = new BandLanguageInfo(languageName, languageType);
                if (languageType == SPDao.getInstance().getDeviceLanguageSp()) {
                    bandLanguageInfo2.setSelect(true);
                }
                bandLanguageInfoList.add(bandLanguageInfo2);
            }
        }

        // Refreshes the dynamic list and then asks for the downloadable packs.
        // getLanguageFileJlResult appends those packs to the list built here.
        if (DevicePlatform.getInstance().isJLPlatformLanguagePack() && SPDao.getInstance().getJlWatchFaceConnectedPass()) {
            mPresenter.listWatchList(mOnWatchOpCallbackArrayList2);
        }
        if (DevicePlatform.getInstance().isJLPlatformLanguagePack()) {
            mPresenter.getLanguageFileJl();
        }
        mAdapter.notifyData(bandLanguageInfoList);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * The dialog is created and shown before its message is set. Only connecting == 1 adds the
     * connecting text.
     */
    private void showAlphaDismissDialogRemax(int connecting) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        builder.create().show();
        if (connecting == 1) {
            builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting));
        }
    }


    @Override
    public void startWatchFaceRcspAuthResult(int result) {
        mPresenter.queryDeviceSupportLanguage(2);
    }

    @Override
    public void getLanguageFileJlResult(boolean isSuccess, LanguageFileJlInfoResult languageFileJlInfoResult) {
        UteLog.i("getLanguageFileJlResult isSuccess =" + isSuccess + ",LanguageFileJlInfoResult = " + new Gson().toJson(languageFileJlInfoResult));
        if (isSuccess) {
            List<LanguageFileJlInfoResult.DatasBean> datas = languageFileJlInfoResult.getDatas();
            if (datas != null && datas.size() > 0) {
                String languageName = "";
                String[] deviceLanguageNameList = mContext.getResources().getStringArray(R.array.device_language_all_list);
                UteLog.i("deviceLanguageNameList  =" + deviceLanguageNameList.length);
                for (int i = 0; i < datas.size(); i++) {
                    int languageType = datas.get(i).getSerialNumber();
                    if (languageType < deviceLanguageNameList.length) {
                        languageName = deviceLanguageNameList[languageType];
                    }
                    BandLanguageInfo bandLanguageInfo2 = new BandLanguageInfo(languageName, languageType,
                            datas.get(i).getFilename(), datas.get(i).getUrl(), datas.get(i).getUrlBg());
                    if (languageType == SPDao.getInstance().getDeviceLanguageSp()) {
                        bandLanguageInfo2.setSelect(true);
                    }
                    bandLanguageInfoList.add(bandLanguageInfo2);
                }
            }
        }
        mAdapter.notifyData(bandLanguageInfoList);
    }

    /**
     * Message codes used by the FileService callback and the watch-operation callbacks to reach
     * the main-thread Handler.
     */
    private final int SYNCING_MSG = 0x01;
    private final int SYNC_SUCCESS = 0x02;
    private final int SYNC_FAIL = 0x03;

    /**
     * Runs the dialog, toast and set-language work on the main looper. The callbacks below hand
     * their results over through these messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SYNCING_MSG:
                    int percent = msg.arg1;
                    if (mLastPercent != percent) {
                        mLastPercent = percent;
                        setDialogProgress(percent);
                    }
                    break;
                case SYNC_SUCCESS:
                    // The upload finished, so the language is now set. setDeviceLanguageResult
                    // then moves the selection to mPosition.
                    mPresenter.setDeviceLanguage(mLanguageType);
                    dismissLoadingRemax();
                    break;
                case SYNC_FAIL:
                    RemaxToastUtils.showShort(RemaxDeviceLanguageActivity.this, RemaxStringUtil.getInstance().getStringResources(R.string.sync_fail));
                    dismissLoadingRemax();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives upload progress and the final result from uploadDeviceLanguage and turns each event
     * into a Handler message.
     */
    private FileService.Callback mCallback = new FileService.Callback() {
        @Override
        public void onProgress(int progress, int countSize) {
            if (countSize > 0) {
                // Integer percent: progress 37 of countSize 200 gives 3700 / 200 = 18. A countSize
                // of 0 is skipped, which avoids dividing by zero.
                int percent = progress * 100 / countSize;
                Message msg = new Message();
                msg.what = SYNCING_MSG;
                msg.arg1 = percent;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onCompleted() {
            mHandler.sendEmptyMessage(SYNC_SUCCESS);
        }

        @Override
        public void onFail(int code, Throwable t) {
            Message msg = new Message();
            msg.what = SYNC_FAIL;
            msg.arg1 = code;
            mHandler.sendMessage(msg);
        }
    };


    /**
     * Points at the downloaded file in the external files "/watchface/" folder, the same folder
     * downloadLanguageFile downloads into. This is how the file name from downLoadResult finds the
     * file. The folder is created if it is missing.
     */
    private void uploadDeviceLanguage(String fileName) {
        RequestDownLoad downLoad = new RequestDownLoad();
        downLoad.setPath(MyApplication.getContext().getExternalFilesDir(null) + "/watchface/");
        downLoad.setFileName(fileName);
        WatchFaceFile file = new WatchFaceFile();
        String filePath = downLoad.getPath();
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file1 = new File(filePath, downLoad.getFileName());
        UteLog.e("file =" + file1);
        file.setFile(file1);
        mPresenter.uploadDeviceLanguage(file, mCallback);
    }


    @Override
    public void dismissLoadingRemax() {
        if (mGetAccountBalanceDialog != null) mGetAccountBalanceDialog.dismissDialog();
    }

    @Override
    public void showLoadingRemax() {
        // Nothing is shown while isActivityResume is false. A single builder is reused, and a
        // second show is skipped while one is already visible.
        if (isActivityResume) {
            if (mGetAccountBalanceDialog == null) {
                mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
            }
            if (!mGetAccountBalanceDialog.isShowing()) {
                mGetAccountBalanceDialog.create().show();
                // Clears the text so a percent from an earlier transfer does not show up.
                mGetAccountBalanceDialog.setMessage("");
            }
        }
    }

    private void setDialogProgress(int percent) {
        if (mGetAccountBalanceDialog != null)
            mGetAccountBalanceDialog.setMessage(percent + "%");
    }

    /**
     * Used by the tap path. It records which packs the watch holds and, if the chosen one is
     * missing, starts the delete or the download.
     */
    private final OnWatchOpCallback<ArrayList<FatFile>> mOnWatchOpCallbackArrayList = new OnWatchOpCallback<ArrayList<FatFile>>() {
        @Override
        public void onSuccess(ArrayList<FatFile> result) {
            UteLog.e("表盘 listWatchList  onSuccess result  =" + new Gson().toJson(result));
            if (result != null) {
                List<Integer> languageDynamicList = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    FatFile fatFile = result.get(i);
                    String oppositePath = fatFile.getName();
                    // Names containing "STREX" are packs, and the rest of the name is parsed as
                    // the language number: "STREX12" gives 12. A remainder that is not a number
                    // throws NumberFormatException.
                    if (oppositePath.contains("STREX")) {
                        String fixName = oppositePath.replace("STREX", "");
                        int anInt = Integer.parseInt(fixName);
                        languageDynamicList.add(anInt);
                        // The chosen pack is already on the watch, so the language is set directly
                        // and isNeedDownload is cleared. For the follow-system row, a pack
                        // matching the phone's language also triggers a direct set.
                        if (mLanguageType == anInt) {
                            isNeedDownload = false;
                            mPresenter.setDeviceLanguage(mLanguageType);
                        } else if (mLanguageType == 0 && anInt == RemaxLanguageUtils.getInstance().systemLanguageType()) {
                            mPresenter.setDeviceLanguage(mLanguageType);
                        }
                    }
                }
                // The stored list is overwritten with exactly the packs found on the watch in this
                // listing.
                SPDao.getInstance().setDeviceSupportLanguageDynamicList(languageDynamicList);
                UteLog.e("保存了 setDeviceSupportLanguageDynamicList =" + new Gson().toJson(languageDynamicList));

                // Only the first "STREX" file is deleted, because the loop breaks after it. The
                // download then continues from mOnFatFileProgressListener.onStop.
                if (isNeedDownload) {
                    for (int i = 0; i < result.size(); i++) {
                        FatFile fatFile = result.get(i);
                        String oppositePath = fatFile.getName();
                        String filePath = fatFile.getPath();
                        if (oppositePath.contains("STREX")) {
                            UteLog.e("filePath  =" + filePath);
                            String name = oppositePath.replace("STREX", "");
                            isDeleteType = Integer.parseInt(name);
                            mPresenter.deleteWatchFaceJl(filePath, mOnFatFileProgressListener);
                            isNeedDelete = true;
                            break;
                        }
                    }
                }
            }

            UteLog.e("isNeedDownload  =" + isNeedDownload + ",isNeedDelete = " + isNeedDelete);
            // No pack had to be removed, so the download starts at once.
            if (isNeedDownload && !isNeedDelete) {
                downloadLanguageFile();
            }


        }

        @Override
        public void onFailed(BaseError error) {
            UteLog.e("表盘 listWatchList  BaseError = " + error.toString());
            // A listing failure shows the sync-fail toast and closes the progress dialog.
            mHandler.sendEmptyMessage(SYNC_FAIL);
        }
    };

    /**
     * Only refreshes the stored dynamic list, after a query or a language switch. Errors are
     * ignored.
     */
    private final OnWatchOpCallback<ArrayList<FatFile>> mOnWatchOpCallbackArrayList2 = new OnWatchOpCallback<ArrayList<FatFile>>() {
        @Override
        public void onSuccess(ArrayList<FatFile> result) {
            UteLog.e("表盘 listWatchList2  onSuccess result  =" + new Gson().toJson(result));
            if (result != null) {
                List<Integer> languageDynamicList = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    FatFile fatFile = result.get(i);
                    String oppositePath = fatFile.getName();
                    if (oppositePath.contains("STREX")) {
                        String fixName = oppositePath.replace("STREX", "");
                        int anInt = Integer.parseInt(fixName);
                        languageDynamicList.add(anInt);
                    }
                }
                SPDao.getInstance().setDeviceSupportLanguageDynamicList(languageDynamicList);
                UteLog.e("保存了2 setDeviceSupportLanguageDynamicList =" + new Gson().toJson(languageDynamicList));
            }
        }

        @Override
        public void onFailed(BaseError error) {
        }
    };


    /**
     * Downloads the pack of the row at mPosition, which must still point at a row from
     * getLanguageFileJlResult. The result arrives in downLoadResult. Other platforms do nothing
     * here.
     */
    private void downloadLanguageFile() {
        RequestDownLoad downLoad = new RequestDownLoad();
        downLoad.setPath(MyApplication.getContext().getExternalFilesDir(null) + "/watchface/");
        if (DevicePlatform.getInstance().isJLPlatformLanguagePack()) {
            downLoad.setUrl(bandLanguageInfoList.get(mPosition).getUrl());
            downLoad.setUrlBg(bandLanguageInfoList.get(mPosition).getUrlBg());
            downLoad.setFileName(bandLanguageInfoList.get(mPosition).getFileName());
            mPresenter.downLoadFile(downLoad);
        }
    }


    /**
     * Follows the deletion of the old pack. A successful stop goes on to the download.
     */
    private final OnFatFileProgressListener mOnFatFileProgressListener = new OnFatFileProgressListener() {

        @Override
        public void onStart(String oppositePath) {
            UteLog.e("同步语言 deleteWatchFile  onStart filePath = " + oppositePath);
        }


        @Override
        public void onProgress(float progress) {
            UteLog.e("同步语言 deleteWatchFile  onProgress progress = " + progress + ",ThreadId" + Thread.currentThread().getId());
        }


        @Override
        public void onStop(int result) {
            UteLog.e("同步语言 deleteWatchFile  onStop result = " + result);
            // Result 0 counts as success. Integer.valueOf makes remove() delete the value
            // isDeleteType, not the element at that index. Any other result ends the flow with the
            // sync-fail message.
            if (result == 0) {
                //删除完成的逻辑
                List<Integer> deviceLanguageList = SPDao.getInstance().getDeviceSupportLanguageDynamicList();
                UteLog.e("删除前 = " + new Gson().toJson(deviceLanguageList));
                if (deviceLanguageList.contains(isDeleteType)) {
                    deviceLanguageList.remove(Integer.valueOf(isDeleteType));
                    SPDao.getInstance().setDeviceSupportLanguageDynamicList(deviceLanguageList);
                }
                UteLog.e("删除后 = " + new Gson().toJson(deviceLanguageList));
                downloadLanguageFile();
            } else {
                mHandler.sendEmptyMessage(SYNC_FAIL);
            }
        }
    };

    @Override
    public void downLoadResult(int result, RequestDownLoad downLoad) {
        UteLog.e("downLoadResult 下载结果 = " + result + ",RequestDownLoad = " + new Gson().toJson(downLoad));
        if (-1 == result) {
            RemaxUtils.showToast(this, RemaxStringUtil.getInstance().getStringResources(R.string.download_error));
            mHandler.sendEmptyMessage(SYNC_FAIL);
        } else {
            uploadDeviceLanguage(downLoad.getFileName());
        }
    }
}
