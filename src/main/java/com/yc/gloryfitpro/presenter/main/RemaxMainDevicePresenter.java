/*
 * Presenter for the main device screen that passes the view's requests to RemaxMainDeviceModel and
 * to a separate watch-face model, then hands results back to MainDeviceView. Asynchronous calls go
 * through RemaxBaseDisposableObserver instances added to mCompositeDisposable, which unSubscribe
 * clears. Connection-state callbacks from two listener interfaces become Handler messages on the
 * main looper, so the view is updated on the main thread. mScanning tracks scanning between
 * startScan and stopScan. checkBleVersion caches its result in SPDao, and notifyNewVersion later
 * reads that cached result to build the version number it sends to the watch.
 */
package com.yc.gloryfitpro.presenter.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainDeviceModel;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.request.GetActualWatchPictureRequest;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainDeviceView;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsUtils;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.model.RemaxWatchFaceModelImpl;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SupportCommand;
import com.yc.nadalsdk.bean.SupportCommandRequest;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

public class RemaxMainDevicePresenter extends RemaxBasePresenter<RemaxMainDeviceModel, MainDeviceView> {
    /**
     * These match the type argument of setFindWearCmd as its doc describes it: 0 closes and 1
     * opens.
     */
    public static final int STATE_CMD_CLOSE = 0;
    public static final int STATE_CMD_OPEN = 1;

    /**
     * Only messages with what == 1 reach the view, with the connection state in arg1; any other
     * what value is ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mView.bleManualConnectStateChange(msg.arg1);
            }
        }
    };


    /**
     * Only startScan and stopScan change this flag, so it stays true after onScanComplete until
     * stopScan is called.
     */
    private boolean mScanning;

    /**
     * Forwards each device found during the scan, and then the final list, to the view.
     */
    private UteScanCallback mUteScanCallback = new UteScanCallback() {
        @Override
        public void onScanning(UteScanDevice uteScanDevice) {
            mView.onScanning(uteScanDevice);
        }

        @Override
        public void onScanComplete(List<UteScanDevice> list) {
            mView.onScanComplete(list);
        }

        @Override
        public void onScanFailed(int i) {

        }
    };

    /**
     * Logs the state and hands it to mHandler as a what == 1 message, so the view callback runs on
     * the main thread whatever thread reports the change.
     */
    private final BleConnectStateListener mBleConnectStateListener = state -> {
        UteLog.i("扫码 P 层收到连接状态改变 state =" + state + ",mView =" + (mView));
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = state;
        mHandler.sendMessage(msg);
    };

    /**
     * Does the same as mBleConnectStateListener for the second listener interface. Both are
     * registered together, so a state change from either interface reaches the view the same way.
     */
    private final com.yc.utesdk.listener.BleConnectStateListener mBleConnectStateListenerRk = state -> {
        UteLog.i("扫码 P 层收到连接状态改变 state =" + state + ",mView =" + (mView));
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = state;
        mHandler.sendMessage(msg);
    };


    public RemaxMainDevicePresenter(RemaxMainDeviceModel remaxBaseModel, MainDeviceView remaxMainDeviceView) {
        super(remaxBaseModel, remaxMainDeviceView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Drops the observers of any pending requests added by this presenter, so their results no
        // longer reach the view after unsubscribing.
        mCompositeDisposable.clear();
    }

    /**
     * Handles the watch-face list and screen parameters, apart from mModel, which handles
     * everything else.
     */
    private RemaxWatchFaceModelImpl mWatchFaceModelImpl = new RemaxWatchFaceModelImpl();


    public boolean isBluetoothEnable() {

        return mModel.isBluetoothEnable();
    }

    public void disconnect() {
        mModel.disconnect();
    }

    public boolean isConnected() {
        return mModel.isConnected();
    }

    public Response<List<Integer>> querySupportService(List<Integer> list) {
        return mModel.querySupportService(list);
    }

    public Response<SupportCommand> querySupportCommand(SupportCommandRequest supportCommand) {
        return mModel.querySupportCommand(supportCommand);
    }

    public BatteryInfoDao queryBatteryInfoDao() {
        return mModel.queryBatteryInfoDao();
    }

    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return mWatchFaceModelImpl.queryWatchFaceParamsDao();
    }

