/*
 * Presenter that sets and reads the raise-to-wake screen switch on the device. Each call shows the
 * view's loading indicator before the model call and dismisses it in onNext before passing the
 * result on.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxScreenAutoLightModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.ScreenAutoLightView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

public class RemaxScreenAutoLightPresenter extends RemaxBasePresenter<RemaxScreenAutoLightModel, ScreenAutoLightView> {
    public RemaxScreenAutoLightPresenter(RemaxScreenAutoLightModel model, ScreenAutoLightView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 1.9 设置抬腕亮屏开关状态
     */
    public void setScreenAutoLight(boolean state) {
        mView.showLoadingRemax();
        mModel.setScreenAutoLight(state,mCompositeDisposable,new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                mView.dismissLoadingRemax();
                UteLog.d("1.9 设置抬腕亮屏开关状态 得到数据 为 = "+new Gson().toJson(success));
                // success comes from the device, while state is the value captured from the
                // argument, so the view gets both what was asked and whether it was accepted.
                mView.setScreenAutoLightResult(success,state);
            }
        });
    }

    /**
     * 1.67 查询抬腕亮屏开关状态
     */
    public void getScreenAutoLightState(){
        mView.showLoadingRemax();
        mModel.getScreenAutoLightState(mCompositeDisposable,new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> response) {
                mView.dismissLoadingRemax();
                UteLog.d("1.67 抬腕亮屏开关状态 得到数据 为 = "+new Gson().toJson(response));
                // The whole response goes to the view, success flag included, so interpreting its
                // untyped data is left to the view.
                mView.getScreenAutoLightStateResult(response);
            }
        });
    }
}
