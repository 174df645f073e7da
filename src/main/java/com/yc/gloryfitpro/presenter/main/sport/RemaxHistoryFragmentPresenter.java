/*
 * Passes the workout history list for the given ordering straight from the model to the view's
 * OnHistoryData, with no filtering or conversion. orderBy is forwarded unchanged, and the model
 * decides what it means.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryFragmentView;

/**
 * 获取运动历史的条目
 */

public class RemaxHistoryFragmentPresenter extends RemaxBasePresenter<RemaxSportModelImpl, HistoryFragmentView> {

    public RemaxHistoryFragmentPresenter(RemaxSportModelImpl mModel, HistoryFragmentView mView) {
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
     * 获取运动历史记录
     */
    public void getSportHistoryData(int orderBy) {
        mView.OnHistoryData(mModel.getSportHistoryData(orderBy));
    }
}
