package com.yc.gloryfitpro.model.main.sport;

import android.text.TextUtils;

import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Workouts: the watch's sport settings (which sports it lists, workout start/pause/finish, the
 * heart-rate warning, live figures) and the stored workouts with their track points and samples.
 * Workouts are identified by their start date (yyyyMMddHHmmss); points and samples hang on it as
 * a number (parentId).
 */
public class RemaxSportModelImpl extends BaseModel implements RemaxSportModel {

    private static final String TAG = "SportModelImpl--";

    // ---------------------------------------------------------------- watch

    @Override
    public void setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo, CompositeDisposable disposable, DisposableObserver<Boolean> booleanDisposableObserver) {
        disposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setWorkOutManageInfo(workOutManageInfo).isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(booleanDisposableObserver));
    }

    @Override
    public void getDeviceOperatorState(CompositeDisposable disposable, DisposableObserver<Response<?>> responseDisposableObserver) {
        // The whole Response goes on; its data is a DeviceOperator when it succeeded.
        disposable.add(Observable.defer(() -> Observable.<Response<?>>just(getUteBleConnection().getDeviceOperator()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(responseDisposableObserver));
    }

    @Override
    public void setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig, CompositeDisposable disposable, DisposableObserver<Boolean> booleanDisposableObserver) {
        disposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setDeviceOperator(deviceOperatorConfig).isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(booleanDisposableObserver));
    }

    @Override
    public void setHeartRateZone(HeartRateZonConfig heartRateZonConfig, CompositeDisposable disposable, DisposableObserver<Boolean> booleanDisposableObserver) {
        disposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setHeartRateZone(heartRateZonConfig).isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(booleanDisposableObserver));
    }

    @Override
    public void setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData, CompositeDisposable disposable, DisposableObserver<Boolean> booleanDisposableObserver) {
        disposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setWorkoutRealTimeData(workoutRealTimeData).isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(booleanDisposableObserver));
    }

    // ---------------------------------------------------------------- workouts

    @Override
    public void saveSportData(List<SportDataDao> sportDataList) {
        getDaoHelper().saveSportData(sportDataList);
    }

    /**
     * The accumulated figure of all stored workouts of a sport, as the sport tab shows it: the
     * distance of map sports in km or miles (two decimals), the jumps of jump rope, the strokes
     * of swimming, the calories (kcal) of every other sport.
     */
    @Override
    public String getSportData(int sportType) {
        List<SportDataDao> list = getDaoHelper().querySportInfoDao(sportType, DaoHelper.ORDER_ASC);
        if (RemaxSportUtil.isGpsSport2(sportType)) {
            double metres = 0;
            for (SportDataDao data : list) {
                metres += data.getDistance();
            }
            float km = (float) (metres / 1000);
            float shown = SPDao.getInstance().isKmType() ? km : RemaxUtils.km2yl(km);
            return RemaxUtils.formatSimpleData(RemaxUtils.roundingToFloat(2, shown));
        }
        if (RemaxSportUtil.isJumpRopeSport(sportType) || RemaxSportUtil.isSwimSport(sportType)) {
            long count = 0;
            for (SportDataDao data : list) {
                count += data.getCount();
            }
            return String.valueOf(count);
        }
        double calories = 0;
        for (SportDataDao data : list) {
            calories += data.getCalories();
        }
        return String.valueOf(RemaxUtils.roundingToFloat(1, calories));
    }

    /** The stored workouts of a sport, newest first. */
    @Override
    public List<SportDataDao> getSportHistoryData(int sportType) {
        return getDaoHelper().querySportInfoDao(sportType, DaoHelper.ORDER_DESC);
    }

    /** The workout of this sport that started at startDate, or null. */
    @Override
    public SportDataDao getSportHistoryData(int sportType, String startDate) {
        if (TextUtils.isEmpty(startDate)) {
            return null;
        }
        return getDaoHelper().querySportDataByStartDate(sportType, startDate);
    }

    /**
     * Saves the summary of a workout the watch just recorded and tells the sport screens (event
     * type 1) to reload their figures.
     */
    @Override
    public void updateSportData(RecordSummaryReport report) {
        if (report == null || report.getStartTime() <= 0) {
            return;
        }
        SportDataDao data = new SportDataDao();
        String startDate = RemaxCalendarUtil.timesStampToDate(report.getStartTime());
        data.setStartDate(startDate);
        data.setCalendar(startDate.substring(0, 8));
        data.setEndDate(RemaxCalendarUtil.getCalendarTimeSecondAdd(startDate, report.getDuration()));
        data.setSportsType(report.getSportType());
        data.setDuration(report.getDuration());
        data.setDistance(report.getDistance());
        data.setCalories(report.getCalorie());
        data.setStep(report.getSteps());
        data.setHeart(report.getAvgHeartRate());
        data.setMaxHeart(report.getMaxHeartRate());
        data.setMinHeart(report.getMinHeartRate());
        data.setPace(report.getAvgPace());
        data.setCount(report.getCount());
        if (report.getDuration() > 0) {
            // average speed in tenths of m/s
            data.setVerSpeed(report.getDistance() * 10f / report.getDuration());
        }
        UteLog.i(TAG, "updateSportData " + startDate + " type=" + report.getSportType());
        getDaoHelper().saveSportData(Collections.singletonList(data));
        EventBus.getDefault().post(new EventBusWorkout(1));
    }

    // ---------------------------------------------------------------- track points and samples

    @Override
    public void saveGpsData(List<GPSDataDao> gpsDataDaoList) {
        getDaoHelper().saveGpsData(gpsDataDaoList);
    }

    /** The track points of the workout that started at startDate, in time order. */
    @Override
    public List<GPSDataDao> getSportHistoryGpsData(String startDate) {
        Long parentId = parentId(startDate);
        if (parentId == null) {
            return new ArrayList<>();
        }
        return getDaoHelper().queryGpsData(parentId, DaoHelper.ORDER_ASC);
    }

    @Override
    public void getSportHistoryGpsData(CompositeDisposable disposable, String startDate, DisposableObserver<Response<List<GPSDataDao>>> booleanDisposableObserver) {
        disposable.add(Observable.defer(() -> Observable.just(new Response<>(Response.CODE_SUCCESS, getSportHistoryGpsData(startDate))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(booleanDisposableObserver));
    }

    @Override
    public void saveRecordDetail(List<RecordDetailDataDao> list) {
        getDaoHelper().saveRecordDetail(list);
    }

    /** The samples (heart rate, pace, ...) of the workout that started at startDate, in time order. */
    @Override
    public List<RecordDetailDataDao> getSportHistoryRecordDetailData(String startDate) {
        Long parentId = parentId(startDate);
        if (parentId == null) {
            return new ArrayList<>();
        }
        return getDaoHelper().queryRecordDetail(parentId, DaoHelper.ORDER_ASC);
    }

    @Override
    public boolean queryIfIsExistGpsData(String startDate) {
        Long parentId = parentId(startDate);
        return parentId != null && getDaoHelper().queryIfIsExistGpsData(parentId);
    }

    /** The start date as the number points and samples hang on, or null when it is not one. */
    private static Long parentId(String startDate) {
        if (TextUtils.isEmpty(startDate)) {
            return null;
        }
        try {
            return Long.parseLong(startDate.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
