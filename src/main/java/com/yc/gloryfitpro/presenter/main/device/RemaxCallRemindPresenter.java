/*
 * Switches the incoming-call reminder and one-tap call rejection on the device through
 * CallRemindModel. It shows a loading indicator while each request runs and gives the view both
 * the device's result and the state that was requested.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.CallRemindModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxCallRemindView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxCallRemindPresenter extends RemaxBasePresenter<CallRemindModel, RemaxCallRemindView> {

    public RemaxCallRemindPresenter(CallRemindModel model, RemaxCallRemindView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setCallRemindEnable(final boolean enable) {
        // The loading indicator is dismissed only in onNext; this observer defines no onError, so
        // an error never calls dismissLoadingRemax here.
        mView.showLoadingRemax();
        mModel.setCallRemindEnable(enable, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mView.dismissLoadingRemax();
                UteLog.d("设置来电提醒开关 得到数据 为 = " + new Gson().toJson(result));
                // Passing both the result and the requested value lets the view know which state
                // was attempted, even when the device answers false.
                mView.setCallRemindEnableResult(result, enable);
            }
        });
    }

    public void setEndCallEnable(final boolean enable) {
        // The same show-then-dismiss order applies as for the call reminder, with dismissal only
        // in onNext.
        mView.showLoadingRemax();
        mModel.setEndCallEnable(enable, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mView.dismissLoadingRemax();
                UteLog.d("设置一键拒接来电开关 得到数据 为 = " + new Gson().toJson(result));
                mView.setEndCallEnableResult(result, enable);
            }
        });
    }
}
