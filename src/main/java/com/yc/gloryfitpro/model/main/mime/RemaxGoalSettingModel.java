package com.yc.gloryfitpro.model.main.mime;

import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 功能描述：运动目标设置
 */
public interface RemaxGoalSettingModel {

    // 设置运动目标
    void setMotionGoal(int type,int step_g, int calories_g, int distance_g,int duration_g, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);
}
