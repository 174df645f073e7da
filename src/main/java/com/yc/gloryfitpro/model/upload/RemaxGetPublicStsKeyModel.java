package com.yc.gloryfitpro.model.upload;

import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Temporary OSS upload credentials that need no account (oss/getPublicStsKey).
 */
public interface RemaxGetPublicStsKeyModel {
    /**
     * ret of the answer is the RSA text of {accessKeyId, accessKeySecret, securityToken}, for
     * objects under the feedback folder only.
     */
    void getPublicStsKey(CompositeDisposable compositeDisposable, DisposableObserver<GetStsKeyResult> disposableObserver);
}
