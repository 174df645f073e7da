/*
 * Tells the detail view whether a workout has GPS track data. It loads the record for the sport
 * type and time, asks the model whether GPS data exists for that record's start date, and passes
 * the boolean to onQueryGpsDataResult. The lookups return directly rather than through an
 * observer.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryDetailView;

/**
 * 获取运动历史的条目
 */

public class RemaxHistoryDetailPresenter extends RemaxBasePresenter<RemaxSportModelImpl, HistoryDetailView> {

    private static final String TAG = "HistoryDetailPresenter";

    public RemaxHistoryDetailPresenter(RemaxSportModelImpl mModel, HistoryDetailView mView) {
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
     * 获取运动历史记录详细数据
     */
    public void getSportHistoryData(int sportsType, String dateTime) {
        SportDataDao sportDataDao = mModel.getSportHistoryData(sportsType, dateTime);
        boolean queryIfIsExistGpsData = mModel.queryIfIsExistGpsData(sportDataDao.getStartDate());
        mView.onQueryGpsDataResult(queryIfIsExistGpsData);
    }
}
