/*
 * Declares the asynchronous request for a web token, reported to a caller-supplied observer
 * registered in a CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.result.WebTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface RemaxWeekReportModel {
    void getWebToken(CompositeDisposable disposable, DisposableObserver<WebTokenResult> webTokenResultObserver);
}
