/*
 * Asks the cloud for OSS upload credentials without a login. A request naming the app and the
 * upload kind is signed, encrypted and sent as the content form, and the reply is delivered on the
 * main thread.
 */
package com.yc.gloryfitpro.model.upload;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetPublicStsKeyRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：获取公共的OSS上传临时密钥（不需要登录）
 */
public class RemaxGetPublicStsKeyModelImpl extends BaseModel implements RemaxGetPublicStsKeyModel {

    @Override
    public void getPublicStsKey(CompositeDisposable compositeDisposable, DisposableObserver<GetStsKeyResult> disposableObserver) {
        // Signed and encrypted like the account calls; the appkey stands for the app.
        GetPublicStsKeyRequest request = new GetPublicStsKeyRequest();
        request.setAppkey("YOUR_APP_KEY");
        // Nature 1 asks for upload credentials; by the getStsKey note in NetServiceApi, 2 would
        // mean download.
        request.setNature("1");
        String encryptString = MD5Sig.encryptionContent(request.toString());
        // Unlike RemaxUploadModelImpl.send, this observes on the Android main thread. Adding the
        // observer to the composite lets the caller cancel the request by disposing it.
        compositeDisposable.add(getNetServiceApi().getPublicStsKey(formData(encryptString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
