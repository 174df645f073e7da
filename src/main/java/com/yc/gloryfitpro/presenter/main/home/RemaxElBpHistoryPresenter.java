/*
 * Requests the calibration history from the model and passes every reply to the view unchanged,
 * whatever its status. Failures are only logged, so the view gets no callback on error.
 * unSubscribe clears the shared composite disposable that holds the request.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxElBpHistoryModel;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ElBpHistoryView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxElBpHistoryPresenter extends RemaxBasePresenter<RemaxElBpHistoryModel, ElBpHistoryView> {
    private final String TAG = "ElBpHistoryPresenter";
    public RemaxElBpHistoryPresenter(RemaxElBpHistoryModel mModel, ElBpHistoryView mView) {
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
     * 获取标定历史记录
     */
    public void getELBpModel(){
        mModel.getBpModel( mCompositeDisposable, new RemaxBaseDisposableObserver<GetModelResult>() {
            @Override
            public void onNext(GetModelResult result) {
                // The status is not checked here, so the view must inspect the result itself.
                mView.getELBpModelResult(result);
            }
            @Override
            public void onError(Throwable e) {
                // The throwable is serialized for the log only; nothing reaches the view, so a
                // screen showing progress for this call is not updated.
                UteLog.d(TAG,"恒爱-校准历史记录 失败 = " + new Gson().toJson(e));
            }
        });
    }
}
