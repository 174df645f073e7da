/*
 * Connects the menstrual screen's view to its model without making any requests of its own.
 * subscribe does nothing, and unSubscribe clears the composite disposable inherited from the base
 * presenter.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.model.main.home.RemaxMenstrualModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.MenstrualView;

import java.util.List;

public class RemaxMenstrualPresenter extends RemaxBasePresenter<RemaxMenstrualModel, MenstrualView> {
    private List<String> dateListTemp;

    public RemaxMenstrualPresenter(RemaxMenstrualModel mModel, MenstrualView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

}
