/*
 * Binds the sport target fragment view to the sport model without behavior of its own; subscribe
 * does nothing and unSubscribe clears pending disposables.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportTargetSetFragmentView;

public class RemaxSportTargetSetFragmentPresenter extends RemaxBasePresenter<RemaxSportModelImpl, SportTargetSetFragmentView> {
    public RemaxSportTargetSetFragmentPresenter(RemaxSportModelImpl model, SportTargetSetFragmentView view) {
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
