/*
 * Adds the login-side requests on top of BaseUserModelImpl: captcha checks, password login, a
 * WeChat token exchange and a phone device info upload. All but the WeChat call follow the
 * inherited chain of request entity, toString, MD5Sig encryption, formData, IO scheduling and main
 * thread delivery, with each disposable added to the caller's container. The two password logins
 * hit the same loginWithPassword endpoint and differ only in the second argument passed to
 * RemaxLoginUtil.getOpenId: 6 for loginWithPassword, 4 for loginPhoneWithPassword.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.request.RegisterPhoneRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginModelImpl extends BaseUserModelImpl implements LoginModel {
    @Override
    public void checkEmailCaptcha(String email, String code, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> subscriber) {
        // Sends a RegisterRequest with no password set; RegisterModelImpl.register sends the same
        // type to the same endpoint with a password added.
        RegisterRequest r = new RegisterRequest();
        r.setAppkey("YOUR_APP_KEY");
        r.setEmail(email);
        r.setCaptcha(code);
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().checkEmailCaptcha(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void checkPhoneCaptcha(String phone, String code, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> subscriber) {
        // Phone counterpart of checkEmailCaptcha; no nation code is set, unlike
        // RegisterModelImpl.registerPhone.
        RegisterPhoneRequest r = new RegisterPhoneRequest();
        r.setAppkey("YOUR_APP_KEY");
        r.setPhonenumber(phone);
        r.setCaptcha(code);
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().checkPhoneCaptcha(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }



    @Override
    public void loginWithPassword(String userName, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<com.yc.gloryfitpro.net.entity.result.login.LoginPswResult> subscribeWith) {

        // The open id is derived from the typed user name with mode 6, the same call
        // RegisterModelImpl.checkAccountIsExist makes, so one account yields one id in both
        // places.
        String deviceSN = RemaxLoginUtil.getOpenId(userName, 6);
        LoginPswRequest r = new LoginPswRequest();
        r.setOpenid(deviceSN);
        // The appid is fixed and the password travels in the access_token field, fitting the
        // LoginPswRequest shape also used by getUserKey.
        r.setAppid("localhost");
        r.setAccess_token(pwd);
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().loginWithPassword(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscribeWith));
    }

    @Override
    public void loginPhoneWithPassword(String inputUserName, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<LoginPswResult> subscriber) {
        // Mode 4 is the only difference from loginWithPassword; both send to the loginWithPassword
        // endpoint.
        String deviceSN = RemaxLoginUtil.getOpenId(inputUserName, 4);
        LoginPswRequest r = new LoginPswRequest();
        r.setOpenid(deviceSN);
        r.setAppid("localhost");
        r.setAccess_token(pwd);
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().loginWithPassword(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void getWechatAccessToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<WechatLoginAccessTokenResult> subscriber) {
        // Parameters go straight to the API method, with no request entity, encryption or
        // formData; the grant type asks WeChat to exchange the authorization code for an access
        // token.
        compositeDisposable.add(getNetServiceApi().getWechatAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void uploadPhoneDeviceInfo(PhoneDeviceParentInfo info, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscribeWith) {
        // The device info is built from the parent info through RemaxGsonUtil, and the token is
        // set afterward, so the stored token is what gets sent whatever the conversion produced.
        PhoneDeviceInfo r = RemaxGsonUtil.getInstance().fromJson(info, PhoneDeviceInfo.class);
        r.setAccess_token(SPDao.getInstance().getAccessToken());
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().uploadPhoneDeviceInfo(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscribeWith));
    }
}
