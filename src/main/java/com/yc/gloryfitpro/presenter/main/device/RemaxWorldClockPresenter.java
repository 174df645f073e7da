/*
 * Presenter for the device world-clock screen: it writes a list of clocks to the device, reads
 * back the list stored there, and asks how many clocks the device supports. Each call goes through
 * the model with the shared mCompositeDisposable, and the result is forwarded to the view from
 * onNext without a loading indicator. Calling unSubscribe clears the disposable, which cancels
 * pending replies.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxWorldClockModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.WorldClockView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

public class RemaxWorldClockPresenter extends RemaxBasePresenter<RemaxWorldClockModel, WorldClockView> {
    public RemaxWorldClockPresenter(RemaxWorldClockModel worldClockModel, WorldClockView worldClockView) {
        super(worldClockModel, worldClockView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * The same list that was sent is handed back to the view with the boolean result, so the view
     * can apply it only if the write succeeded.
     */
    public void setWorldClock(List<WorldClockInfo> list) {
        UteLog.d("设置世界时钟 数据 list为 = " + new Gson().toJson(list));
        mModel.setWorldClock(list, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("设置世界时钟 得到数据 为 = " + new Gson().toJson(result));
                mView.setWorldClockResult(result, list);
            }
        });
    }

    public void queryWorldClock() {
        mModel.queryWorldClock(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<List<WorldClockInfo>>>() {
            @Override
            public void onNext(Response<List<WorldClockInfo>> result) {
                UteLog.d("获取世界时钟 得到数据 为 response = " + new Gson().toJson(result));
                // A failed response is turned into null, so the view has to treat null as "query
                // failed" rather than as an empty list.
                if(result.isSuccess()){
                    mView.queryWorldClockResult(result.getData());
                }else{
                    mView.queryWorldClockResult(null);
                }
            }
        });
    }

    public void querySupportWorldClockCount() {
        mModel.querySupportWorldClockCount(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<Integer>>() {
            @Override
            public void onNext(Response<Integer> result) {
                UteLog.d("获取世界时钟 支持个数 为 response = " + new Gson().toJson(result));
                // The whole Response is forwarded, and the view is left to check isSuccess and
                // read the count.
                mView.querySupportWorldClockCountResult(result);
            }
        });
    }
}
