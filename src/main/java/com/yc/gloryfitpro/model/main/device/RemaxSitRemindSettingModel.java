package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Sit reminder: the stored settings, and sending them to / reading them from the watch.
 */
public interface RemaxSitRemindSettingModel {
    SitReminderInfoDao querySitReminderInfoDao();

    void saveSitReminderInfoDao(SitReminderInfoDao sitReminderInfoDao);

    void setSitReminder(SitReminderInfoDao sitReminderInfoDao, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** Only RK watches take the lunch-break settings; elsewhere the observer gets false. */
    void setSitLunchNotDisturb(SitReminderInfoDao sitReminderInfoDao, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void getSitReminder(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);
}
