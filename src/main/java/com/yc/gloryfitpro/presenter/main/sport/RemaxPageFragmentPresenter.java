/*
 * Feeds the sport page with the latest stored workout for a sport type and with whether the device
 * is currently monitoring. getSportData is a direct model lookup. getDeviceOperatorState is an
 * asynchronous request tied to mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.PageFragmentView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.Response;

/**
 * 获取远程获取设备运动状态
 */

public class RemaxPageFragmentPresenter extends RemaxBasePresenter<RemaxSportModelImpl, PageFragmentView> {

    private String TAG = "PageFragmentPresenter--";

    public RemaxPageFragmentPresenter(RemaxSportModelImpl mModel, PageFragmentView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getSportData(int sportsType){
        mView.onLatestSportData(mModel.getSportData(sportsType));
    }

    /**
     * 根据sdk获取是否当前设备在监测状态
     */
    public void getDeviceOperatorState(){
        mModel.getDeviceOperatorState(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> deviceOperatorResponse) {
                // A failed response produces no view call, so the previous state stays shown. On
                // success the data is cast to DeviceOperator, and only a monitor state of 1 yields
                // true; any other value yields false.
                if (deviceOperatorResponse.isSuccess()) {
                    DeviceOperator deviceOperator = (DeviceOperator) deviceOperatorResponse.getData();
                    int monitor = deviceOperator.getMonitorState();
                    // 1 表示正在监测
                    boolean shouldShow = monitor == 1;
                    mView.onDeviceOperatorState(shouldShow);
                }
            }
        });

    }

}
