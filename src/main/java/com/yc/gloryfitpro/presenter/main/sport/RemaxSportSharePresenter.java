/*
 * Looks up a stored workout and reports to the view whether GPS track points exist for it.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportShareActivitylView;

public class RemaxSportSharePresenter extends RemaxBasePresenter<RemaxSportModelImpl, SportShareActivitylView> {
    public RemaxSportSharePresenter(RemaxSportModelImpl model, SportShareActivitylView view) {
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
     * GPS data is matched by the workout's start date, and the answer reaches the view through
     * onQueryGpsDataResult rather than a return value.
     */
    public void getSportHistoryData(int sportId, String key) {
        SportDataDao sportData = mModel.getSportHistoryData(sportId, key);
        boolean isExistGpsData = mModel.queryIfIsExistGpsData(sportData.getStartDate());
        mView.onQueryGpsDataResult(isExistGpsData);
    }

}
