package com.yc.gloryfitpro.presenter.main.mime;

import com.yc.gloryfitpro.log.AppLogShareUtils;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxLogShareModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.LogShareView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.listener.FileService;

import java.io.File;

/**
 * 日志分享：先从手表下载运行日志，保存到日志目录，再分享所有日志。
 */
public class RemaxLogSharePresenter extends RemaxBasePresenter<RemaxLogShareModel, LogShareView> {
    private static final String TAG = "LogSharePresenter";

    public RemaxLogSharePresenter(RemaxLogShareModel model, LogShareView view) {
        super(model, view);
    }

    /**
     * Fetches the watch's runtime logs into the log folder, then shares the folder. A watch that
     * is not connected or holds no log only leaves its part out: the app's own log is shared all
     * the same.
     */
    public void downloadRuntimeBetaLogFile() {
        mView.showLoadingRemax();
        mModel.downloadRuntimeBetaLogFile(new FileService.MultiCallback() {
            @Override
            public void onProgress(String file, int progress, int total) {
                UteLog.d(TAG, "下载手表日志 " + file + " " + progress + "/" + total);
            }

            @Override
            public void onCompleted(String file) {
                // The SDK hands each finished file; it is kept before the next one arrives.
                File kept = AppLogShareUtils.getInstance().addLogFile(new File(file));
                UteLog.i(TAG, "手表日志 " + file + " -> " + kept);
            }

            @Override
            public void onFail(int errorCode, Throwable throwable) {
                UteLog.w(TAG, "下载手表日志失败 errorCode=" + errorCode + ", " + throwable);
            }
        }, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean done) {
                mView.dismissLoadingRemax();
                mView.shareLogRemax();
            }

            @Override
            public void onError(Throwable e) {
                UteLog.w(TAG, "下载手表日志异常 " + e);
                mView.dismissLoadingRemax();
                mView.shareLogRemax();
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
