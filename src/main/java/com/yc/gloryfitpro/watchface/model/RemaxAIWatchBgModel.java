/*
 * Declares the work behind the watch's AI face: ids, connection state, the stored screen record,
 * AI records, picture files, watch commands that report to an RxJava observer, a file upload that
 * reports to a callback, and the to-do sync.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;

/**
 * The watch's AI face, run in the background: what the watch shows, its photo face, the pictures
 * and the to-dos.
 */
public interface RemaxAIWatchBgModel {
    String createQid();

    boolean isConnect();

    /**
     * In the shown implementation this never returns null; an empty record is returned when none
     * is stored.
     */
    WatchFaceParamsDao queryWatchFaceParamsDao();

    void saveAIWatchSmartDao(AIWatchSmartDao dao);

    /**
     * Writes the PNG bytes for this qid through RemaxAIWatchFiles and returns the file written; IO
     * errors reach the caller.
     */
    File savePicture(String qid, byte[] png) throws java.io.IOException;

    File addToHistory(File picture) throws java.io.IOException;

    void setAIWatchStatus(AIWatchStatus status, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setAIWatchVoiceContent(AIWatchVoiceContent content, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<ImageWatchFace>> disposableObserver);

    void setImageWatchFace(ImageWatchFaceConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /**
     * Takes no CompositeDisposable, so the caller cannot cancel it; the outcome reaches only the
     * callback.
     */
    void uploadImageWatchFace(File file, FileService.Callback callback);

    /** Sends the watch all AI to-dos (assistant and agents). */
    void syncAllMemosToDevice(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
