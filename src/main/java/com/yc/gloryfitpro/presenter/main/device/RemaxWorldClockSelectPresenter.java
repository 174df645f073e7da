/*
 * Presenter that asks the model for the list of world-clock entries the user can pick from, using
 * the given Context. It hands that list to the view's queryWorldClockResult. The request is
 * registered in the shared mCompositeDisposable, so calling unSubscribe drops a result that has
 * not yet arrived.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.content.Context;

import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.model.main.device.RemaxWorldClockSelectModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.WorldClockSelectView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.util.List;

public class RemaxWorldClockSelectPresenter extends RemaxBasePresenter<RemaxWorldClockSelectModel, WorldClockSelectView> {
    public RemaxWorldClockSelectPresenter(RemaxWorldClockSelectModel worldClockSelectModel, WorldClockSelectView worldClockSelectView) {
        super(worldClockSelectModel, worldClockSelectView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getWorldClockSource(Context context) {
        mModel.getWorldClockSource(context, mCompositeDisposable, new RemaxBaseDisposableObserver<List<WorldClockInfoBean>>() {
            @Override
            public void onNext(List<WorldClockInfoBean> result) {
                mView.queryWorldClockResult(result);
            }
        });

    }
}
