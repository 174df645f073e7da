/*
 * Fills the track screen for one workout. It starts an asynchronous GPS point load whose result
 * goes to OnHistoryData together with the record. It then scans the detail samples for pace and
 * speed extremes and formats distance, duration, calories and pace or speed text for
 * showBottomData. Units follow the km setting in SPDao, and the sport type decides whether speed
 * or pace figures fill the three value slots. The GPS request is tied to mCompositeDisposable, so
 * unSubscribe disposes a pending delivery.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryTrackAmapFragmentView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

public class RemaxHistoryTrackAmapFragmentPresenter extends RemaxBasePresenter<RemaxSportModelImpl, HistoryTrackAmapFragmentView> {

    public RemaxHistoryTrackAmapFragmentPresenter(RemaxSportModelImpl mModel, HistoryTrackAmapFragmentView mView) {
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

        // 获取gps数据
        getSportHistoryGpsData(sportDataDao, dateTime);

        // The GPS request above is keyed by dateTime, so it has already been sent when this
        // returns early for a missing record.
        if (null == sportDataDao) {
            return;
        }

        List<RecordDetailDataDao> gpsDataList = mModel.getSportHistoryRecordDetailData(sportDataDao.getStartDate());

        // Extremes are kept on the raw stored values, and unit conversion happens only when the
        // strings are built.
        float maxPace = Integer.MIN_VALUE;
        float maxSpeed = Integer.MIN_VALUE;
        float minPace = Integer.MAX_VALUE;
        float minSpeed = Integer.MAX_VALUE;

        // 获取数据
        for (int i = 0; i < gpsDataList.size(); i++) {
            RecordDetailDataDao recordDetailDataDao = gpsDataList.get(i);
            float gpsPace = recordDetailDataDao.getPace();
            int gpsSpeed = recordDetailDataDao.getSpeed();

            if (gpsPace > 0) {
                minPace = Math.min(minPace, gpsPace);
                maxPace = Math.max(maxPace, gpsPace);
            }
            if (gpsSpeed > 0) {
                minSpeed = Math.min(minSpeed, gpsSpeed);
                maxSpeed = Math.max(maxSpeed, gpsSpeed);
            }
        }

        // A max still below zero means no positive sample was seen, so both ends show 0 instead of
        // the sentinels.
        if (maxPace < 0) {
            minPace = 0;
            maxPace = 0;
        }
        if (maxSpeed < 0) {
            minSpeed = 0;
            maxSpeed = 0;
        }

        String minDetailDateTime = RemaxCalendarUtil.displayDateTimeSecond(sportDataDao.getStartDate());

        String sportTotalTimeStr = RemaxUtils.secToDetailHMS(sportDataDao.getDuration());
        String sportCalorieStr = "" + sportDataDao.getCalories();

        // Distance is divided by 1000 before rounding. For example, 5234 becomes 5.234 and is then
        // passed to roundingToFloat with 2.
        String sportKilometersStr = "" + RemaxUtils.roundingToFloat(2, sportDataDao.getDistance() / 1000.0F);
        String kilometersUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);

        String avgPaceStr = RemaxSportUtil.getMinutePace((int) sportDataDao.getPace());
        String minPaceStr = RemaxSportUtil.getMinutePace((int) minPace);
        String maxPaceStr = RemaxSportUtil.getMinutePace((int) maxPace);

        // The record's average speed and the min and max raw speeds are truncated to int and go
        // through getKmSpeed.
        int verSpeedAvg = (int) sportDataDao.getVerSpeed();
        String avgSpeedStr = String.valueOf(RemaxSportUtil.getKmSpeed(verSpeedAvg));
        String minSpeedStr = String.valueOf(RemaxSportUtil.getKmSpeed((int) minSpeed));
        String maxSpeedStr = String.valueOf(RemaxSportUtil.getKmSpeed((int) maxSpeed));

        // Imperial mode rebuilds every distance, pace and speed string from the raw values, so the
        // km strings above are shown only when isKmType is true.
        if (!SPDao.getInstance().isKmType()) {  // 英里
            kilometersUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
            sportKilometersStr = String.valueOf(RemaxUtils.roundingToFloat(2, RemaxUtils.km2yl(sportDataDao.getDistance() / 1000.0F)));
            avgPaceStr = RemaxSportUtil.getMinutePace((int) RemaxUtils.kmPace2ylPace(sportDataDao.getPace()));
            minPaceStr = RemaxSportUtil.getMinutePace((int) RemaxUtils.kmPace2ylPace(minPace));
            maxPaceStr = RemaxSportUtil.getMinutePace((int) RemaxUtils.kmPace2ylPace(maxPace));

            avgSpeedStr = String.valueOf(RemaxUtils.kmSpeed2ylSpeed(RemaxSportUtil.getKmSpeed(verSpeedAvg)));
            maxSpeedStr = String.valueOf(RemaxUtils.kmSpeed2ylSpeed(RemaxSportUtil.getKmSpeed((int) maxSpeed)));
            minSpeedStr = String.valueOf(RemaxUtils.kmSpeed2ylSpeed(RemaxSportUtil.getKmSpeed((int)minSpeed)));
        }
        // Sports matched by the snowboarding, skiing, trail running or riding checks show speeds
        // in the order average, max, min. All other sports show paces in the order average, min,
        // max.
        if (RemaxSportUtil.isSnowBoardingGpsSport(sportsType) || RemaxSportUtil.isSkiingGpsSport(sportsType)
                || RemaxSportUtil.isTrailRunningGpsSport(sportsType) || RemaxSportUtil.isRidingSport(sportsType)) {
            mView.showBottomData(minDetailDateTime, sportKilometersStr, kilometersUnit,
                    sportTotalTimeStr, avgSpeedStr, maxSpeedStr, minSpeedStr, sportCalorieStr);
        } else {
            mView.showBottomData(minDetailDateTime, sportKilometersStr, kilometersUnit,
                sportTotalTimeStr, avgPaceStr, minPaceStr, maxPaceStr, sportCalorieStr);
        }
    }

    /**
     * 获取运动的轨迹数据
     */
    private void getSportHistoryGpsData(SportDataDao sportDataDao, String dateTime) {
        // onNext passes the data to the view without checking isSuccess. Errors are only logged,
        // so the view then gets no track call.
        mModel.getSportHistoryGpsData(mCompositeDisposable, dateTime, new RemaxBaseDisposableObserver<Response<List<GPSDataDao>>>() {
            @Override
            public void onNext(Response<List<GPSDataDao>> listResponse) {
                mView.OnHistoryData(sportDataDao, listResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e("HistoryTrackAmapFragmentPresenter", "gps数据异常 = " + e);
            }
        });

    }
}
