/*
 * Adds the registration requests on top of BaseUserModelImpl: checking whether an account exists,
 * and registering by email or by phone. Each builds a request entity, encrypts its string form
 * with MD5Sig, sends it as a form body, and subscribes on the IO scheduler with results on the
 * main thread, adding the disposable to the caller's container. Registration reuses the captcha
 * check endpoints, sending the captcha and the password together in one request.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.AccountIsExistRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterPhoneRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RegisterModelImpl extends BaseUserModelImpl implements RegisterModel {
    @Override
    public void checkAccountIsExist(String account, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber) {
        // Mode 6 matches LoginModelImpl.loginWithPassword, so this checks the same open id a later
        // login sends.
        String sn = RemaxLoginUtil.getOpenId(account, 6);
        AccountIsExistRequest r = new AccountIsExistRequest();
        r.setOpenid(sn);
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().checkAccountIsExist(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void register(String email, String code, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> subscriber) {
        RegisterRequest r = new RegisterRequest();
        r.setAppkey("YOUR_APP_KEY");
        r.setEmail(email);
        r.setCaptcha(code);
        r.setPassword(pwd);
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        // Goes to the checkEmailCaptcha endpoint, the one LoginModelImpl.checkEmailCaptcha uses;
        // only the password set above differs.
        compositeDisposable.add(getNetServiceApi().checkEmailCaptcha(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void registerPhone(String phone, String area_code, String code, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> subscribeWith) {
        RegisterPhoneRequest r = new RegisterPhoneRequest();
        r.setAppkey("YOUR_APP_KEY");
        r.setPhonenumber(phone);
        // The area code is sent as nationcode, a field the login-side phone captcha check leaves
        // unset.
        r.setNationcode(area_code);
        r.setCaptcha(code);
        r.setPassword(pwd);
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        // Phone registration likewise reuses the checkPhoneCaptcha endpoint rather than a separate
        // one.
        compositeDisposable.add(getNetServiceApi().checkPhoneCaptcha(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscribeWith));
    }

}
