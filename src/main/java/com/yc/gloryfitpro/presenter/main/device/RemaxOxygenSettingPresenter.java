/*
 * Drives the blood-oxygen settings screen by sending queries and settings to the device through
 * the model and reporting replies to the view. The test-cycle query runs only on the JX platform.
 * The cycle setter always reports back with the requested interval. The continuous-oxygen switch
 * and the low-oxygen reminder setters notify the view only when the device answers true. All
 * requests are registered in mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxOxygenSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxOxygenSettingView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

/**
 * 血氧设置Presenter
 */
public class RemaxOxygenSettingPresenter extends RemaxBasePresenter<RemaxOxygenSettingModel, RemaxOxygenSettingView> {

    /**
     * Tag for UteLog entries from the switch and reminder setters.
     */
    private final String TAG = "OxygenSettingPresenter";

    public RemaxOxygenSettingPresenter(RemaxOxygenSettingModel remaxOxygenSettingModel, RemaxOxygenSettingView remaxOxygenSettingView) {
        super(remaxOxygenSettingModel, remaxOxygenSettingView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 血氧测量周期
     */
    public void getOxygenTestCircle() {
        // On other platforms nothing is sent and the view receives no queryOxygenTestCircleResult.
        if (DevicePlatform.getInstance().isJXPlatform()) {
            mModel.queryOxygenTestCircle(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<Integer>>() {
                @Override
                public void onNext(Response<Integer> response) {
                    if (response.isSuccess()) {
                        // On success response.getData() is handed to the view as it comes; a
                        // failed response or an error reports (false, 0).
                        mView.queryOxygenTestCircleResult(true, response.getData());
                    } else {
                        mView.queryOxygenTestCircleResult(false, 0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.queryOxygenTestCircleResult(false, 0);
                }
            });
        }
    }

    /**
     * 设置血氧测量周期
     */
    public void setOxygenTestCircle(boolean enable, int interval) {
        mModel.setOxygenTestCircle(enable, interval, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                // The view receives the device's answer together with the interval that was
                // requested, not a value read back.
                mView.setOxygenTestCircleResult(b, interval);
            }

            @Override
            public void onError(Throwable e) {
                // An error reports false with the same requested interval, so the view can restore
                // or show what was attempted.
                mView.setOxygenTestCircleResult(false, interval);
            }
        });
    }


//设置血氧周期开关
    public void setContinuousBloodOxygen(boolean enable, int interval) {
        // Both enable and interval are sent to the device, but on success only enable reaches the
        // view.
        mModel.setContinuousBloodOxygen(enable, interval, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean b) {
                UteLog.d(TAG, "设置周期血氧开关 " + "得到数据 为 = " + (new Gson().toJson(b)));
                if (b) {
                    mView.setContinuousBloodOxygenResult(enable);
                }
            }
        });
    }

    /**
     * 设置血氧低于下限提醒
     */
    public void setBloodOxygenRemind(boolean enable, int warningLimit) {
        mModel.setBloodOxygenRemind(enable, warningLimit, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                UteLog.d(TAG, "设置血氧低于下限提醒 " + "得到数据 为 = " + b);
                // Logs the requested values separately from the device's answer, so both can be
                // seen when the answer is false.
                UteLog.d(TAG, "设置血氧低于下限提醒 " + "enable =  " + enable + " warningLimit = " + warningLimit);
                if (b) {
                    // The callback fires only on a true answer and echoes the values that were
                    // sent.
                    mView.setBloodOxygenRemindResult(enable, warningLimit);
                }
            }

        });
    }

}
