/*
 * Reads and writes the watch's automatic mood measurement settings through the nadal connection.
 * Each method defers its work to subscription, runs the platform check and the BLE call on the io
 * scheduler, delivers on the main thread and adds the subscription to the caller's composite. The
 * switch and the interval are separate commands, so turning measuring on and changing its interval
 * takes two round trips with two Boolean answers.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Automatic mood measurement exists on JX watches only (nadal SDK); an RK watch answers false
 * without being asked.
 */
public class RemaxMoodSettingModelImpl extends BaseModel implements RemaxMoodSettingModel {

    /**
     * Log tag for the messages written when an RK watch is skipped.
     */
    private static final String TAG = "MoodSettingModel";

    @Override
    public void queryAutoMoodInterval(CompositeDisposable compositeDisposable, DisposableObserver<Response<AutoMoodIntervalInfo>> disposableObserver) {
        // On RK a Response<AutoMoodIntervalInfo> built with false is handed on, so the observer
        // sees a failed read of the same type.
        compositeDisposable.add(Observable.defer(() -> Observable.just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<AutoMoodIntervalInfo>(false) : getUteBleConnection().queryAutoMoodInterval()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setAutoMoodInterval(int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setAutoMoodInterval not supported on RK, interval = " + interval);
                return Observable.just(false);
            }
            // The interval is wrapped in an AutoMoodIntervalInfo, the type the query also returns;
            // no unit or range check is made here.
            AutoMoodIntervalInfo intervalInfo = new AutoMoodIntervalInfo();
            intervalInfo.setInterval(interval);
            return Observable.just(getUteBleConnection().setAutoMoodInterval(intervalInfo).isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setAutoMoodEnable(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setAutoMoodEnable not supported on RK");
                return Observable.just(false);
            }
            // Only AutoMood's enable flag is set before sending.
            AutoMood autoMood = new AutoMood();
            autoMood.setEnable(enable);
            return Observable.just(getUteBleConnection().setAutoMood(autoMood).isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
