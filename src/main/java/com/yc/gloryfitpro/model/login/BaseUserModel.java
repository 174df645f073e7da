package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;

/**
 * Account calls shared by the login, register, password and profile screens.
 */
public interface BaseUserModel {

    //发送邮箱验证码
    void getEmailCaptcha(String email, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber);

    //发送手机验证码
    void getPhoneCaptcha(String phone, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber);

    /**
     * @param type the login type (0 QQ, 1 WeChat, 3 Twitter, 4 phone, 5 Facebook, 6 e-mail, 7 Google)
     */
    void getUserInfo(int type, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> subscriber);

    //修改个人信息
    void setUserInfo(UpdateUserInfoRequest r, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber);

    //修改个人信息，带头像文件
    void setUserInfo(UpdateUserInfoRequest r, File file, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber);

    //第三方登录后获取userkey
    void getUserKey(String appId, String openId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<GetUserKeyResult> subscriber);
}
