package com.yc.gloryfitpro.model.main.device;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.yc.gloryfitpro.net.entity.request.LanguageFileJlInfoRequest;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.util.ArrayList;
import java.util.concurrent.Future;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The watch's language: the languages it offers, setting one, and on JieLi watches that take
 * language packs the pack files in the watch's file system, the packs the cloud offers, their
 * download and their upload.
 */
public interface DeviceLanguageModel {
    /** Answers whether the watch took the language. */
    void setDeviceLanguage(int languageType, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** The watch's languages: a List of language types, on RK an RkDeviceLanguageInfo. */
    void queryDeviceSupportLanguage(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /** Starts the JieLi watch's file system service; the callback gets its init code (0 ready). */
    void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback);

    void deleteWatchFaceJl(String filePath, OnFatFileProgressListener listener);

    /** Sends the pack file; progress and result through the callback. */
    Future<?> uploadDeviceLanguage(WatchFaceFile file, FileService.Callback callback);

    /** Downloads the file into its folder, blocking; 0 when saved, -1 when not. */
    int downLoadFile(RequestDownLoad requestDownLoad);

    void getLanguageFileJl(LanguageFileJlInfoRequest request, CompositeDisposable compositeDisposable, DisposableObserver<LanguageFileJlInfoResult> disposableObserver);
}
