/*
 * Presenter for the automatic stress detection settings. Each public method passes a request to
 * the model together with the shared mCompositeDisposable and an observer, and the observer's
 * callbacks report the outcome to the view. The interval query runs only when DevicePlatform
 * reports the JX platform, and it turns a failed response or an error into a false result with
 * interval 0. Setting the interval returns the requested interval to the view on both success and
 * error. Setting the switch tells the view only when the device answers true.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxPressureSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxPressureSettingView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

public class RemaxPressureSettingPresenter extends RemaxBasePresenter<RemaxPressureSettingModel, RemaxPressureSettingView> {
    private final String TAG = "PressureSettingPresenter";

    public RemaxPressureSettingPresenter(RemaxPressureSettingModel model, RemaxPressureSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes every subscription the container holds but leaves it usable, so this
        // presenter can start new requests afterwards.
        mCompositeDisposable.clear();
    }

    /**
     * 查询自动压力检测间隔数据
     */
    public void getAutoStressTestCircle() {
        // On any other platform no request is sent and the view gets no callback.
        if(DevicePlatform.getInstance().isJXPlatform()) {
            mModel.queryAutoStressTestCircle(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<Integer>>() {

                @Override
                public void onNext(Response<Integer> response) {
                    if (response.isSuccess()) {
                        mView.queryAutoStressTestCircleResult(true, response.getData());
                    } else {
                        // An unsuccessful response is reported as false with 0, the same as the
                        // error path below, so the view cannot tell the two cases apart.
                        mView.queryAutoStressTestCircleResult(false, 0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.queryAutoStressTestCircleResult(false, 0);
                }
            });
        }
    }

    /**
     * 设置压力自动检测数据
     */
    public void setAutoStressTestCircle(boolean enable , int interval){
        // interval is captured by both callbacks, so the view learns which requested value the
        // result refers to.
        mModel.setAutoStressTestCircle(enable,interval,mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                mView.setAutoStressTestCircleResult(aBoolean ,interval);
            }
            @Override
            public void onError(Throwable e) {
                mView.setAutoStressTestCircleResult(false ,interval);
            }
        });
    }
    /**
     * 设置压力自动检测开关
     */
    public void setAutoStress(boolean enable, int switchId) {
        mModel.setAutoStress(enable, switchId, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                UteLog.d(TAG,"设置压力自动检测开关 得到数据 为 = "+new Gson().toJson(aBoolean));
                // A false answer is only logged, and the view receives no callback for it.
                if(aBoolean){
                    mView.setAutoStressResult(enable);
                }
            }
        });
    }
}
