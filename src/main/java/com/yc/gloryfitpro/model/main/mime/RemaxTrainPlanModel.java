/*
 * Declares queries for daily step summaries: one asynchronous query by start time, and two
 * synchronous queries by device id.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface RemaxTrainPlanModel {

    void getNormalDayStepInfoByStartTime(String map, CompositeDisposable compositeDisposable, DisposableObserver<List<StepDayListViewInfo>> disposableObserver);

    /**
     * Returns directly on the calling thread, unlike the observer-based variant above.
     */
    List<StepDayListViewInfo> getNormalDayStepInfoByWeek(String deviceId,String interval);

    List<StepDayListViewInfo> getNormalDayStepInfoByStartTime(String deviceId);
}
