package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.model.upload.RemaxGetPublicStsKeyModel;
import com.yc.gloryfitpro.net.entity.request.FeedbackRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 功能描述：意见反馈
 */
public interface RemaxFeedbackModel extends RemaxGetPublicStsKeyModel {
    //意见反馈
    void postNewFeedback(FeedbackRequest request, CompositeDisposable compositeDisposable, DisposableObserver<FeedbackResult> disposableObserver);
}