    public void getWatchFace(RequestWatchFace requestWatchFace) {
        mView.showLoadingRemax();
        // A flag of 1 means success. Any other flag is sent through onError as an ApiException
        // carrying that flag and message, so the view sees a single failure path: loading
        // dismissed and an error shown.
        mWatchFaceModelImpl.getWatchFace(requestWatchFace, mCompositeDisposable, new RemaxBaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll value) {
                UteLog.i("getWatchFace 返回参数 WatchFaceAll =" + (new Gson().toJson(value)));
                if (value.getFlag() == 1) {
                    mView.dismissLoadingRemax();
                    mView.getWatchFaceResult(value);

                } else {
                    onError(new ApiException(value.getFlag(), value.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError("错误性信息" + (e.getMessage()));
            }
        });
    }

    /**
     * A call made while already scanning first stops the running scan, so the scan restarts
     * instead of running twice. The return value is always true.
     */
    public boolean startScan(long period) {
        if (mScanning) {
            stopScan();
        }
        mScanning = true;
        mModel.startScan(mUteScanCallback, period);
        return mScanning;

    }

    public void stopScan() {
        mScanning = false;
        mModel.stopScan();

    }

    /**
     * Returns nothing. The resulting connection state reaches the view through the listeners
     * registered by registerDeviceStateListener.
     */
    public void connectDeviceFirst(String connectBleMac) {
        mModel.connect(connectBleMac);
    }

    public String getDeviceName() {
        return mModel.getDeviceName();
    }

    /**
     * Both listeners are final fields, so unregisterDeviceStateListener removes the very same
     * instances that were added here. Call the two methods as a pair.
     */
    public void registerDeviceStateListener() {
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListenerRk);
    }

