/*
 * Reads and writes the device's automatic Bp test interval and switches automatic testing on or
 * off through BpSettingModel, reporting outcomes to RemaxBpSettingView. Each request registers its
 * observer in mCompositeDisposable, and unSubscribe clears that container so pending callbacks
 * stop. The interval query runs only on the JX platform, while setting the interval and the enable
 * switch run on every platform.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.BpSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxBpSettingView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.Response;

public class RemaxBpSettingPresenter extends RemaxBasePresenter<BpSettingModel, RemaxBpSettingView> {
    private final String TAG="BpSettingPresenter";

    public RemaxBpSettingPresenter(BpSettingModel model, RemaxBpSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getAutoBpTestCircle() {
        // On non-JX platforms nothing is requested and the view receives no callback at all.
        if (DevicePlatform.getInstance().isJXPlatform()) {
            mModel.queryAutoBpInterval(
                    mCompositeDisposable,
                    new RemaxBaseDisposableObserver<Response<AutoBpIntervalInfo>>() {
                        @Override
                        public void onNext(Response<AutoBpIntervalInfo> response) {
                            // Both the success flag and non-null data are required. Any failure,
                            // including an error, reports false with interval 0, so 0 arrives only
                            // together with false.
                            if (response.isSuccess() && response.getData() != null) {
                                mView.queryAutoBpTestCircleResult(true, response.getData().getInterval());
                            } else {
                                mView.queryAutoBpTestCircleResult(false, 0);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.queryAutoBpTestCircleResult(false, 0);
                        }
                    });
        }
    }

    /**
     * The interval is final so that both callbacks can echo the requested value back; the view
     * learns which value was attempted whether the call succeeds or fails.
     */
    public void setAutoBpTestCircle(final int interval) {
        mModel.setAutoBpInterval(
                interval,
                mCompositeDisposable,
                new RemaxBaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.setAutoBpTestCircleResult(result, interval);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setAutoBpTestCircleResult(false, interval);
                    }
                });
    }

    public void setAutoBpEnable(final boolean autoBpEnable) {
        // This observer overrides only onNext, so an error never reaches the view here, and a
        // false result is only logged.
        mModel.setAutoBpEnable(autoBpEnable, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG,"设置压力自动检测开关 得到数据 为 = " + new Gson().toJson(result));
                if (result) {
                    // The view is updated only when the device confirms, so it never shows a state
                    // the device rejected.
                    mView.setAutoBpResult(autoBpEnable);
                }
            }
        });
    }
}
