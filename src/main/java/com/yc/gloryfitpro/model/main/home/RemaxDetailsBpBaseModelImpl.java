/*
 * Turns stored blood-pressure records into day-info items for the BP pages and wraps the four EL
 * service calls. The DAO helper returns readings newest first, and toDayInfo maps them field by
 * field. Each EL call builds a request with the app key, the stored EL token and the last
 * connected watch's MAC. It serialises the request with toString, wraps it with formDataELbp and
 * subscribes on an io thread. The result goes to the caller's observer on the main thread, held in
 * the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.elbp.BpCalibrateRequest;
import com.yc.gloryfitpro.net.entity.request.elbp.BpModelRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.BaseResult;
import com.yc.gloryfitpro.net.entity.result.elbp.CalibrateResult;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.net.entity.result.elbp.SinkResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored readings for every blood-pressure page, and the EL service calls. The EL calls send the
 * token from the EL login (SP ElToken) and the bound watch's MAC as a raw JSON body.
 */
public class RemaxDetailsBpBaseModelImpl extends BaseModel implements RemaxDetailsBpBaseModel {

    /** The app key the EL service issues (placeholder, as in the login and measurement requests). */
    protected static final String ELBP_APP_KEY = "YOUR_ELBP_APP_KEY";
    /** PPG sampling rate of the watch in Hz, as the measurement request sends it. */
    protected static final int ELBP_SAMPLE_RATE = 81;

    @Override
    public List<RemaxBPVOneDayInfo> getBloodPressureDataByDay(String calendar) {
        return toDayInfo(getDaoHelper().queryBloodPressureInfoByCal(calendar, DaoHelper.ORDER_DESC));
    }

    @Override
    public List<RemaxBPVOneDayInfo> getBloodPressureDataAll() {
        // Loads every stored reading in one query, so the list grows with the whole history.
        return toDayInfo(getDaoHelper().queryAllBloodPressureInfoDao(DaoHelper.ORDER_DESC));
    }

    /**
     * A null list from the DAO yields an empty list, so callers never get null. Only calendar,
     * time and the high and low values are carried over.
     */
    protected List<RemaxBPVOneDayInfo> toDayInfo(List<BloodPressureInfoDao> daoList) {
        List<RemaxBPVOneDayInfo> list = new ArrayList<>();
        if (daoList != null) {
            for (BloodPressureInfoDao dao : daoList) {
                list.add(new RemaxBPVOneDayInfo(dao.getCalendar(), dao.getTime(), dao.getBPV_H(), dao.getBPV_L()));
            }
        }
        return list;
    }

    /**
     * Values go in as given: sbp, dbp and calibrateType are not range-checked here, so the service
     * judges them.
     */
    @Override
    public void bpCalibrate(int sbp, int dbp, int calibrateType, List<Integer> pulseWave,
                            CompositeDisposable compositeDisposable, DisposableObserver<CalibrateResult> disposableObserver) {
        // The request is built on the calling thread. Token and MAC are read from SP at call time,
        // before subscription, so a later login or rebind doesn't alter a request already made.
        BpCalibrateRequest request = new BpCalibrateRequest();
        request.setApp_key(ELBP_APP_KEY);
        request.setToken(SPDao.getInstance().getElToken());
        request.setMac(SPDao.getInstance().getLastConnectBleMac());
        request.setCategory(calibrateType);
        request.setSbp(sbp);
        request.setDbp(dbp);
        request.setSample_rate(ELBP_SAMPLE_RATE);
        // No samples (sampling never started) still goes out; the service answers the error.
        request.setPulse_wave(pulseWave == null ? new ArrayList<>() : pulseWave);
        UteLog.d("恒爱血压 标定请求 category = " + calibrateType + " sbp = " + sbp + " dbp = " + dbp);
        compositeDisposable.add(getNetServiceApi().bpCalibrate(formDataELbp(request.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getBpModel(CompositeDisposable compositeDisposable, DisposableObserver<GetModelResult> disposableObserver) {
        compositeDisposable.add(getNetServiceApi().getBpModel(formDataELbp(modelRequest()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getModelSink(CompositeDisposable compositeDisposable, DisposableObserver<SinkResult> disposableObserver) {
        compositeDisposable.add(getNetServiceApi().getModelSink(formDataELbp(modelRequest()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void createBpModel(CompositeDisposable compositeDisposable, DisposableObserver<BaseResult> disposableObserver) {
        compositeDisposable.add(getNetServiceApi().createBpModel(formDataELbp(modelRequest()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * The three model calls share this body, which carries only key, token and MAC. It is rebuilt
     * on every call, so each call picks up the current SP values.
     */
    private String modelRequest() {
        BpModelRequest request = new BpModelRequest();
        request.setApp_key(ELBP_APP_KEY);
        request.setToken(SPDao.getInstance().getElToken());
        request.setMac(SPDao.getInstance().getLastConnectBleMac());
        return request.toString();
    }
}
