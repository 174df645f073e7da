package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Registration calls; the password reset uses the same ones.
 */
public interface RegisterModel extends BaseUserModel {

    //账号是否已注册（flag 1 = 已存在）
    void checkAccountIsExist(String account, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber);

    //邮箱 + 验证码 + 密码 注册（已有账号时为重设密码）
    void register(String email, String code, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> subscriber);

    //手机注册
    void registerPhone(String phone, String area_code, String code, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> subscribeWith);
}
