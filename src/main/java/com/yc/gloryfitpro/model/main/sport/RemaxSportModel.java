/*
 * Declares workout operations of two kinds. Device settings (workout management info, operator
 * state, heart-rate zones, real-time workout data) are sent asynchronously and reported to a
 * caller's observer held in a CompositeDisposable. Local storage calls save and read sport
 * summaries, GPS points and record details, looked up by device id or by a record_id string.
 */
package com.yc.gloryfitpro.model.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface RemaxSportModel {


    void setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo, CompositeDisposable disposable, DisposableObserver<Boolean> booleanDisposableObserver);

    /**
     * The only device call whose observer gets a Response of unspecified type instead of a
     * Boolean.
     */
    void getDeviceOperatorState(CompositeDisposable disposable, DisposableObserver<Response<?>> responseDisposableObserver);

    void setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig, CompositeDisposable disposable, DisposableObserver<Boolean> booleanDisposableObserver);

    void setHeartRateZone(HeartRateZonConfig heartRateZonConfig, CompositeDisposable disposable, DisposableObserver<Boolean> booleanDisposableObserver);

    void setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData, CompositeDisposable disposable, DisposableObserver<Boolean> booleanDisposableObserver);

    void saveSportData(List<SportDataDao> sportDataList);

    /**
     * Returns a single String for the device, unlike the list-returning history lookups below.
     */
    String getSportData(int deviceId);

    List<SportDataDao> getSportHistoryData(int deviceId);

    /**
     * Narrows the history lookup to one record of the given device.
     */
    SportDataDao getSportHistoryData(int currentDeviceId, String record_id);

    /**
     * Takes a device summary report (RecordSummaryReport), not a stored SportDataDao, despite the
     * parameter name.
     */
    void updateSportData(RecordSummaryReport sportDataDao);

    void saveGpsData(List<GPSDataDao> gpsDataDaoList);

    /**
     * Takes its id as a String, unlike the int device ids used by the sport history lookups.
     */
    List<GPSDataDao> getSportHistoryGpsData(String deviceId);

    /**
     * Asynchronous form of the GPS lookup, keyed by record_id, with the list wrapped in a
     * Response; here the disposable comes first, unlike the other asynchronous methods.
     */
    void getSportHistoryGpsData(CompositeDisposable disposable,String record_id, DisposableObserver<Response<List<GPSDataDao>>> booleanDisposableObserver);

    void saveRecordDetail(List<RecordDetailDataDao> list);

    List<RecordDetailDataDao> getSportHistoryRecordDetailData(String record_id);

    /**
     * Existence check by record_id that returns a boolean instead of loading the GPS points.
     */
    boolean queryIfIsExistGpsData(String record_id);
}
