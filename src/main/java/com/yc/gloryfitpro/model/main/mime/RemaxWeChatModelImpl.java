/*
 * Sends a WeChat authorization request. It turns the request object into JSON with Gson, logs it,
 * wraps it with the base model's formData and posts it through the network service API. The call
 * runs on the io scheduler and the result reaches the caller's observer on the main thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.RequestWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RemaxWeChatModelImpl extends BaseModel implements RemaxWeChatModel {

    @Override
    public void requestWeChatAuthorize(RequestWeChatAuthorize requestWeChatAuthorize, CompositeDisposable disposable, DisposableObserver<ResultWeChatAuthorize> resultWeChatAuthorizeDisposableObserver) {
        Gson gson = new Gson();
        String content = gson.toJson(requestWeChatAuthorize);
        UteLog.i("requestWeChatAuthorize 访问参数 content ="+content);
        // Adding the subscription to the caller's disposable ties the request to the caller's
        // lifecycle, so clearing the disposable drops a pending result.
        disposable.add(getNetServiceApi().requestWeChatAuthorize(formData(content)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(resultWeChatAuthorizeDisposableObserver));
    }

}
