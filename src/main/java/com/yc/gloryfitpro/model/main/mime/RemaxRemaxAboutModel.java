/*
 * Declares one asynchronous query for the latest app version, delivered to the caller's observer.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface RemaxRemaxAboutModel {
    void getAppUpdate(GetAppVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> disposableObserver);

}
