/*
 * Sends the device's sit (sedentary) reminder and reads it back, and keeps a local copy through
 * the DAO helper from BaseModel. Each device call runs inside Observable.defer on an io thread,
 * and its result is delivered on the Android main thread. The subscribed observer is added to the
 * caller's CompositeDisposable, so clearing that container cancels pending work. The writes branch
 * on DevicePlatform: the RK path builds a SedentaryRemindInfo through convert, and the other path
 * maps the DAO into an ActivityRemind with RemaxGsonUtil.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.SedentaryRemindInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RemaxSitRemindSettingModelImpl extends BaseModel implements RemaxSitRemindSettingModel {

    @Override
    public SitReminderInfoDao querySitReminderInfoDao(){
        return getDaoHelper().querySitReminderInfoDao();
    }
    @Override
    public void saveSitReminderInfoDao(SitReminderInfoDao sitReminderInfoDao) {
        getDaoHelper().saveSitReminderInfoDao(sitReminderInfoDao);
    }

    /**
     * The observer gets only the boolean from Response.isSuccess, not the response itself. An
     * exception thrown inside the deferred block, such as from the connection call, reaches the
     * observer as onError.
     */
    @Override
    public void setSitReminder(SitReminderInfoDao sitReminderInfoDao, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response response ;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                SedentaryRemindInfo sedentaryRemindInfo = convert(sitReminderInfoDao);
                response = getUteBleConnectionRk().sedentaryRemind(sedentaryRemindInfo);
            } else {
                ActivityRemind activityRemind = RemaxGsonUtil.getInstance().fromJson(sitReminderInfoDao, ActivityRemind.class);
                response = getUteBleConnection().setActivityRemind(activityRemind);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * On RK this sends the same full SedentaryRemindInfo as setSitReminder, so the lunch
     * no-disturb values travel with the whole reminder. Whether those values are filled in depends
     * on the RkSupportUtils checks in convert.
     */
    @Override
    public void setSitLunchNotDisturb(SitReminderInfoDao sitReminderInfoDao, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response response ;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                SedentaryRemindInfo sedentaryRemindInfo = convert(sitReminderInfoDao);
                response = getUteBleConnectionRk().sedentaryRemind(sedentaryRemindInfo);
            } else {
                // Other platforms make no device call here, and the observer's boolean comes from
                // this locally built Response.
                response = new Response<>(false);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Unlike the setters, this reads through getUteBleConnection with no platform check and passes
     * the whole Response to the observer unchanged.
     */
    @Override
    public void getSitReminder(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().getActivityRemind()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Builds a new SedentaryRemindInfo on each call. A null DAO gives one on which no setter is
     * called, so its fields keep their defaults.
     */
    private SedentaryRemindInfo convert(SitReminderInfoDao remoteSitReminderInfo) {
        SedentaryRemindInfo sedentaryRemindInfo = new SedentaryRemindInfo();
        if (remoteSitReminderInfo != null) {
            // Booleans become 1 for true and 0 for false; for example, an enabled reminder sets
            // the switch to 1.
            sedentaryRemindInfo.setRemindSwitch(remoteSitReminderInfo.getEnable() ? 1 : 0);
            sedentaryRemindInfo.setFromTimeHour(remoteSitReminderInfo.getFromTimeHour());
            sedentaryRemindInfo.setFromTimeMinute(remoteSitReminderInfo.getFromTimeMinute());
            sedentaryRemindInfo.setToTimeHour(remoteSitReminderInfo.getToTimeHour());
            sedentaryRemindInfo.setToTimeMinute(remoteSitReminderInfo.getToTimeMinute());
            // Lunch values are copied only when the support check passes, so an unsupported device
            // is sent defaults instead of the stored values.
            if (RkSupportUtils.isSupSitLunchNotDisturb()) {
                sedentaryRemindInfo.setLunchBreakNoRemind(remoteSitReminderInfo.getLunchNotDisturb() ? 1 : 0);
            }
            if (RkSupportUtils.isSupSitLunchNotDisturbTime()) {
                sedentaryRemindInfo.setNoRemindFromTimeHour(remoteSitReminderInfo.getNotDisturbFromTimeHour());
                sedentaryRemindInfo.setNoRemindFromTimeMinute(remoteSitReminderInfo.getNotDisturbFromTimeMinute());
                sedentaryRemindInfo.setNoRemindToTimeHour(remoteSitReminderInfo.getNotDisturbToTimeHour());
                sedentaryRemindInfo.setNoRemindToTimeMinute(remoteSitReminderInfo.getNotDisturbToTimeMinute());
            }
        }
        return sedentaryRemindInfo;
    }
}
