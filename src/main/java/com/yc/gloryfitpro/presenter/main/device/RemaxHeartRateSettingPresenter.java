/*
 * Drives the heart-rate settings screen by sending single queries or settings to the device
 * through the model and turning each reply into a view callback. Every request is registered in
 * mCompositeDisposable, which unSubscribe clears. subscribe reads the stored two-way setting
 * config and, when TwoWayDisplayJX reports the auto-testing flag as displayable, queries the
 * continuous heart-rate switch straight away. The test-cycle query runs only on the JX platform.
 * The cycle setter reports success or failure either way, while the reminder setters notify the
 * view only on success.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxHeartRateSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxHeartRateSettingView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.TwoWayDisplayJX;

public class RemaxHeartRateSettingPresenter extends RemaxBasePresenter<RemaxHeartRateSettingModel, RemaxHeartRateSettingView> {

    /**
     * Tag for UteLog entries written by the continuous and reminder callbacks below.
     */
    private final String TAG = "HeartRateSettingPresenter";

    public RemaxHeartRateSettingPresenter(RemaxHeartRateSettingModel remaxHeartRateSettingModel, RemaxHeartRateSettingView remaxHeartRateSettingView) {
        super(remaxHeartRateSettingModel, remaxHeartRateSettingView);
    }

    @Override
    public void subscribe() {
        //极星
        if(TwoWayDisplayJX.isDisplayTwoWay(SPDao.getInstance().getTwoWaySettingConfig().getTwoWayHeartAutoTestingFlag())) {
            queryContinuousHeartRate();
        }
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 心率测量周期
     */
    public void getHeartRateTestCircle() {
        // On any other platform nothing is sent, and the view receives no
        // queryHeartRateTestCircleResult callback.
        if (DevicePlatform.getInstance().isJXPlatform()) {
            mModel.queryHeartRateTestCircle(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<Integer>>() {
                @Override
                public void onNext(Response<Integer> response) {
                    if (response.isSuccess()) {
                        // On success the interval from the response is passed through unchanged.
                        mView.queryHeartRateTestCircleResult(true, response.getData());
                    } else {
                        // Both a failed response and an error report false with interval 0, so the
                        // view always receives a result pair.
                        mView.queryHeartRateTestCircleResult(false, 0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.queryHeartRateTestCircleResult(false, 0);
                }
            });
        }
    }

    /**
     * 设置心率测量周期
     */
    public void setHeartRateTestCircle(boolean enable, int interval) {
        mModel.setHeartRateTestCircle(enable, interval, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                // The interval returned to the view is the one requested, not one read back from
                // the device. For example, a request for 10 that the device accepts reports (true,
                // 10).
                mView.setHeartRateTestCircleResult(b, interval);
            }

            @Override
            public void onError(Throwable e) {
                // On an error the view still receives the requested interval, paired with false.
                mView.setHeartRateTestCircleResult(false, interval);
            }
        });
    }


    /**
     * 获取连续测心率开关状态   极星
     */
    public void queryContinuousHeartRate() {
        mModel.queryContinuousHeartRate(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<ContinuousHeartRate>>() {
            @Override
            public void onNext(Response<ContinuousHeartRate> response) {
                UteLog.d(TAG, "查询设备默认开启的配置项 " + "得到数据 为 = " + (new Gson().toJson(response)));
                if (response.isSuccess()) {
                    // Only a successful response reaches the view, as its enable flag; a failed
                    // response produces no callback.
                    boolean isEnable = response.getData().getEnable();
                    mView.continuousHeartRate(isEnable);
                }
            }
        });
    }


    /**
     * 设置连续测心率开关 ， 极星
     */
    public void setContinuousHeartRate(boolean enable) {
        mModel.setContinuousHeartRate(enable, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                UteLog.d(TAG, "设置连续测量心率开关 " + "得到数据 为 = " + (new Gson().toJson(b)));

                // The device's answer b is paired with the requested enable, so the view can tell
                // whether the toggle took effect and which state was asked for.
                mView.setContinuousHeartRate(b, enable);
            }

        });


    }

    /**
     * 设置心率升高 提醒
     */
    public void setHighestRemind(boolean enable, int warningLimit) {

        mModel.setHighestRemind(enable, warningLimit, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                UteLog.d(TAG, "设置心率升高提醒 " + "得到数据 为 = " + (new Gson().toJson(b)));
                // The view is told only when the device answers true, echoing the requested
                // values; on false it receives nothing.
                if (b) {
                    mView.setHighestRemindResult(enable, warningLimit);
                }
            }

        });
    }

    /**
     * 设置心率降低 提醒
     */
    public void setLowestRemind(boolean enable, int warningLimit) {

        mModel.setLowestRemind(enable, warningLimit, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                UteLog.d(TAG, "设置心率降低提醒 " + "得到数据 为 = " + (new Gson().toJson(b)));
                // Same rule as the high-rate reminder: the callback fires only on a true answer
                // and carries the values that were sent.
                if (b) {
                    mView.setLowestRemindResult(enable, warningLimit);
                }
            }

        });
    }

}
