/*
 * Handles the device's find-phone switch. openDeviceFindPhone sends the on/off request through
 * RemaxFindPhoneModel and shows a loading dialog while it runs. It reports the device's answer
 * together with the requested state to RemaxFindPhoneView. Pending requests live in
 * mCompositeDisposable and are dropped by unSubscribe.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxFindPhoneModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxFindPhoneView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxFindPhonePresenter extends RemaxBasePresenter<RemaxFindPhoneModel, RemaxFindPhoneView> {


    public RemaxFindPhonePresenter(RemaxFindPhoneModel mModel, RemaxFindPhoneView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    /**
     * 设置设备端查找手机开关
     */
    public void openDeviceFindPhone(boolean isOpen) {
        mView.showLoadingRemax();
        mModel.openDeviceFindPhone(isOpen, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean isSuccess) {
                mView.dismissLoadingRemax();
                UteLog.d("设置设备端查找手机开关 得到数据 为 = " + new Gson().toJson(isSuccess));
                // The requested isOpen goes back with the result, since the Boolean only says
                // whether the device accepted the change.
                mView.openDeviceFindPhoneResult(isSuccess, isOpen);
            }
        });
    }

}
