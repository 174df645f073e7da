package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.DoNotDisturbInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Do-not-disturb. The record is kept in the database, its all-day flag also in SP (the general
 * settings and the device tab put the record's flag back from there whenever they show). JX
 * watches take the record as it is (nadal DoNotDisturbInfo, same fields); RK watches take one
 * switch with a time range, all day being 00:00 to 00:00.
 */
public class RemaxDoNotDisturbModelImpl extends BaseModel implements DoNotDisturbModel {

    @Override
    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        return getDaoHelper().queryDoNotDisturbInfoDao();
    }

    @Override
    public void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        getDaoHelper().saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
        SPDao.getInstance().setDoNotDisturbTimeSwitch(doNotDisturbInfoDao.getAllDayEnable());
    }

    @Override
    public void setDoNotDisturb(DoNotDisturbInfoDao doNotDisturbInfoDao, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().doNotDisturb(toRk(doNotDisturbInfoDao));
            } else {
                com.yc.nadalsdk.bean.DoNotDisturbInfo info = RemaxGsonUtil.getInstance().fromJson(doNotDisturbInfoDao, com.yc.nadalsdk.bean.DoNotDisturbInfo.class);
                response = getUteBleConnection().setDoNotDisturb(info);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void queryDeviceDoNotDisturb(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<>(false) : getUteBleConnection().getDoNotDisturb()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** All day is switch 1 from 00:00 to 00:00; otherwise the timing flag with the stored range. */
    private static DoNotDisturbInfo toRk(DoNotDisturbInfoDao dao) {
        DoNotDisturbInfo info = new DoNotDisturbInfo();
        if (dao.getAllDayEnable()) {
            info.setDisturbTimeSwitch(1);
        } else {
            info.setDisturbTimeSwitch(dao.getTimingEnable() ? 1 : 0);
            info.setFromTimeHour(dao.getFromTimeHour());
            info.setFromTimeMinute(dao.getFromTimeMinute());
            info.setToTimeHour(dao.getToTimeHour());
            info.setToTimeMinute(dao.getToTimeMinute());
        }
        return info;
    }
}
