/*
 * Presenter for the screen-on duration setting. It writes a new duration to the device and queries
 * both the list of durations the device supports and the duration currently in use. Each call
 * shows the view's loading indicator first. The write reports its result and then shows a
 * localized success or failure message through showError. The query starts two model requests one
 * after the other on the same disposable, and only the second one dismisses loading.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxScreenLightTimeModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.ScreenLightTimeView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

public class RemaxScreenLightTimePresenter extends RemaxBasePresenter<RemaxScreenLightTimeModel, ScreenLightTimeView> {
    public RemaxScreenLightTimePresenter(RemaxScreenLightTimeModel model, ScreenLightTimeView view) {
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
     * 设置亮屏时长
     * @param time 亮屏时间
     */
    public void setScreenOnDuration(int time){
        mView.showLoadingRemax();
        mModel.setScreenOnDuration(time,mCompositeDisposable,new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                mView.dismissLoadingRemax();
                UteLog.d("设置亮屏时长 得到数据 为 = "+new Gson().toJson(success));
                // The requested time goes back with the device's flag, and the same flag then
                // picks the setting_success or setting_fail message.
                mView.setScreenOnDurationResult(success,time);
                if(success){
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                }else {
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
                }
            }
        });
    }

    /**
     * 查询设备支持的亮屏时长列表及当前亮屏时长
     */
    public void queryScreenOnDuration() {
        mView.showLoadingRemax();

        // The list request and the current-duration request are not chained here, so neither waits
        // for the other; loading is dismissed only when the current-duration answer arrives.
        mModel.queryScreenOnDurationList(mCompositeDisposable,new RemaxBaseDisposableObserver<Response<List<Integer>>>(){
            @Override
            public void onNext(Response<List<Integer>> listResponse) {
                UteLog.d("1）查询设备当前的亮屏时长支持数据 得到数据 为 = "+new Gson().toJson(listResponse));
                // A failed list response is logged but not passed to the view.
                if(listResponse.isSuccess()){
                    mView.queryScreenOnDurationListResult(listResponse.getData());
                }
            }
        });
        mModel.queryScreenOnDuration(mCompositeDisposable,new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> response) {
                mView.dismissLoadingRemax();
                UteLog.d("1）查询设备当前的亮屏时长 得到数据 为 = "+new Gson().toJson(response));
                mView.queryScreenOnDurationResult(response);
            }
        });

    }
}
