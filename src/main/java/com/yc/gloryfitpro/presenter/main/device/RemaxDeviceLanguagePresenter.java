/*
 * Drives the device-language screen. Each public method forwards a request to DeviceLanguageModel
 * and hands the outcome to RemaxDeviceLanguageView, mostly through RemaxBaseDisposableObserver
 * callbacks. Reactive work is registered in the shared mCompositeDisposable, so unSubscribe
 * cancels anything still pending. Watch-face authentication is split in two:
 * startWatchFaceRcspAuth opens the loading dialog, and mOnWatchCallback closes it when the device
 * reports system init. Language files are handled by getLanguageFileJl (file info from the
 * server), downLoadFile (fetch on an IO thread), uploadDeviceLanguage, listWatchList and
 * deleteWatchFaceJl.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.DeviceLanguageModel;
import com.yc.gloryfitpro.net.entity.request.LanguageFileJlInfoRequest;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxDeviceLanguageView;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * 设置手机当前语种信息
 */
public class RemaxDeviceLanguagePresenter extends RemaxBasePresenter<DeviceLanguageModel, RemaxDeviceLanguageView> {


    public RemaxDeviceLanguagePresenter(DeviceLanguageModel mModel, RemaxDeviceLanguageView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing disposes every subscription the methods below added, so no later onNext reaches
        // the view after the screen unsubscribes; the composite stays usable for later calls.
        mCompositeDisposable.clear();
    }



    /**
     * 12.1 设置手机当前语种信息
     * language   0x00:系统语言
     */
    public void setDeviceLanguage(int language) {
        mView.showLoadingRemax();
        // A value of 0 means follow the phone and is swapped for RemaxLanguageUtils' system
        // language type before sending; any other value is sent as given.
        int languageType = language;
        if (language == 0) {
            languageType = RemaxLanguageUtils.getInstance().systemLanguageType();
        }
        mModel.setDeviceLanguage(languageType, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {


            @Override
            public void onNext(Boolean isSuccess) {
                mView.dismissLoadingRemax();
                UteLog.d("12.1 设置手机当前语种信息 得到数据 为 = " + new Gson().toJson(isSuccess));
                // The view gets the caller's original value, so a request made with 0 reports 0,
                // not the resolved type. Both the success and the failure text are shown through
                // showError.
                mView.setDeviceLanguageResult(isSuccess, language);
                if (isSuccess) {
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                } else {
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
                }
            }
        });
    }


    /**
     * 查询设备支持的语言
     */
    public void queryDeviceSupportLanguage(int where) {
        // Only where == 1 shows the loading dialog and later dismisses it; any other value queries
        // silently. The two checks must stay paired so the dialog is closed whenever it was
        // opened.
        if (where == 1) {
            mView.showLoadingRemax();
        }
        mModel.queryDeviceSupportLanguage(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> response) {
                if (where == 1) {
                    mView.dismissLoadingRemax();
                }
                UteLog.d("查询设备支持的语言 得到数据 为 = " + new Gson().toJson(response));
                mView.queryDeviceSupportLanguageResult(response);
            }
        });
    }


    public void startWatchFaceRcspAuth() {
        mView.showLoadingRemax();
        // This observer only logs. The loading dialog opened above is closed, and the auth result
        // delivered, by mOnWatchCallback.onWatchSystemInit.
        mModel.startWatchFaceRcspAuth(mOnWatchCallback, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                UteLog.d("startWatchFaceRcspAuth onNext  = " + isSuccess);
            }


        });

    }


    /**
     * 表盘认证 监控
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        // Passes the init code to the view and closes the loading dialog opened by
        // startWatchFaceRcspAuth.
        @Override
        public void onWatchSystemInit(int code) {
            mView.startWatchFaceRcspAuthResult(code);
            mView.dismissLoadingRemax();
        }


    };


    /**
     * Returns the model's Future so the caller can wait on or cancel the upload; progress and
     * completion reach the caller through the given callback, not the view.
     */
    public Future<?> uploadDeviceLanguage(WatchFaceFile nadalFile, FileService.Callback callback) {
        return mModel.uploadDeviceLanguage(nadalFile,callback);//传进callback监听值
    }


    /**
     * Direct pass-through; the file list arrives on the given callback rather than on the view.
     */
    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        mModel.listWatchList(callback);
    }

    public void deleteWatchFaceJl(String filePath, OnFatFileProgressListener listener) {
        mModel.deleteWatchFaceJl(filePath, listener);
    }

    public void getLanguageFileJl() {
        LanguageFileJlInfoRequest request = new LanguageFileJlInfoRequest();
        request.setAppkey("YOUR_APP_KEY");
        // Bluetooth name, MAC and maximum language-file size are read from what SPDao holds for
        // the last connected device.
        request.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        request.setMac(SPDao.getInstance().getLastConnectBleMac());
        request.setMaxCapacity(SPDao.getInstance().getJlLanguageSizeMax());
        mModel.getLanguageFileJl(request, mCompositeDisposable, new RemaxBaseDisposableObserver<LanguageFileJlInfoResult>() {
            @Override
            public void onNext(LanguageFileJlInfoResult result) {
                UteLog.i("getLanguageFileJl 返回参数 LanguageFileJlInfoResult =" + new Gson().toJson(result));
                // A flag of 1 counts as success; any other flag reports failure but still passes
                // the full result.
                mView.getLanguageFileJlResult(result.getFlag() == 1, result);
            }


            @Override
            public void onError(Throwable e) {
                UteLog.i("getLanguageFileJl onError " + e.getMessage());
                // On error the view gets false with a null result, so getLanguageFileJlResult has
                // to cope with null.
                mView.getLanguageFileJlResult(false, null);
            }
        });
    }

    public void downLoadFile(RequestDownLoad ztBinBean) {
        // Flowable.just(0) only triggers the chain: map runs the blocking mModel.downLoadFile on
        // an IO thread and its int result is checked on the main thread. A result of 0 reports 0
        // (success), any other value reports -1, and a thrown exception also reports -1.
        mCompositeDisposable.add(Flowable.just(0)
                .map(integer -> mModel.downLoadFile(ztBinBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (integer == 0) {
                        UteLog.i("下载成功了 xx onComplete ");
                        mView.downLoadResult(0, ztBinBean);

                    } else {
                        UteLog.i("下载失败 xx onError ");
                        mView.downLoadResult(-1, ztBinBean);
                    }
                }, throwable -> {
                    UteLog.i("下载失败 xxxxx onError " + throwable.getMessage());
                    mView.downLoadResult(-1, ztBinBean);
                }));
    }
}
