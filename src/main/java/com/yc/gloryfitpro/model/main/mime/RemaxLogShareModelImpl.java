/*
 * Asks the connected watch to download its runtime log file, passing the caller's multi-callback
 * to the SDK and reporting the outcome to the observer as a Boolean on the main thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.listener.FileService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：日志分享
 */
public class RemaxLogShareModelImpl extends BaseModel implements RemaxLogShareModel {
    @Override
    public void downloadRuntimeBetaLogFile(FileService.MultiCallback multiCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The SDK call blocks until it returns a Response, so it is deferred onto an io thread.
        // The observer receives that Response's isDone() value.
        compositeDisposable.add(Observable.defer(() -> {
            //下载APP_BETA版本运行日志文件
            return Observable.just(getUteBleConnection().downloadRuntimeBetaLogFile(multiCallback).isDone());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
