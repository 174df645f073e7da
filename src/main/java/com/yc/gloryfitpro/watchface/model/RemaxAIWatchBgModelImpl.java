/*
 * Carries out the background AI face work by handing each part on. Files go to RemaxAIWatchFiles,
 * records to the dao helper, watch commands to the connection through the inherited watchCall, and
 * to-dos to the inherited syncMemos. Reading or setting the photo face also updates the copy kept
 * in SPDao settings, but only when the watch reports success. Observer-based calls run on the io
 * thread and deliver on the main thread; the upload reports only through its callback.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.main.RemaxAIChatBaseModel;
import com.yc.gloryfitpro.utils.chatgpt.RemaxAIWatchFiles;
import com.yc.gloryfitpro.utils.chatgpt.RemaxChatGptUtil;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class RemaxAIWatchBgModelImpl extends RemaxAIChatBaseModel implements RemaxAIWatchBgModel {

    @Override
    public String createQid() {
        // The numeric id from RemaxChatGptUtil, as decimal text.
        return String.valueOf(RemaxChatGptUtil.getInstance().createId());
    }

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        WatchFaceParamsDao dao = getDaoHelper().queryWatchFaceParamsDao();
        // An empty record stands in when nothing is stored, so callers can read its fields without
        // a null check.
        return dao != null ? dao : new WatchFaceParamsDao();
    }

    @Override
    public void saveAIWatchSmartDao(AIWatchSmartDao dao) {
        getDaoHelper().saveAIWatchSmartDao(dao);
    }

    @Override
    public File savePicture(String qid, byte[] png) throws IOException {
        return RemaxAIWatchFiles.savePicture(qid, png);
    }

    @Override
    public File addToHistory(File picture) throws IOException {
        return RemaxAIWatchFiles.addToHistory(picture);
    }

    @Override
    public void setAIWatchStatus(AIWatchStatus status, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The connection call is wrapped as a lambda so that the inherited watchCall, not this
        // caller, decides the thread it runs on.
        watchCall(() -> getUteBleConnection().setAIWatchStatus(status), compositeDisposable, disposableObserver);
    }

    @Override
    public void setAIWatchVoiceContent(AIWatchVoiceContent content, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        watchCall(() -> getUteBleConnection().setAIWatchVoiceContent(content), compositeDisposable, disposableObserver);
    }

    @Override
    public void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<ImageWatchFace>> disposableObserver) {
        // defer holds back both the platform check and the watch call until subscription, which
        // subscribeOn places on the io thread.
        compositeDisposable.add(Observable.defer(() -> {
            // On the RK platform the watch is not asked at all; the observer gets a failed
            // Response.
            Response<ImageWatchFace> response = DevicePlatform.getInstance().isRKPlatform()
                    ? new Response<>(Response.CODE_FAILED) : getUteBleConnection().getImageWatchFace();
            // Only a successful answer that carries data replaces the settings copy; any other
            // answer leaves the last stored face in place.
            if (response.isSuccess() && response.getData() != null) {
                SPDao.getInstance().setImageWatchFaceSp(response.getData());
            }
            return Observable.just(response);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setImageWatchFace(ImageWatchFaceConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        watchCall(() -> {
            Response<Void> response = getUteBleConnection().setImageWatchFace(config);
            if (response.isSuccess()) {
                // The config is written to the settings only after the watch has accepted it, so
                // the settings never hold a config the watch refused.
                SPDao.getInstance().setSetImageWatchFaceSp(config);
            }
            return response;
        }, compositeDisposable, disposableObserver);
    }

    @Override
    public void uploadImageWatchFace(File file, FileService.Callback callback) {
        WatchFaceFile watchFaceFile = new WatchFaceFile();
        watchFaceFile.setFile(file);
        // Not added to any composite, so nothing outside can cancel it. The connection's response
        // is dropped, and only a thrown error is turned into callback.onFail with CODE_FAILED, on
        // the io thread.
        Observable.fromCallable(() -> getUteBleConnection().uploadImageWatchFace(watchFaceFile, callback))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, error -> callback.onFail(Response.CODE_FAILED, error)).isDisposed();
    }

    @Override
    public void syncAllMemosToDevice(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // Passes null for the three non-Rx arguments of the inherited syncMemos.
        syncMemos(null, null, compositeDisposable, disposableObserver, null);
    }
}
