/*
 * Sends the user's body data to the connected watch and reads workout history from the database.
 * syncUserPhysicalInfo picks the RK device-parameter call or the nadal SDK call by platform and
 * hands the watch's answer code to the observer on the main thread. The subscription is added to
 * the caller's CompositeDisposable, so disposing that drops the result.
 */
package com.yc.gloryfitpro.model.main;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.device.RemaxRkDeviceParameters;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：我的界面
 */
public class RemaxMainMineModelImpl extends BaseModel implements RemaxMainMineModel {
    private static final String TAG = "MainMineModel";

    /**
     * RK watches take body data as part of their device parameters, which are sent as one set, so
     * the other parameters go along from the settings (as at connection time). Other watches take
     * the UserPhysicalInfo as it is.
     */
    @Override
    public void syncUserPhysicalInfo(UserPhysicalInfo info, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver) {
        // defer runs the body at subscription time on the io thread, not when the method is
        // called, so the Bluetooth call and the settings reads stay off the main thread and each
        // subscription reads fresh values.
        compositeDisposable.add(Observable.defer(() -> {
            UteLog.d(TAG, "同步用户信息 发送数据 = " + new Gson().toJson(info));
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // The whole set is rebuilt from the settings and then only the body fields and
                // step goal are overwritten, because the RK call replaces every parameter at once.
                DeviceParametersInfo parameters = RemaxRkDeviceParameters.fromSettings(null, null);
                // UserPhysicalInfo's gender is 1 for male and 2 otherwise; RK takes 1 and 0.
                parameters.setBodyGender(info.getGender() == 1 ? 1 : 0);
                parameters.setBodyAge(info.getAge());
                parameters.setBodyHeight(info.getHeight());
                parameters.setBodyWeight(info.getWeight());
                // The step goal is sent from today's stored target, so syncing body data leaves
                // the watch's goal as the settings have it.
                parameters.setStepTask(SPDao.getInstance().getTodayStepsTarget());
                response = getUteBleConnectionRk().syncDeviceParameters(parameters);
            } else {
                response = getUteBleConnection().setUserPhysicalInfo(info);
            }
            UteLog.d(TAG, "同步用户信息 = response.isSuccess() = " + response.isSuccess());
            // Only the code goes to the observer; isSuccess is just logged. An exception thrown in
            // the body reaches the observer's onError instead.
            return Observable.just(response.getErrorCode());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public List<SportDataDao> getAllSportHistoryData() {
        // ORDER_ASC gives the oldest-first order the interface promises.
        return getDaoHelper().queryAllSportInfoDao(DaoHelper.ORDER_ASC);
    }
}