    public void unregisterDeviceStateListener() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListenerRk);
    }

    /**
     * 控制找手环
     *
     * @param type 0的时候是关闭，1的时候是开启
     */
    public void setFindWearCmd(int type) {
        mModel.setFindWearCmd(type, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                UteLog.d("1.70 app 控制设备震动或响铃 得到数据 为 = " + (new Gson().toJson(value)));
                // The requested type is passed back with the result, so the view knows whether the
                // open or the close command was confirmed.
                mView.setFindWearCmdResult(value, type);
            }
        });
    }

    public void resetFactory(int type) {
        mModel.resetFactory(type, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                UteLog.d("1.13 恢复出厂设置 得到数据 为 = " + (new Gson().toJson(value)));
                // The type is echoed to the view together with the result, as in setFindWearCmd.
                mView.resetFactoryResult(value, type);
            }
        });
    }

    private DeviceInfoDao queryDeviceInfoDao() {
        return mModel.queryDeviceInfoDao();
    }

    /**
     * The request combines the last connected product name and MAC from SPDao, the device's system
     * version (only if non-empty), the phone language and the GPS country code (only when GPS info
     * exists). Loading is dismissed on success and on error, and the view is told true with the
     * result or false with null.
     */
    public void checkBleVersion() {
        mView.showCheckBleVersionLoading();
        CheckBleVersionRequest request = new CheckBleVersionRequest();
        request.setAppkey("YOUR_APP_KEY");
        request.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        DeviceInfoDao deviceInfoDao = queryDeviceInfoDao();
        String systemVersion = deviceInfoDao.getSystemVersion();
        if (!TextUtils.isEmpty(systemVersion)) {
            request.setVersionname(systemVersion);
        }

        request.setMac(SPDao.getInstance().getLastConnectBleMac());
        request.setLanguage(RemaxLanguageUtils.getInstance().getPhoneLanguage());
        CurrentGpsInfoBean currentGpsInfoBean = RemaxGpsUtils.getCurrentGpsInfo();
        if (currentGpsInfoBean != null && !TextUtils.isEmpty(currentGpsInfoBean.getCountryCode())) {
            request.setIsocode(currentGpsInfoBean.getCountryCode());
        }
        UteLog.d("请求获取固件版本返回 request = " + (new Gson().toJson(request)));

        mModel.checkBleVersion(request, mCompositeDisposable, new RemaxBaseDisposableObserver<CheckBleVersionResult>() {
            @Override
            public void onNext(CheckBleVersionResult value) {
                UteLog.d("获取固件版本返回onNext2 = " + (new Gson().toJson(value)));
                mView.dismissCheckBleVersionLoading();
                // This must come before notifyNewVersion, because that method reads the result
                // back from SPDao, not from this value.
                SPDao.getInstance().setBleVersionResult(value);
                mView.checkBleVersionResult(true, value);

                // Example: flag 1 and forceupdate "1" only logs. Flag 1, forceupdate "0", a JX
                // platform and not (JL platform with the only-JL OTA flag set) calls
                // notifyNewVersion. A flag of 0 does neither.
                if (value != null && value.getFlag() > 0 && value.getForceupdate().equals("1")) {
                    UteLog.d("forceUpdate return");
                } else if (value != null && value.getFlag() > 0 && DevicePlatform.getInstance().isJXPlatform() && !(DevicePlatform.getInstance().isJLPlatform() && SPDao.getInstance().getOnlyJLoTAUuid())) {
                    notifyNewVersion();
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.d("获取固件版本 onError = " + e.toString());
                mView.dismissCheckBleVersionLoading();
                mView.checkBleVersionResult(false, null);
            }
        });
    }

    public List<AlarmDao> queryAlarmDao(int quaryTyp) {
        return mModel.queryAlarmDao(quaryTyp);
    }

    /**
     * The watch is told only when the battery is at least 40 percent: 39 returns early and 40 goes
     * on. The version number is the cached btname followed by versionname. The watch's response is
     * not used.
     */
    private void notifyNewVersion() {
        if (queryBatteryInfoDao().getPercents() < 40) {
            UteLog.i("电量太低，不予提示");
            return;
        }
        CheckBleVersionResult bleVersionResult = SPDao.getInstance().getBleVersionResult();
        String verNum = bleVersionResult.getBtname() + bleVersionResult.getVersionname();
        VersionConfig versionConfig = new VersionConfig();
        if (!TextUtils.isEmpty(verNum)) {
            versionConfig.setVersionNumber(verNum);

            mModel.notifyNewVersion(versionConfig, mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
                @Override
                public void onNext(Response<?> value) {
                }
            });
        }

    }

    public void restAPPData() {
        mModel.restAPPData();
    }

    /**
     * Screen type is sent as a string and dpi as width*height; for example, width 240 and height
     * 280 give "240*280".
     */
    public void getActualWatchPicture() {
        GetActualWatchPictureRequest request = new GetActualWatchPictureRequest();

        request.setAppkey("YOUR_APP_KEY");
        request.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        WatchFaceParamsDao watchFaceParamsDao = queryWatchFaceParamsDao();
        request.setScreenType(String.valueOf(watchFaceParamsDao.getScreenType()));
        request.setDpi(watchFaceParamsDao.getWidth() + "*" + watchFaceParamsDao.getHeight());
        UteLog.d("获取该项目手表的实物图 request = " + (new Gson().toJson(request)));

        mModel.getActualWatchPicture(request, mCompositeDisposable, new RemaxBaseDisposableObserver<GetActualWatchPictureResult>() {
            @Override
            public void onNext(GetActualWatchPictureResult value) {
                UteLog.d("获取该项目手表的实物图 onNext2 = " + (new Gson().toJson(value)));
                // Only a positive flag caches the result in SPDao. A non-positive flag reports
                // false but still passes the value, while onError reports false with null.
                if (value.getFlag() > 0) {
                    SPDao.getInstance().setActualWatchPictureResult(value);
                    mView.getActualWatchPictureResult(true, value);
                } else {
                    mView.getActualWatchPictureResult(false, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.d("获取该项目手表的实物图 onError = " + e.toString());
                mView.getActualWatchPictureResult(false, null);
            }
        });
    }

    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        return mModel.queryDoNotDisturbInfoDao();
    }

    public void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        mModel.saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
    }


    /**
     * Starts from a fresh DoNotDisturbInfoDao. On success the response data is parsed with Gson,
     * saved locally and passed on. On failure the view gets the success flag false together with
     * the default object.
     */
    public void queryDeviceDoNotDisturb() {
        mModel.queryDeviceDoNotDisturb(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> value) {
                UteLog.d("查询勿扰模式 得到数据 为 = " + (new Gson().toJson(value)));
                DoNotDisturbInfoDao doNotDisturbInfoDao = new DoNotDisturbInfoDao();
                if (value.isSuccess()) {
                    doNotDisturbInfoDao = RemaxGsonUtil.getInstance().fromJson(value.getData(), DoNotDisturbInfoDao.class);
                    RemaxMainDevicePresenter.this.saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
                }
                mView.queryDeviceDoNotDisturbResult(value.isSuccess(), doNotDisturbInfoDao);

            }
        });
    }

    public SitReminderInfoDao querySitReminderInfoDao() {
        return mModel.querySitReminderInfoDao();
    }
}
