/*
 * Binds to one of two location services, chosen by the stored in-China flag: an AMap-based one or
 * a Google-based one. Each batch of RecordGpsData the service reports is converted to
 * GpsParamsConfig and kept as the latest batch. The first batch starts a once-per-second countdown
 * timer lasting one day, whose ticks push the latest batch to the BLE connection on a worker
 * thread, so the device keeps receiving the newest fix between updates. requestGpsData(false)
 * stops the timer and unbinds each connection still bound. Separately, ephemeris parameters are
 * read from the device, saved and handed to a download helper, and uploadEphemeris sends files
 * from the GPS directory to the device.
 */
package com.yc.gloryfitpro.model.main.sport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.listener.MyFileServiceListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.services.sport.RemaxAmapLocationGpsService;
import com.yc.gloryfitpro.services.sport.RemaxGoogleLocationGpsService;
import com.yc.gloryfitpro.services.sport.RemaxLocationGpsService;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxExecuteThread;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemaxSportGpsModelImpl extends BaseModel implements RemaxSportGpsModel {

    private static final String TAG = "SportGpsModelImpl--";
    private RemaxAmapLocationGpsService amapLocationGpsService;
    private RemaxGoogleLocationGpsService googleLocationGpsService;
    /**
     * Picks the provider; it is re-read from SPDao on every requestGpsData call, so the true
     * default only matters before the first call.
     */
    private boolean inChina = true;
    /**
     * volatile because location callbacks replace it while timer ticks and worker threads read it;
     * this class assigns only fresh lists and never adds to a list after assigning it.
     */
    private volatile List<GpsParamsConfig> gpsParamsConfigList;
    private boolean isStartTimer = false;
    private RemaxLocationGpsService locationGpsService;
    /**
     * Whether bindService succeeded for each provider; stopping unbinds only connections flagged
     * here, and the OR in the bind call keeps a flag true until the matching unbind.
     */
    private boolean amapBound = false;
    private boolean googleBound = false;

    @Override
    public void requestGpsData(boolean isStart) {
        inChina = SPDao.getInstance().getUserInChina();
        UteLog.i(TAG, " requestGpsData...." + isStart+",inc="+inChina);
        // Starting and stopping both discard the last batch and cancel the periodic push; pushing
        // resumes only when the next location batch arrives and restarts the timer.
        gpsParamsConfigList = new ArrayList<>();
        isStartTimer = false;
        cancelTimer();
        if (isStart) {//开启GPS
            if (inChina) {
                // Binding is skipped once the connection has delivered a service reference, which
                // is set in onServiceConnected.
                if (amapLocationGpsService == null) {
                    UteLog.i(TAG, " bindService amap");
                    amapBound = MyApplication.getContext().bindService(new Intent(MyApplication.getContext(), RemaxAmapLocationGpsService.class), mServiceConnection, Context.BIND_AUTO_CREATE) || amapBound;
                }
            } else {
                if (googleLocationGpsService == null) {
                    googleBound = MyApplication.getContext().bindService(new Intent(MyApplication.getContext(), RemaxGoogleLocationGpsService.class), mServiceConnectionGoogle, Context.BIND_AUTO_CREATE) || googleBound;
                }

            }

        } else {//停用GPS


            // Every connection that is still bound gets unbound, whatever the current setting.
            if (amapBound) {
                UteLog.i(TAG, " unbindService amap");
                MyApplication.getContext().unbindService(mServiceConnection);
                amapBound = false;
                // The reference is cleared so that a later start passes the null check above and
                // binds again.
                amapLocationGpsService = null;
            }
            if (googleBound) {
                MyApplication.getContext().unbindService(mServiceConnectionGoogle);
                googleBound = false;
                googleLocationGpsService = null;
            }

        }
    }

    @Override
    public void setEphemerisStatus(int status) {
        // Synchronous BLE call on the caller's thread; the response is only logged and not
        // returned.
        LogUtils.e("setEphemerisStatus status = " + status);
        Response response = getUteBleConnection().setEphemerisStatus(status);
        LogUtils.e("setEphemerisStatus response = " + new Gson().toJson(response));
    }

    @Override
    public void getEphemerisParams() {
        // Synchronous BLE read; only on success are the parameters saved to SPDao and passed with
        // the network API to RemaxGpsUtils for download, and a failed response changes nothing.
        Response response = getUteBleConnection().getEphemerisParams();
        UteLog.i(TAG, "getEphemerisParams response = " + new Gson().toJson(response));
        if (response.isSuccess()) {
            SPDao.getInstance().setGPSEphemerisParams((EphemerisParams) response.getData());
            RemaxGpsUtils.getFileAndDownload(getNetServiceApi(), (EphemerisParams) response.getData());
        }
    }


    @Override
    public void uploadEphemeris(EphemerisParams ephemerisParams, MyFileServiceListener fileServiceListener) {
        UteLog.i(TAG, "uploadEphemeris 开始下载GPS文件给BLE ");
        //获取文件列表
        List<EphemerisFileInfo> fileInfoList = new ArrayList<>();
        // Each URL-list entry is used as a file name under the GPS directory; whether the file
        // exists is not checked here.
        if (ephemerisParams != null && ephemerisParams.getUrlList() != null) {
            String epoDataFile = RemaxGpsUtils.getGpsPath();
            for (String fileName : ephemerisParams.getUrlList()) {
                EphemerisFileInfo ephemerisFileInfo = new EphemerisFileInfo();
                File file = new File(epoDataFile, fileName);
                ephemerisFileInfo.setFilename(fileName);
                ephemerisFileInfo.setFile(file);
                fileInfoList.add(ephemerisFileInfo);
            }
        }
        // With null parameters or an empty URL list, no upload starts and the listener is never
        // called.
        if (fileInfoList.size() > 0) {
            getUteBleConnection().uploadEphemeris(fileInfoList, fileServiceListener);
        }
    }


    /**
     * Countdown timer whose ticks send the current batch; each tick hands the BLE call to
     * RemaxExecuteThread so the timer's thread is not blocked, and countTime only counts ticks for
     * the log.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //时间间隔内会调用一次这个方法
        @Override
        public void onTick(long millisUntilFinished) {
            UteLog.i(TAG, " setGpsParams =" + new Gson().toJson(gpsParamsConfigList)+",TID="+Thread.currentThread().getId()+","+countTime);
            RemaxExecuteThread.getInstance().startThread(() -> {
                // The field is read when the worker runs, not when the tick fires, so a batch that
                // arrives in between is the one sent.
                Response response = getUteBleConnection().setGpsParams(gpsParamsConfigList);
                UteLog.i(TAG, " setGpsParams response=" + new Gson().toJson(response)+",TID="+Thread.currentThread().getId());
            });
            countTime++;
        }

        //倒计时结束时调用这个方法
        @Override
        public void onFinish() {
            LogUtils.i(TAG, "onFinish");

        }
    }

    private MyCount mc;
    private int countTime = 0;

    //定时器开启
    private void startTimer(){
        // Only the first location batch creates a timer; later batches just replace the list,
        // which the running timer picks up on its next tick.
        if (mc==null) {
            // 24 × 3600 × 1000 = 86,400,000 ms, one day, at 1000 ms intervals, so at most 86,400
            // pushes before onFinish unless cancelled.
            mc = new MyCount(24L * 3600 * 1000, 1000);
            mc.start();
        }
    }
    //定时器停止
    private void cancelTimer(){
        if (mc!=null) {
            mc.cancel();
            // Nulling the timer lets startTimer create a new one after a stop.
            mc = null;
        }
    }
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        //与Service连接成功时回调该方法
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UteLog.i(TAG, " onServiceConnected....");
            // The cast assumes the binder comes from RemaxAmapLocationGpsService.
            RemaxAmapLocationGpsService.LocaticeServiceBinder localbinder = (RemaxAmapLocationGpsService.LocaticeServiceBinder) iBinder;
            amapLocationGpsService = localbinder.getService();

            // Registering the listener is what starts location batches flowing into
            // gpsParamsConfigList and the timer.
            amapLocationGpsService.setLocateUpdateListen(locateUpdate);
        }

        @Override
        //与Service断开连接时回调该方法
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is cleared; amapBound stays true, so a later stop still unbinds
            // this connection.
            amapLocationGpsService = null;
            UteLog.i(TAG, " onServiceDisconnected....");
        }
    };
    /**
     * Turns each AMap batch into a new GpsParamsConfig list through RemaxGsonUtil, swaps it into
     * the shared field in one assignment, then makes sure the timer is running.
     */
    RemaxAmapLocationGpsService.LocateUpdate locateUpdate = new RemaxAmapLocationGpsService.LocateUpdate() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation, List<RecordGpsData> recordGpsDataList) {
            List<GpsParamsConfig> newList = new ArrayList<>();
            for (RecordGpsData recordGpsData : recordGpsDataList) {
                GpsParamsConfig gpsParamsConfig = RemaxGsonUtil.getInstance().fromJson(recordGpsData,GpsParamsConfig.class);
                newList.add(gpsParamsConfig);
            }
            gpsParamsConfigList = newList;
            if (!isStartTimer) {
                isStartTimer = true;
            }
            startTimer();
        }
    };

    /**
     * Same binding flow as the AMap connection, for the Google-based service and its own reference
     * and listener.
     */
    private ServiceConnection mServiceConnectionGoogle = new ServiceConnection() {
        @Override
        //与Service连接成功时回调该方法
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UteLog.i(TAG, " GG onServiceConnected....");
            RemaxGoogleLocationGpsService.LocaticeServiceBinder localbinder = (RemaxGoogleLocationGpsService.LocaticeServiceBinder) iBinder;
            googleLocationGpsService = localbinder.getService();

            googleLocationGpsService.setLocateUpdateListen(locateUpdateGoogle);
        }

        @Override
        //与Service断开连接时回调该方法
        public void onServiceDisconnected(ComponentName componentName) {
            googleLocationGpsService = null;
            UteLog.i(TAG, " GG onServiceDisconnected....");
        }
    };
    /**
     * Same conversion and timer start as the AMap listener; only the location type differs.
     */
    RemaxGoogleLocationGpsService.LocateUpdate locateUpdateGoogle = new RemaxGoogleLocationGpsService.LocateUpdate() {
        @Override
        public void onLocationChanged(Location location, List<RecordGpsData> recordGpsDataList) {
            List<GpsParamsConfig> newList = new ArrayList<>();
            for (RecordGpsData recordGpsData : recordGpsDataList) {
                GpsParamsConfig gpsParamsConfig = RemaxGsonUtil.getInstance().fromJson(recordGpsData,GpsParamsConfig.class);
                newList.add(gpsParamsConfig);
            }
            gpsParamsConfigList = newList;
            if (!isStartTimer) {
                isStartTimer = true;
            }
            startTimer();
        }
    };

    /**
     * Binds RemaxLocationGpsService and registers locateUpdate2; the shared bound flags do not
     * track this connection.
     */
    private ServiceConnection mServiceConnection2 = new ServiceConnection() {
        @Override
        //与Service连接成功时回调该方法
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UteLog.i(TAG, "XT onServiceConnected....");
            RemaxLocationGpsService.LocationServiceBinder localbinder = (RemaxLocationGpsService.LocationServiceBinder) iBinder;
            locationGpsService = localbinder.getService();

            locationGpsService.setLocateUpdateListen(locateUpdate2);
        }

        @Override
        //与Service断开连接时回调该方法
        public void onServiceDisconnected(ComponentName componentName) {
            locationGpsService = null;
            UteLog.i(TAG, "XT onServiceDisconnected....");
        }
    };
    /**
     * Unlike the other listeners, this one sends each batch once, straight away on a worker,
     * without the timer; its local list shadows the field, so gpsParamsConfigList is not updated.
     */
    RemaxLocationGpsService.LocateUpdate locateUpdate2 = new RemaxLocationGpsService.LocateUpdate() {
        @Override
        public void onLocationChanged(Location location, List<RecordGpsData> recordGpsDataList) {
            List<GpsParamsConfig> gpsParamsConfigList = new ArrayList<>();
            for (RecordGpsData recordGpsData : recordGpsDataList) {
                GpsParamsConfig gpsParamsConfig = RemaxGsonUtil.getInstance().fromJson(recordGpsData,GpsParamsConfig.class);
                gpsParamsConfigList.add(gpsParamsConfig);
            }
            UteLog.i(TAG, "XT setGpsParams =" + new Gson().toJson(gpsParamsConfigList)+",TID="+Thread.currentThread().getId());

            RemaxExecuteThread.getInstance().startThread(()->{
                Response response = getUteBleConnection().setGpsParams(gpsParamsConfigList);
                UteLog.i(TAG, "XT setGpsParams response=" + new Gson().toJson(response)+",TID="+Thread.currentThread().getId());

            });
        }
    };

}
