/*
 * Declares the contract for sending a WeChat authorization request asynchronously, with the result
 * reported to a caller-supplied observer held in the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.request.RequestWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface RemaxWeChatModel {
    void requestWeChatAuthorize(RequestWeChatAuthorize requestWeChatAuthorize, CompositeDisposable disposable, DisposableObserver<ResultWeChatAuthorize> resultWeChatAuthorizeDisposableObserver);

}
