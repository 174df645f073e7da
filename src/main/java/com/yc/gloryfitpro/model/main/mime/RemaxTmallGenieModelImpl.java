/*
 * Logs the user in for this feature and fetches their profile. getUserkey builds a login request
 * from the given openid and access token plus the app id, and posts it to the password-login
 * endpoint. getUserInfo takes the openid and access token from SPDao instead. Both pass the
 * request's string form through MD5Sig and formData, run on an io thread and deliver on the main
 * thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetUserInfoRequest;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：天猫精灵
 */
public class RemaxTmallGenieModelImpl extends BaseModel implements RemaxTmallGenieModel {

    /**
     * Unlike getUserInfo, the credentials come from the caller and not from SPDao, so this does
     * not depend on stored values. The result is a LoginPswResult from the login endpoint.
     */
    @Override
    public void getUserkey(String openid, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<LoginPswResult> disposableObserver) {
        LoginPswRequest request = new LoginPswRequest();
        request.setOpenid( openid);
        request.setAppid(RemaxLoginUtil.getAppID());
        request.setAccess_token( accessToken);
        String json = request.toString();
        String encryptString= MD5Sig.encryptionContent(json );
        compositeDisposable.add(getNetServiceApi().loginWithPassword(formData(encryptString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }

    /**
     * Reads the openid and access token from SPDao when called, so the observer receives the
     * profile of whichever account is stored at that moment.
     */
    @Override
    public void getUserInfo(CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> disposableObserver) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setAppid(RemaxLoginUtil.getAppID());
        request.setOpenid( SPDao.getInstance().getOpenID());
        request.setAccess_token( SPDao.getInstance().getAccessToken());
        String json = request.toString();
        String encryptString= MD5Sig.encryptionContent(json );
        compositeDisposable.add(getNetServiceApi().getUserInfo(formData(encryptString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }


}
