/*
 * Checks the cloud for firmware, downloads the image and sends it to the watch. checkBleVersion
 * posts the RSA-encrypted request. downloadBleImage streams the body into a part file, reporting
 * progress, and renames it once whole. startOta takes that file, picks the JieLi helper or the
 * nadal SDK transfer, and turns the blocking Response into progress events, completion or an
 * OtaException. Every chain runs on the io thread, delivers on the main thread and is added to the
 * caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.jlota.JLOtaUtil;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.utils.RemaxDownloadUtils;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Firmware update: version check against the cloud, download of the image over the app's HTTP
 * client, transfer to the watch (nadal SDK; a JieLi watch goes through JLOtaUtil).
 */
public class BleUpdateModelImpl extends BaseModel implements BleUpdateModel {
    private static final String TAG = "BleUpdateModelImpl";

    /** The watch (or the link) refused the update; code is the watch's error code. */
    public static class OtaException extends Exception {
        /**
         * The Response error code is carried so the observer can tell a disconnect from a refusal.
         */
        private final int code;

        public OtaException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    @Override
    public void checkBleVersion(CheckBleVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> disposableObserver) {
        // The request is encrypted the same way as the app update check, with no MD5 sig.
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());
        compositeDisposable.add(getNetServiceApi().checkBleVersion(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void downloadBleImage(String url, File file, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver) {
        // Writing inside Observable.create means an IOException from writeImage reaches the
        // observer's onError.
        compositeDisposable.add(getNetServiceApi().downLoadFile(url)
                .flatMap(body -> Observable.<Integer>create(emitter -> writeImage(body, file, emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Writes the body into a ".part" file beside the target and renames it when whole, so a
     * broken download never looks like an image.
     */
    private void writeImage(ResponseBody body, File file, ObservableEmitter<Integer> emitter) throws IOException {
        File dir = file.getParentFile();
        // If the folder cannot be made, the download fails before any byte is written.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // OkHttp gives -1 when the length is unknown; then only the zero-byte check below applies.
        long total = body.contentLength();
        // The percent values sent during the write come from RemaxDownloadUtils through
        // emitter::onNext.
        long done = RemaxDownloadUtils.writePart(body, file, emitter::onNext);
        // Example: total 1000 and done 600 deletes the part file and fails with "600 of 1000
        // bytes". With an unknown length, 600 bytes are accepted.
        if (done == 0 || (total > 0 && done != total)) {
            RemaxDownloadUtils.partFile(file).delete();
            throw new IOException("incomplete firmware download: " + done + " of " + total + " bytes");
        }
        RemaxDownloadUtils.movePart(file);
        UteLog.i(TAG, "firmware downloaded " + file.getAbsolutePath() + " (" + done + " bytes)");
        // The final 100 is sent even when the helper's last report was lower.
        emitter.onNext(100);
        emitter.onComplete();
    }

    @Override
    public void startOta(File file, CompositeDisposable compositeDisposable, DisposableObserver<int[]> disposableObserver) {
        compositeDisposable.add(Observable.<int[]>create(emitter -> {
            // The connection is checked at subscription, on the io thread.
            if (!isConnect()) {
                emitter.onError(new OtaException(Response.CODE_DISCONNECTED, "no watch connected"));
                return;
            }
            // The RK connection has no firmware transfer; such a watch is not updated from here.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                emitter.onError(new OtaException(Response.CODE_FAILED, "this watch takes no firmware update from the app"));
                return;
            }
            Response<Void> response;
            // The array lets the anonymous callback hand its throwable back to this lambda, which
            // can only use effectively final locals.
            final Throwable[] failure = new Throwable[1];
            if (DevicePlatform.getInstance().isJLPlatform()) {
                // The JieLi helper reports its own progress types, which are passed through as
                // they come.
                response = JLOtaUtil.getInstance().startOta(getUteBleConnection(), file,
                        (type, percent) -> emitter.onNext(new int[]{type, percent}));
            } else {
                response = getUteBleConnection().upgradeFirmware(file, new FileService.Callback() {
                    @Override
                    public void onProgress(int progress, int total) {
                        // Example: 512 of 2048 gives 25. The long multiply keeps large images from
                        // overflowing int, and a total of 0 gives 0.
                        int percent = total > 0 ? (int) (progress * 100L / total) : 0;
                        // The nadal transfer is reported with JieLi's upgrade type, so the
                        // observer sees one sending type on both platforms.
                        emitter.onNext(new int[]{JLOtaUtil.PROGRESS_TYPE_UPGRADE, percent});
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFail(int errorCode, Throwable throwable) {
                        failure[0] = throwable;
                    }
                });
            }
            UteLog.i(TAG, "startOta " + file.getName() + " response = " + response.getErrorCode());
            // On failure, the callback's throwable message is used when there is one, and a fixed
            // text otherwise.
            if (response.isSuccess()) {
                emitter.onComplete();
            } else {
                emitter.onError(new OtaException(response.getErrorCode(),
                        failure[0] != null ? String.valueOf(failure[0].getMessage()) : "the watch refused the update"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public BatteryInfoDao queryBatteryInfoDao() {
        return getDaoHelper().queryBatteryInfoDao();
    }

    @Override
    public DeviceInfoDao queryDeviceInfoDao() {
        return getDaoHelper().queryDeviceInfoDao();
    }
}
