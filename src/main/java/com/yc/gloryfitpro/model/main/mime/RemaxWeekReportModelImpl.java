/*
 * Requests a web token built from the app id and from the open id and access token stored in
 * SPDao. The request goes through MD5Sig.encryptionContent and formData before it is posted. The
 * network call runs on io and the result is delivered to the observer on the main thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.WebTokenRequest;
import com.yc.gloryfitpro.net.entity.result.WebTokenResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RemaxWeekReportModelImpl extends BaseModel implements RemaxWeekReportModel {


    @Override
    public void getWebToken(CompositeDisposable disposable, DisposableObserver<WebTokenResult> webTokenResultObserver) {
        WebTokenRequest webTokenRequest = new WebTokenRequest();
        webTokenRequest.setAppid(RemaxLoginUtil.getAppID());
        webTokenRequest.setOpenid(SPDao.getInstance().getOpenID());
        webTokenRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        // The payload is built from WebTokenRequest.toString rather than a JSON serializer, so any
        // change to that toString changes what is sent.
        String data = MD5Sig.encryptionContent(webTokenRequest.toString());
        disposable.add(getNetServiceApi().getWebToken(formData(data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(webTokenResultObserver));

    }

}
