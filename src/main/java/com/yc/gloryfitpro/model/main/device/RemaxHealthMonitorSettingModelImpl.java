package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The sit reminder for the health monitoring hub: stored through the DAO helper, read from the
 * watch through the nadal SDK.
 */
public class RemaxHealthMonitorSettingModelImpl extends BaseModel implements RemaxHealthMonitorSettingModel {

    @Override
    public SitReminderInfoDao querySitReminderInfoDao() {
        return getDaoHelper().querySitReminderInfoDao();
    }

    @Override
    public void saveSitReminderInfoDao(SitReminderInfoDao sitReminderInfoDao) {
        getDaoHelper().saveSitReminderInfoDao(sitReminderInfoDao);
    }

    @Override
    public void getSitReminder(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The RK SDK cannot read the reminder back, so an RK watch answers a failure and the hub
        // keeps the stored one.
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<>(false) : getUteBleConnection().getActivityRemind()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
