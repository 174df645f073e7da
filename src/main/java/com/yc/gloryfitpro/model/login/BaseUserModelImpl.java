/*
 * Implements the account requests shared by the login and register models. Each method fills a
 * request entity, turns it into a string with toString, passes that through
 * MD5Sig.encryptionContent, wraps the result as a form body, and subscribes to the API observable.
 * Work runs on the IO scheduler and results reach the subscriber on the Android main thread. The
 * disposable goes into the caller's CompositeDisposable, so disposing that container cancels
 * pending requests. Calls that act on the signed-in user read the open id and access token from
 * SPDao and so rely on a login having stored them.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetCaptchaPhoneRequest;
import com.yc.gloryfitpro.net.entity.request.GetCaptchaRequest;
import com.yc.gloryfitpro.net.entity.request.GetUserInfoRequest;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.net.entity.utils.UpdateFileUtils;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public abstract class BaseUserModelImpl extends BaseModel implements BaseUserModel {
    @Override
    public void getEmailCaptcha(String email, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber) {
        GetCaptchaRequest r = new GetCaptchaRequest();
        r.setAppkey("YOUR_APP_KEY");
        r.setEmail(email);
        r.setType("1");
        // The language is read from the phone each call, so a locale change affects the next
        // request.
        r.setLanguage(RemaxLanguageUtils.getInstance().getPhoneLanguage());
        String content = r.toString();
        // Only the encrypted form of the request string is sent; content itself never reaches the
        // API.
        String content2 = MD5Sig.encryptionContent(content);
        // subscribeOn keeps the network call off the main thread and observeOn lets the subscriber
        // touch views; subscribeWith returns the subscriber itself, which is the Disposable added
        // to the container.
        compositeDisposable.add(getNetServiceApi().getEmailCaptcha(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void getPhoneCaptcha(String phone, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber) {
        GetCaptchaPhoneRequest r = new GetCaptchaPhoneRequest();
        r.setAppkey("YOUR_APP_KEY");
        r.setPhonenumber(phone);
        r.setType("1");
        r.setLanguage(RemaxLanguageUtils.getInstance().getPhoneLanguage());

        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().getPhoneCaptcha(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }


    @Override
    public void getUserInfo(int type, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> subscriber) {
        GetUserInfoRequest r = new GetUserInfoRequest();
        // The app id depends on type here, while both setUserInfo overloads use the no-argument
        // getAppID.
        r.setAppid(RemaxLoginUtil.getAppID(type));
        // Open id and token come from SPDao at call time, so the request carries whatever the last
        // login stored there.
        r.setOpenid(SPDao.getInstance().getOpenID());
        r.setAccess_token(SPDao.getInstance().getAccessToken());

        String content = r.toString();
        content = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().getUserInfo(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void setUserInfo(UpdateUserInfoRequest r, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber) {
        // The caller's request object is changed in place: any appid, openid or access_token it
        // held is overwritten.
        r.setAppid(RemaxLoginUtil.getAppID());
        r.setOpenid(SPDao.getInstance().getOpenID());
        r.setAccess_token(SPDao.getInstance().getAccessToken());

        String content = r.toString();
        content = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().setUserInfo(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void setUserInfo(UpdateUserInfoRequest r, File file, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> subscriber) {
        r.setAppid(RemaxLoginUtil.getAppID());
        r.setOpenid(SPDao.getInstance().getOpenID());
        r.setAccess_token(SPDao.getInstance().getAccessToken());

        String content = r.toString();
        content = MD5Sig.encryptionContent(content);
        // Same endpoint as the form-only overload, but the encrypted content and the file are
        // combined by UpdateFileUtils.fileRequestBody instead of formData.
        compositeDisposable.add(getNetServiceApi().setUserInfo(UpdateFileUtils.fileRequestBody(content, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }


    @Override
    public void getUserKey(String appId, String openId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<GetUserKeyResult> subscriber) {
        // Unlike the other user calls, credentials come from the arguments rather than SPDao, so
        // this works before they are stored; it reuses the LoginPswRequest shape.
        LoginPswRequest r = new LoginPswRequest();
        r.setAppid(appId);
        r.setOpenid(openId);
        r.setAccess_token(accessToken);
        String content = r.toString();
        String content2 = MD5Sig.encryptionContent(content);
        compositeDisposable.add(getNetServiceApi().getUserKey(formData(content2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }


}
