package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Login calls: password, one-time code, WeChat token exchange and the phone's device info.
 */
public interface LoginModel extends BaseUserModel {

    //邮箱验证码登录
    void checkEmailCaptcha(String email, String code, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> subscriber);

    //手机验证码登录
    void checkPhoneCaptcha(String phone, String code, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> subscriber);

    //邮箱密码登录
    void loginWithPassword(String userName, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<LoginPswResult> subscribeWith);

    //手机密码登录
    void loginPhoneWithPassword(String inputUserName, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<LoginPswResult> subscriber);

    //微信登录：用code换取access_token
    void getWechatAccessToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<WechatLoginAccessTokenResult> subscriber);

    //上传手机信息
    void uploadPhoneDeviceInfo(PhoneDeviceParentInfo info, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscribeWith);
}
