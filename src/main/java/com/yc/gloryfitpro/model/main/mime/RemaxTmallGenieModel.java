package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 功能描述：天猫精灵
 */
public interface RemaxTmallGenieModel {
    //免密登录获取userKey
    void getUserkey(String openid, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<LoginPswResult> disposableObserver);

    //获取用户信息
    void getUserInfo(CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> disposableObserver);

}
