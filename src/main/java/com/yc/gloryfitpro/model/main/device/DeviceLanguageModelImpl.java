/*
 * Sets and lists the watch's languages and, on JieLi watches, handles language-pack files. The
 * language calls pick the RK or nadal connection at subscription time on an io thread and deliver
 * results on the main thread. Pack handling goes through the JieLi watch manager, which is started
 * by startWatchFaceRcspAuth and then lists or deletes files in the watch's file system.
 * getLanguageFileJl asks the cloud which packs exist, downLoadFile fetches one to disk, and
 * uploadDeviceLanguage sends it with the nadal SDK.
 */
package com.yc.gloryfitpro.model.main.device;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.watch.JlWatchManager;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.LanguageFileJlInfoRequest;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.utils.RemaxDownloadUtils;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Future;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Watch language. Languages are set and listed through the RK or the nadal SDK; on JieLi watches
 * the pack files live in the watch's file system (JieLi file service, started once per
 * connection), packs are offered by the cloud, downloaded into the app's files and sent with the
 * nadal SDK.
 */
public class DeviceLanguageModelImpl extends BaseModel implements DeviceLanguageModel {

    private static final String TAG = "DeviceLanguageModel";

    @Override
    public void setDeviceLanguage(int languageType, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            // Both SDKs answer with a Response, so either branch reduces to one success flag.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().setDeviceLanguage(languageType);
            } else {
                response = getUteBleConnection().setDeviceLanguage(languageType);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void queryDeviceSupportLanguage(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The explicit type argument makes the item a Response<?>, so either platform's answer
        // fits the single observer; on RK, the current-language query is the one sent.
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(DevicePlatform.getInstance().isRKPlatform()
                        ? getUteBleConnectionRk().queryDeviceCurrentLanguage() : getUteBleConnection().queryDeviceSupportLanguage()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * A ready service is remembered for this connection (SP, reset by the service on the next
     * connect), so the language screen does not start it again.
     */
    @Override
    public void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The wrapper stores both pass flags only on INIT_OK, then forwards every code, failures
        // included, to the caller's callback.
        OnWatchCallback remembering = new OnWatchCallback() {
            @Override
            public void onWatchSystemInit(int code) {
                UteLog.d(TAG, "onWatchSystemInit code = " + code);
                if (code == JlWatchManager.INIT_OK) {
                    SPDao.getInstance().setJlWatchFaceAuthPass(true);
                    SPDao.getInstance().setJlWatchFaceConnectedPass(true);
                }
                onWatchCallback.onWatchSystemInit(code);
            }
        };
        compositeDisposable.add(Observable.defer(() -> {
            JlWatchManager.getInstance().startWatchSystem(remembering);
            // true means only that the start was requested; whether the file system is ready
            // arrives later through the callback.
            return Observable.just(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        // This runs on the caller's thread, and the file list comes back through the callback.
        JlWatchManager.getInstance().listWatchList(callback);
    }

    @Override
    public void deleteWatchFaceJl(String filePath, OnFatFileProgressListener listener) {
        // Deletes the file at filePath in the watch's file system; progress and result go to the
        // listener.
        JlWatchManager.getInstance().deleteWatchFile(filePath, listener);
    }

    @Override
    public Future<?> uploadDeviceLanguage(WatchFaceFile file, FileService.Callback callback) {
        // The SDK's returned Future lets the caller wait on the upload or cancel it.
        return getUteBleConnection().uploadLanguageFile(file, callback);
    }

    /**
     * Saved under a temporary name first and renamed when complete, so a broken download never
     * leaves a file that looks whole.
     */
    @Override
    public int downLoadFile(RequestDownLoad requestDownLoad) {
        String url = requestDownLoad.getUrl();
        if (url == null || url.isEmpty()) {
            UteLog.e(TAG, "downLoadFile without url");
            return -1;
        }
        File dir = new File(requestDownLoad.getPath());
        // A missing folder is created together with its parents; if that fails and it is still not
        // a folder, nothing is downloaded.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            UteLog.e(TAG, "downLoadFile cannot create " + dir);
            return -1;
        }
        File target = new File(dir, requestDownLoad.getFileName());
        try {
            // This blocks the calling thread until the body arrives, so the method belongs on a
            // background thread.
            ResponseBody body = getNetServiceApi().downLoadFile(url).blockingFirst();
            RemaxDownloadUtils.writePart(body, target, null);
            // movePart gets the same target as writePart, so it finds the part just written, and
            // target.length() below then measures the final file.
            RemaxDownloadUtils.movePart(target);
            UteLog.d(TAG, "downLoadFile saved " + target + " (" + target.length() + " bytes)");
            return 0;
        } catch (IOException | RuntimeException e) {
            UteLog.e(TAG, "downLoadFile failed " + url + ": " + e);
            // The half-written part file is deleted so the next attempt starts empty.
            RemaxDownloadUtils.partFile(target).delete();
            return -1;
        }
    }

    @Override
    public void getLanguageFileJl(LanguageFileJlInfoRequest request, CompositeDisposable compositeDisposable, DisposableObserver<LanguageFileJlInfoResult> disposableObserver) {
        // The request text is encrypted with the public key at call time on the caller's thread,
        // before any subscription; only the network call moves to io.
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());
        compositeDisposable.add(getNetServiceApi().getLanguageFileJl(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
