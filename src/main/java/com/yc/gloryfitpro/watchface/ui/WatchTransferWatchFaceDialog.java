/*
 * Shows a dialog that downloads one watch face file and then uploads it to the connected watch,
 * with progress shown on the sync button. A second mode, for when the watch is full, first removes
 * the installed faces the user selected. A sync click checks the network and the BLE state from
 * the shared view model, then asks the presenter to download. downLoadResult then calls syncWatch,
 * which uploads through mCallback. The callback posts messages to a main-looper Handler that
 * updates the views and dismisses the dialog after one second. The sync button's label is the
 * shared state: initView, doFinishRemax and the handler all read or write it.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.databinding.DialogPicUpgradeBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.model.RemaxWatchFaceModelImpl;
import com.yc.gloryfitpro.watchface.presenter.RemaxWatchFacePresenter;
import com.yc.gloryfitpro.watchface.util.RemaxWatchFaceTypeMode;
import com.yc.gloryfitpro.watchface.view.RemaxWatchFaceView;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The dialog is its own LifecycleOwner, so LiveData observers registered with this follow the
 * dialog's onStart/onStop rather than the activity's.
 */
public class WatchTransferWatchFaceDialog extends RemaxBaseWatchFaceDialog<DialogPicUpgradeBinding, RemaxWatchFacePresenter>
        implements LifecycleOwner,
        RemaxWatchFaceView {
    private Activity mActivity;
    private WatchFaceInfoDao watchFaceInfoDao;
    /**
     * Used only in upper-limit mode; each item whose select flag is true is deleted from the watch
     * before the new face is downloaded.
     */
    private  List<WatchFaceInfoDao> mWatchFaceInfoDaoList;
    private OnUpgradeStateValue onUpgradeStateValue;

    /**
     * Upload percentage written by mCallback.onProgress and passed to the handler in msg.arg1.
     */
    private int mPercent =0;

    private boolean isUpperLimit=false;//判断弹窗是上限的提示还是表盘同步

    //正在同步
    private final int SYNCING_MSG = 1;
    //同步成功
    private final int  SYNC_SUCCESS=2;
    //同步失败
    private final int  SYNC_FAIL=3;


    /**
     * Holds bleConnectState; stays null until init runs, and isConnected returns false while it is
     * null.
     */
    AppCommonViewModel appCommonViewModel;
    /**
     * Rebuilt on every sync click; syncWatch recomputes the downloaded file from its path and
     * name, so it must be set before a successful downLoadResult arrives.
     */
    private RequestDownLoad mRequestDownLoad;
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);


    /**
     * Single-face mode: isUpperLimit stays false, so initView shows the preview image and download
     * details.
     */
    public WatchTransferWatchFaceDialog(Activity activity, WatchFaceInfoDao watchFaceInfoDao, OnUpgradeStateValue onUpgradeStateValue) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.mActivity = activity;
        this.watchFaceInfoDao=watchFaceInfoDao;
        this.onUpgradeStateValue=onUpgradeStateValue;
    }

    /**
     * Upper-limit mode applies only when isUpperLimit is true and the list is non-null; with a
     * null list the dialog falls back to single-face mode.
     */
    public WatchTransferWatchFaceDialog(Activity activity, WatchFaceInfoDao watchFaceInfoDao,boolean isUpperLimit,List<WatchFaceInfoDao> watchFaceInfoDaoList, OnUpgradeStateValue onUpgradeStateValue) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.mActivity = activity;
        this.watchFaceInfoDao=watchFaceInfoDao;
        this.onUpgradeStateValue=onUpgradeStateValue;
        this.isUpperLimit=isUpperLimit;
        this.mWatchFaceInfoDaoList=watchFaceInfoDaoList;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Moving to RESUMED lets the bleConnectState observer receive values while the dialog is
        // shown; onStop drops back to CREATED, which stops delivery.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onStop() {
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    public void init() {
        // Centers the window at full width, routes clicks, and starts observing BLE state before
        // initView, which then decides clickability from the button label.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        int[] listenedItems = {R.id.txtSync,R.id.iv_dialog_close};
        addClickListener(listenedItems);
        initAppCommonViewModel();
        initView();
    }



    @Override
    public RemaxWatchFacePresenter getPresenter() {
        // Builds a fresh presenter and model pair, with this dialog as the view that receives
        // downLoadResult.
        return new RemaxWatchFacePresenter(new RemaxWatchFaceModelImpl(), this);
    }


    private void initAppCommonViewModel() {
        appCommonViewModel = ShareViewModelProvider.get(this, AppCommonViewModel.class);
        //连接状态
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                UteLog.d("WatchTransferWatchFaceDialog 得到BLE连接状态 "+integer);

                if (integer == null) {
                    return;
                }

                // Only the label changes on disconnect; the connected branch is the one that
                // re-enables the button and resets the progress bar to 0.
                if (integer == BluetoothProfile.STATE_DISCONNECTED) {
                    UteLog.i("表盘对话框收到断开连接");
                    binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_had_disconnected));

                } else if (integer == BluetoothProfile.STATE_CONNECTED) {
                    UteLog.i("表盘对话框收到连接成功");

                    binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.sync_watch_face));
                    binding.txtSync.setClickable(true);
                    binding.progressBar.setProgress(0);
                    binding.txtSync.setTextColor(mActivity.getResources().getColor(R.color.color_22));
                } else if (integer == 3) {
                    UteLog.i("表盘对话框收到断开连接");
                    binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.bluetooth_not_open));
                }
            }
        });


    }


    protected boolean isConnected() {
        if (appCommonViewModel != null) {
            // True only when the latest value equals STATE_CONNECTED; before the first value
            // arrives it returns false.
            return  appCommonViewModel.bleConnectState.getValue() != null && appCommonViewModel.bleConnectState.getValue() == BluetoothProfile.STATE_CONNECTED;
        }
        return false;
    }

    private void initView(){
        //上限弹窗
         if(isUpperLimit && mWatchFaceInfoDaoList!=null){
             binding.mRecyclerView.setVisibility(View.VISIBLE);
             binding.ivDialogClose.setVisibility(View.VISIBLE);
             binding.ivPic.setVisibility(View.GONE);

             WatchFaceUpperLimitRecyclerAdapter mWatchFaceUpperLimitRecyclerAdapter = new WatchFaceUpperLimitRecyclerAdapter(mWatchFaceInfoDaoList);
             // The decoration is built with a 0 dp margin.
             binding.mRecyclerView.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(getContext(), 0)));
             LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
             binding.mRecyclerView.setLayoutManager(linearLayoutManager);
             binding.mRecyclerView.setAdapter(mWatchFaceUpperLimitRecyclerAdapter);

             binding.txtTitle.setText(RemaxStringUtil.getInstance().getStringResources(R.string.watch_face_upper_limit));
             binding.tvWatchFaceDownloadNumber.setText(RemaxStringUtil.getInstance().getStringResources(R.string.select_watch_face_for_replace));
             binding.tvWatchFaceDownloadNumber.setTextColor(mActivity.getResources().getColor(R.color.color_22));
             binding.tvWatchFaceDownloadNumber.setTextSize(16);
         }else {
             binding.mRecyclerView.setVisibility(View.GONE);
             binding.ivDialogClose.setVisibility(View.GONE);
             //表盘下载
             binding.txtTitle.setText(watchFaceInfoDao.getTitle());
             // Capacity is divided by 1024 and the download count is divided by 1000 with 1 added.
             // For example, capacity "204800" and download_num "2500" give 200 and 3. A
             // non-numeric string makes Integer.parseInt throw NumberFormatException.
             String number = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.watch_face_download_number), Integer.parseInt(watchFaceInfoDao.getCapacity()) / 1024, (Integer.parseInt(watchFaceInfoDao.getDownload_num()) / 1000)+1);
             binding.tvWatchFaceDownloadNumber.setText(number);
             binding.tvWatchFaceDownloadNumber.setTextColor(mActivity.getResources().getColor(R.color.litterGray));
             binding.tvWatchFaceDownloadNumber.setTextSize(12);

             // The preview is fetched only when the network is up; otherwise ivPic keeps its
             // layout default.
             if (RemaxNetworkUtils.getInstance().isNetworkAvailable())
                 RemaxBitmapUtil.loadBitmap(getContext(),watchFaceInfoDao.getPreview(), binding.ivPic);

             binding.ivPic.setOval(false);
         }

        // The label doubles as state: the button is clickable only while it reads exactly the
        // sync_watch_face text.
        if (binding.txtSync.getText().toString().equals(RemaxStringUtil.getInstance().getStringResources(R.string.sync_watch_face)))
            binding.txtSync.setClickable(true);
        else
            binding.txtSync.setClickable(false);

    }

    public void dismissThisDialog(int reason) {
        // Dismisses only while the activity is not reported destroyed, so the one-second timers
        // firing after the activity ends do nothing.
        if(RemaxBitmapUtil.isActivityDestroy(mActivity)==false)
        {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtSync:

                // Checks run in order, network first and then BLE; either failure shows a toast
                // and leaves the label and button unchanged.
                if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {//没有网络
                    RemaxUtils.showToast(mActivity, RemaxStringUtil.getInstance().getStringResources(R.string.download_error));
                    return;
                }

                if (!isConnected()) {//蓝牙未连接设备
                    RemaxUtils.showToast(mActivity, RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                    return;
                }

                // Every selected item is deleted, not just the first. If none is selected, a toast
                // is shown and no download starts. The close icon is hidden once deletion has
                // begun, so doFinishRemax can no longer be reached through it.
                if(isUpperLimit && mWatchFaceInfoDaoList!=null)
                {
                    boolean isSelect=false;
                    DeviceWatchFaceDao deviceWatchFaceDao=null;
                    //找到被选中的手表表盘,删除
                    for (WatchFaceInfoDao dao:mWatchFaceInfoDaoList)
                    {
                        if(dao.getSelect()==true)
                        {
                            isSelect=true;
                            String bleID = dao.getBleID();
                            // The stored device record is looked up by the item's BLE ID and
                            // handed straight to deleteWatchFace.
                            deviceWatchFaceDao = mPresenter.queryDeviceWatchFaceDao(bleID);

                            UteLog.d("deleteWatchFace  DeviceWatchFaceDao =" + new Gson().toJson(deviceWatchFaceDao));

                            deleteWatchFace(deviceWatchFaceDao);
                        }
                    }
                    if(isSelect==false)
                    {
                        RemaxUtils.showToast(mActivity, RemaxStringUtil.getInstance().getStringResources(R.string.select_watch_face_for_replace2));
                        return;
                    }
                    binding.ivDialogClose.setVisibility(View.GONE);
                }



                //1、先下载表盘
                //2、下载完成后发送到手表
                binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.be_downloading));

                // Outside touches can't cancel during download or upload; only the download-error
                // branch turns this back on.
                setCanceledOnTouchOutside(false);

                mRequestDownLoad = new RequestDownLoad();
                // Files go to a "watchface" folder under the app's external files directory;
                // syncWatch reads from the same place.
                mRequestDownLoad.setPath(MyApplication.getContext().getExternalFilesDir(null) + "/" + "watchface" + "/");


                // On the JL platform the file name is the last URL segment; for example,
                // ".../faces/abc.zip" gives "abc.zip", and a URL with no slash is used whole,
                // since lastIndexOf returns -1. Other platforms use the title plus ".bin".
                if (DevicePlatform.getInstance().isJLPlatform()){
                    String sourceUrl = watchFaceInfoDao.getResource();
                    String resourcePath = sourceUrl.substring(sourceUrl.lastIndexOf("/") + 1);
                    mRequestDownLoad.setFileName(resourcePath);
                }else {

                    mRequestDownLoad.setFileName(watchFaceInfoDao.getTitle() + ".bin");
                }

                mRequestDownLoad.setUrl(watchFaceInfoDao.getResource());
                mRequestDownLoad.setUrlBg(watchFaceInfoDao.getResourceBg());
                // The result comes back through downLoadResult.
                mPresenter.downLoadFile(mRequestDownLoad);

                // Disabling the button keeps a second click from starting another download while
                // this one runs.
                binding.txtSync.setClickable(false);

                break;

            case R.id.iv_dialog_close://取消

                doFinishRemax();

                break;

            default:
                break;
        }
    }

    private void syncWatch() {
        // Runs only after a successful download. It creates the folder if it is missing, points a
        // WatchFaceFile at the same path and name used for the download, and starts the upload
        // with mCallback reporting progress.
        UteLog.i("下载完成，开始处理数据");

        binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.prepare_data));

        WatchFaceFile watchFaceFile = new WatchFaceFile();

        String path = mRequestDownLoad.getPath();
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(path, mRequestDownLoad.getFileName());
        UteLog.e("file =" + file);
        watchFaceFile.setFile(file);
        UteLog.e("watchFaceFile =" + new Gson().toJson(watchFaceFile));
        mPresenter.uploadWatchFace(watchFaceFile, mCallback);
    }

    @Override
    public void downLoadResult(int result) {
        UteLog.i("WatchTransferDialog downLoadResult state =" + result);
        // Only -1 counts as failure, which restores the sync label, clickability and outside-touch
        // cancel; any other value starts the upload.
        if (-1 == result) {//表盘下载错误
            RemaxUtils.showToast(mActivity, RemaxStringUtil.getInstance().getStringResources(R.string.download_error));
            binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.sync_watch_face));
            binding.txtSync.setClickable(true);
            setCanceledOnTouchOutside(true);

        } else {
            syncWatch();
        }
    }


    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax()
    {
        // Closing is refused while syncing, while downloading with the network up, and while
        // preparing data. Syncing uses contains because the handler appends a percentage. The
        // downloading label with no network still lets the dialog close.
        if (binding.txtSync.getText().toString().contains(RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing)))
        {
            RemaxUtils.showToast(mActivity, RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing));
        }
        else if (binding.txtSync.getText().toString().equals(RemaxStringUtil.getInstance().getStringResources(R.string.be_downloading)) && RemaxNetworkUtils.getInstance().isNetworkAvailable())
        {//正在下载
            RemaxUtils.showToast(mActivity, binding.txtSync.getText().toString());
        } else if (binding.txtSync.getText().toString().equals(RemaxStringUtil.getInstance().getStringResources(R.string.prepare_data))) {//准备数据
            RemaxUtils.showToast(mActivity, RemaxStringUtil.getInstance().getStringResources(R.string.prepare_data));
        } else {
            dismissThisDialog(0);
        }
    }


    /**
     * Progress is redrawn only when the value changes. Because this starts at 0, a first report of
     * 0% changes the colour but not the text.
     */
    private int mLastPercent = 0;

    /**
     * mCallback logs its thread ID and may run off the main thread, so every view change from the
     * upload is posted here on the main looper.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SYNCING_MSG:
                    int percent = msg.arg1;
                    UteLog.e(" 同步表盘对话框 percent =" + percent);
                    if (percent == 0) {
                        binding.txtSync.setTextColor(mActivity.getResources().getColor(R.color.color_00a2));
                    }

                    // For reports of 10, 10, 11, only 10 and 11 update the bar and the label, for
                    // example "… 11%".
                    if (mLastPercent != percent) {

                        binding.progressBar.setProgress(percent);

                        binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing)
                                + " " + percent + "%");

                        mLastPercent = percent;
                    }
                    break;

                case SYNC_SUCCESS:
                    // The listener is told before the label changes. Dismissal follows one second
                    // later on the main thread, after the button is re-enabled.
                    onUpgradeStateValue.onCompelete();
                    binding.txtSync.setTextColor(mActivity.getResources().getColor(R.color.color_22));
                    binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.sync_finish));
                    Flowable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                binding.txtSync.setClickable(true);
                                dismissThisDialog(1);
                            });
                    break;

                case SYNC_FAIL:
                    // Error code 140004 shows the upper-limit toast; any other code shows the
                    // generic sync-failed toast.
                    if(msg.arg1==140004)
                    {
                        RemaxUtils.showToast(mActivity, RemaxStringUtil.getInstance().getStringResources(R.string.watch_face_upper_limit));
                    }else {
                        RemaxUtils.showToast(mActivity, RemaxStringUtil.getInstance().getStringResources(R.string.sync_fail));
                    }


                    binding.txtSync.setTextColor(mActivity.getResources().getColor(R.color.color_22));
                    binding.txtSync.setText(RemaxStringUtil.getInstance().getStringResources(R.string.sync_watch_face));
                    // The label is reset to the sync text, then the dialog dismisses after one
                    // second whatever the error was.
                    Flowable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> dismissThisDialog(1));
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Receives upload events, with bytes done and total in onProgress, and turns each into a
     * handler message instead of touching views directly.
     */
    private FileService.Callback mCallback = new FileService.Callback() {
        @Override
        public void onProgress(int i, int i1) {
            // The total-above-zero guard avoids division by zero. For example, 512 of 2048 gives
            // 25. The multiplication is int math, so it stays exact only while i is below about 21
            // million.
            if(i1>0)
            {
                mPercent = ((i)*100)/i1;
                Message msg = new Message();
                msg.what = SYNCING_MSG;
                msg.arg1 = mPercent;
                mHandler.sendMessage(msg);
            }

        }

        @Override
        public void onCompleted() {
            UteLog.e("Sync Success " + ",Thread =" + Thread.currentThread().getId());
            mHandler.sendEmptyMessage(SYNC_SUCCESS);
        }

        @Override
        public void onFail(int errorCode, Throwable throwable) {
            UteLog.e("onFail code =" + errorCode + ",throwable =" + throwable.getMessage() + ",Thread =" + Thread.currentThread().getId());
            Message msg = new Message();
            msg.what = SYNC_FAIL;
            msg.arg1=errorCode;
            mHandler.sendMessage(msg);
        }
    };


    //删除表盘
    private void deleteWatchFace(DeviceWatchFaceDao deviceWatchFaceDao) {
        // On the JL platform the face is removed by its path on the watch, with
        // mOnFatFileProgressListener. Elsewhere a removal is sent only when watchFaceMode(4, type)
        // holds: an ApplyWatchFace with the stored id and version and operate set to 2.
        if (DevicePlatform.getInstance().isJLPlatform()) {
            mPresenter.deleteWatchFaceJl(deviceWatchFaceDao.getWatchPath(), mOnFatFileProgressListener);
        } else {
            if (RemaxWatchFaceTypeMode.watchFaceMode(4, deviceWatchFaceDao.getType())) {
                ApplyWatchFace applyWatchFace = new ApplyWatchFace();
                applyWatchFace.setId(deviceWatchFaceDao.getId());
                applyWatchFace.setVersion(deviceWatchFaceDao.getVersion());
                applyWatchFace.setOperate(2);
                mPresenter.applyWatchFace(applyWatchFace);
            }

        }
    }

    /**
     * Logs the JL delete's start path, progress and result code only; none of these change the
     * dialog or gate the download.
     */
    private final OnFatFileProgressListener mOnFatFileProgressListener = new OnFatFileProgressListener() {
        @Override
        public void onStart(String s) {
            UteLog.e("表盘 deleteWatchFile  onStart filePath = " + s);
        }

        @Override
        public void onProgress(float v) {
            UteLog.e("表盘 deleteWatchFile  onProgress progress = " + v);
        }

        @Override
        public void onStop(int i) {
            UteLog.e("表盘 deleteWatchFile  onStop result = " + i);
        }
    };


    /**
     * Implemented by the caller and invoked once from the handler's success branch, just before
     * the dialog schedules its dismissal.
     */
    public interface OnUpgradeStateValue{
        void onCompelete();
    }


}
