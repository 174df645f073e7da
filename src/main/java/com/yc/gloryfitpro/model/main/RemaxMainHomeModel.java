package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.net.entity.request.AddActivationInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Home tab model: today's totals from the database, the sync with the watch, live readings kept,
 * the weather and the cloud uploads that follow a sync.
 */
public interface RemaxMainHomeModel {

    /** Today's step records (run and walk rows per hour). */
    void getTodayStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<StepNormalDayDao>>> disposableObserver);

    /** Today's workouts of the sport types that count steps. */
    void getTodaySportStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<SportDataDao>>> disposableObserver);

    /** Replaces the stored step rows of that day with the watch's day. */
    void updateStepOneDayAllInfo(StepOneDayAllInfo stepOneDayAllInfo);

    /**
     * The full sync after connecting. The observer gets progress codes (2 started, 4 settings
     * read) and completes when the sync ran through or the watch disconnected; it fails when a step
     * threw.
     */
    void doAsyncTask(DisposableObserver<Integer> disposableObserver);

    /** The shorter sync of a pull-to-refresh (records and clock, no settings pushed). */
    void doRefreshAsyncTask(DisposableObserver<Integer> disposableObserver);

    /** The watch announced new records of kind notify; fetches them as a refresh does. */
    void doFitnessUpdateNotifyAsyncTask(DisposableObserver<Integer> disposableObserver, int notify);

    /** Sends the forecast to the connected watch; true when sent (or nothing to send). */
    void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void requestWeatherFromServer(CityInfo cityInfo, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> disposableObserver);

    /** Tells the watch whether the app may use the camera (SPDao.getCameraPermissionStatus). */
    void sendCameraPermission(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** Keeps a blood-pressure reading the watch measured live. */
    void saveTestData(BloodPressureInfo info);

    /** Keeps a live stress / mood / fatigue reading (each valid value in its own table). */
    void saveTestData(MoodPressureFatigueInfo info);

    /** Keeps a live SpO2 reading. */
    void saveTestData(OxygenInfo info);

    void uploadPhoneDeviceInfo(PhoneDeviceParentInfo info, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> disposableObserver);

    void uploadAddActivation(AddActivationInfo info, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> disposableObserver);
}
