package com.yc.gloryfitpro.model.main.home;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The menstrual settings the watch keeps: its reminder switch and the cycle (start date, days
 * of a period, days of a cycle) as stored in SPDao. Each result is a success flag.
 */
public interface RemaxMenstrualModel {

    /**
     * 设置经期通知能力
     */
    void setMenstrualNotifyAbility(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /**
     * 生理周期上传：开始日期、经期天数、周期天数
     */
    void setMenstrualCycleData(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
