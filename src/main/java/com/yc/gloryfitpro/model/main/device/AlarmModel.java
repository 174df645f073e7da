package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.AlarmDao;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The watch's alarms: the database holds them (by index), the watch is sent the whole list.
 */
public interface AlarmModel {
    /** How many alarms the watch takes. */
    int MAX_ALARM = 5;

    List<AlarmDao> queryAlarmDao(int order);

    /**
     * Stores the alarm (replacing the one of its index). A new alarm is refused when MAX_ALARM are
     * stored already; answers whether it was stored.
     */
    boolean saveAlarmDao(AlarmDao alarmDao);

    void saveAlarmDao(List<AlarmDao> list);

    void deleteAlarmDao(AlarmDao alarmDao);

    void deleteAllAlarmDao();

    /** The alarms the watch holds. */
    void getAlarmList(CompositeDisposable compositeDisposable, DisposableObserver<List<AlarmDao>> disposableObserver);

    /** Replaces the watch's alarms with the list; answers whether the watch took it. */
    void setAlarmList(List<AlarmDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
