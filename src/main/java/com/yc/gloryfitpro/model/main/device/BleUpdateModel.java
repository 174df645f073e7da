package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;

import java.io.File;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Firmware update: the cloud's version check, the download of the image and its transfer to the
 * watch.
 */
public interface BleUpdateModel {
    void checkBleVersion(CheckBleVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> disposableObserver);

    /**
     * Downloads url into file. Emits the percent downloaded as it goes and completes once the
     * file is whole; a failed download leaves no file behind.
     */
    void downloadBleImage(String url, File file, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver);

    /**
     * Sends the image to the watch. Emits {progress type, percent} (type 0 checking the image on
     * a JieLi watch, 1 sending it) and completes once the watch took the whole image; a refusal
     * ends in {@link BleUpdateModelImpl.OtaException} with the watch's code.
     */
    void startOta(File file, CompositeDisposable compositeDisposable, DisposableObserver<int[]> disposableObserver);

    BatteryInfoDao queryBatteryInfoDao();

    DeviceInfoDao queryDeviceInfoDao();
}
