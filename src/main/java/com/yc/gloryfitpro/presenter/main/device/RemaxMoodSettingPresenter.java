/*
 * Drives the mood auto-test settings screen by sending requests to the device through the model
 * and reporting each reply to the view. The interval query runs only on the JX platform and
 * reports an interval of 0 on any failure. The interval setter always reports back, pairing the
 * device's answer with the requested interval. The enable setter notifies the view only when the
 * device accepts the change. All requests are registered in mCompositeDisposable, which
 * unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxMoodSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxMoodSettingView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.Response;

/**
 * 压力设置presenter
 */
public class RemaxMoodSettingPresenter extends RemaxBasePresenter<RemaxMoodSettingModel, RemaxMoodSettingView> {

    /**
     * Tag for UteLog entries from the enable setter.
     */
    private final String TAG = "MoodSettingPresenter";

    public RemaxMoodSettingPresenter(RemaxMoodSettingModel remaxMoodSettingModel, RemaxMoodSettingView remaxMoodSettingView) {
        super(remaxMoodSettingModel, remaxMoodSettingView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposes pending device requests so that no result reaches a view that has gone away.
        mCompositeDisposable.clear();
    }

    /**
     * 压力测量周期
     */
    public void getAutoMoodTestCircle() {
        // On other platforms no query is sent and the view receives no callback.
        if (DevicePlatform.getInstance().isJXPlatform()) {
            mModel.queryAutoMoodInterval(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<AutoMoodIntervalInfo>>() {
                @Override
                public void onNext(Response<AutoMoodIntervalInfo> response) {
                    // A success without data counts as a failure. A failed response, missing data
                    // and an error all report (false, 0), so the view never reads an interval from
                    // an empty payload.
                    if (response.isSuccess() && response.getData() != null) {
                        mView.queryAutoMoodTestCircleResult(true, response.getData().getInterval());
                    } else {
                        mView.queryAutoMoodTestCircleResult(false, 0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.queryAutoMoodTestCircleResult(false, 0);
                }
            });
        }
    }

    /**
     * 设置压力测量周期
     */
    public void setAutoMoodTestCircle(int interval) {
        mModel.setAutoMoodInterval(interval, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                // The requested interval is echoed with the device's answer. For example, setting
                // 30 that the device rejects reports (false, 30).
                mView.setAutoMoodTestCircleResult(b, interval);
            }

            @Override
            public void onError(Throwable e) {
                // An error is reported the same way as a rejection, still carrying the requested
                // interval.
                mView.setAutoMoodTestCircleResult(false, interval);
            }
        });
    }

    /**
     * 设置自动测试心情开关
     */
    public void setAutoMoodEnable(boolean enable) {
        mModel.setAutoMoodEnable(enable, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                UteLog.d(TAG, "设置压力自动检测开关 " + "得到数据 为 = " + (new Gson().toJson(b)));
                // Only a true answer reaches the view; a false answer is logged and then dropped.
                if (b) {
                    mView.setAutoMoodResult(enable);
                }
            }

        });
    }
}
