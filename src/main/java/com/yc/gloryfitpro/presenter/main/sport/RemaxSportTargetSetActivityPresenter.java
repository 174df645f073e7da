/*
 * Asks the device for its operator state through the model and reports to the target setting
 * screen whether monitoring is on; the request is tied to mCompositeDisposable, so unSubscribe
 * cancels it.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportTargetSetActivityView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.Response;

public class RemaxSportTargetSetActivityPresenter extends RemaxBasePresenter<RemaxSportModelImpl, SportTargetSetActivityView> {
    public RemaxSportTargetSetActivityPresenter(RemaxSportModelImpl model, SportTargetSetActivityView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();

    }

    public void getDeviceOperatorState() {
        mModel.getDeviceOperatorState(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                // Only successful responses reach the view: a monitorState of 1 maps to true and
                // any other value to false, while a failed response produces no callback at all.
                if (response.isSuccess()) {
                    DeviceOperator deviceOperator = (DeviceOperator) response.getData();
                    int monitorState = deviceOperator.getMonitorState();
                    boolean b = monitorState == 1 ? true : false;
                    mView.onDeviceOperatorState(b);
                }
            }
        });
    }


}
