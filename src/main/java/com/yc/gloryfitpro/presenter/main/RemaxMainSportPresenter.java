/*
 * Presenter tying the main sport screen's model to its view; it starts no work on subscribe, and
 * unsubscribe clears the composite disposable inherited from the base presenter.
 */
package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.model.main.RemaxMainSportModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainSportView;

public class RemaxMainSportPresenter extends RemaxBasePresenter<RemaxMainSportModel, MainSportView> {

    public RemaxMainSportPresenter(RemaxMainSportModel model, MainSportView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
