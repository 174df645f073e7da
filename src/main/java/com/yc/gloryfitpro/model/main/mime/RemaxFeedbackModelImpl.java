/*
 * Sends the user's feedback to the server: the request is serialized, passed through
 * MD5Sig.encryptionContent and then formData, and posted through the network API from the
 * superclass.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.model.upload.RemaxGetPublicStsKeyModelImpl;
import com.yc.gloryfitpro.net.entity.request.FeedbackRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：意见反馈
 */
public class RemaxFeedbackModelImpl extends RemaxGetPublicStsKeyModelImpl implements RemaxFeedbackModel  {
    /**
     * The network call runs on an io thread and the result reaches the observer on the Android
     * main thread. The subscription goes into the caller's CompositeDisposable, so disposing it
     * cancels a post that is still in flight.
     */
    @Override
    public void postNewFeedback(FeedbackRequest request, CompositeDisposable compositeDisposable, DisposableObserver<FeedbackResult> disposableObserver) {
        String json = request.toString();
        String encryptString= MD5Sig.encryptionContent(json );
        compositeDisposable.add(getNetServiceApi().postNewFeedback(formData(encryptString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
