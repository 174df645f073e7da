package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The health monitoring hub: the stored sit reminder, and the one the watch holds.
 */
public interface RemaxHealthMonitorSettingModel {
    SitReminderInfoDao querySitReminderInfoDao();

    void saveSitReminderInfoDao(SitReminderInfoDao sitReminderInfoDao);

    /** The watch's sit reminder (an ActivityRemind in the Response); RK watches are not asked. */
    void getSitReminder(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);
}
