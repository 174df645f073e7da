package com.yc.gloryfitpro.model.main.mime;

import com.yc.nadalsdk.listener.FileService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 功能描述：日志分享
 */
public interface RemaxLogShareModel {

    //下载APP_BETA版本运行日志文件
    void downloadRuntimeBetaLogFile(FileService.MultiCallback multiCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
