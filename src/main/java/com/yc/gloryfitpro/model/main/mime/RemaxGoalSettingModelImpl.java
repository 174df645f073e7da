/*
 * Writes the user's daily activity goals to the connected watch, picking the SDK call by device
 * platform and capability. On the RK platform with the feature flag set, one target chosen by type
 * is sent. On the RK platform without the flag, only a step goal can be sent. On other platforms
 * all four goals go out together in one MotionGoalConfig. The blocking device call runs deferred
 * on an io thread and its Response reaches the observer on the main thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.ble.open.DeviceMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：运动目标设置
 */
public class RemaxGoalSettingModelImpl extends BaseModel implements RemaxGoalSettingModel {

    /**
     * On the RK feature path, type picks which goal is written: 2 is duration, 3 is calories, 4 is
     * steps and 5 is distance. The non-RK path ignores type and sends all four values.
     */
    @Override
    public void setMotionGoal(int type,int step_g, int calories_g, int distance_g,int duration_g, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // This is the result when no branch talks to the device, for example an RK device
            // without the flag and a type other than 4. The observer still receives exactly one
            // Response.
            Response<?> response = new Response<>(408);
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // Checks a capability on the connected device, passing the flag value to the SDK
                // as given.
                if (DeviceMode.isHasFunction_5(2097152)) {
                    TodayTargetInfo todayTargetInfo = new TodayTargetInfo();
                    todayTargetInfo.setType( type);
                    todayTargetInfo.setOpen(true);
                    // 按目标类型选取对应的目标值
                    switch (type) {
                        // A type outside 2 to 5 matches no case, so the target is sent without its
                        // value being set here.
                        case 2:
                            todayTargetInfo.setTargetValue(duration_g);
                            break;
                        case 3:
                            todayTargetInfo.setTargetValue(calories_g);
                            break;
                        case 4:
                            todayTargetInfo.setTargetValue(step_g);
                            break;
                        case 5:
                            todayTargetInfo.setTargetValue(distance_g);
                            break;
                    }
                    response = getUteBleConnectionRk().setTodayTarget(todayTargetInfo);
                } else {
                    // Without the per-type target feature, only a step goal is supported, sent as
                    // the step task of a device-parameter sync. Any other type keeps the default
                    // response.
                    if (type == 4) {
                        DeviceParametersInfo deviceParametersInfo = new DeviceParametersInfo();
                        deviceParametersInfo.setStepTask(step_g);
                        response = getUteBleConnectionRk().syncDeviceParameters(deviceParametersInfo);
                    }
                }
            } else {
                //设置运动目标
                MotionGoalConfig motionGoalConfig = new MotionGoalConfig();
                //运动目标类型
                motionGoalConfig.setGoalType(1);
                //查询运动部分目标
                motionGoalConfig.setMotionType(1);
                //总运动部分目标，步数目标值
                motionGoalConfig.setGoalStep(step_g);
                //总运动部分目标，卡路里目标值
                motionGoalConfig.setGoalCalorie(calories_g);
                //总运动部分目标，距离目标值
                motionGoalConfig.setGoalDistance(distance_g);
                //总运动部分目标，时间目标值
                motionGoalConfig.setGoalDuration(duration_g);

                response = getUteBleConnection().setMotionGoal(motionGoalConfig);
            }
            // defer builds the Response only when subscribed, so with subscribeOn the Bluetooth
            // call runs on the io scheduler and not on the caller's thread.
            return Observable.just(response);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
