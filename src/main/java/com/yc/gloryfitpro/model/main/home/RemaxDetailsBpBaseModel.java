package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.net.entity.result.elbp.BaseResult;
import com.yc.gloryfitpro.net.entity.result.elbp.CalibrateResult;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.net.entity.result.elbp.SinkResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * What every blood-pressure page shares: the stored readings, and the calls of the cuffless (EL)
 * blood-pressure service (calibration, personal model, calibration history).
 */
public interface RemaxDetailsBpBaseModel {

    /**
     * 某一天的血压数据，最新的在前
     *
     * @param calendar yyyyMMdd
     */
    List<RemaxBPVOneDayInfo> getBloodPressureDataByDay(String calendar);

    /**
     * 全部血压数据，最新的在前
     */
    List<RemaxBPVOneDayInfo> getBloodPressureDataAll();

    /**
     * 血压标定: a reference value measured with a cuff, and the pulse wave the watch sampled meanwhile
     *
     * @param calibrateType 1 first, 2 second calibration
     */
    void bpCalibrate(int sbp, int dbp, int calibrateType, List<Integer> pulseWave,
                     CompositeDisposable compositeDisposable, DisposableObserver<CalibrateResult> disposableObserver);

    /**
     * 标定历史 (the calibrations behind the personal models, newest first)
     */
    void getBpModel(CompositeDisposable compositeDisposable, DisposableObserver<GetModelResult> disposableObserver);

    /**
     * 下沉血压算法个人模型 (the model code the watch runs)
     */
    void getModelSink(CompositeDisposable compositeDisposable, DisposableObserver<SinkResult> disposableObserver);

    /**
     * 创建血压算法个人模型 from the two calibrations
     */
    void createBpModel(CompositeDisposable compositeDisposable, DisposableObserver<BaseResult> disposableObserver);
}
