package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.model.login.BaseUserModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Main screen: session check (getUserInfo of BaseUserModel), app update, EL blood-pressure
 * token and algorithm activation.
 */
public interface RemaxMainModel extends BaseUserModel {

    //APP版本检查
    void getAppUpdate(GetAppVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> disposableObserver);

    //恒爱血压 登录，刷新token
    void elBpLogin(CompositeDisposable compositeDisposable, DisposableObserver<LoginElBpResult> disposableObserver);

    //恒爱血压 算法激活（手表）
    void activeElbsAlgorithm();
}
