/*
 * Sends a calibration model byte array over the Rk connection on an RxJava IO thread and logs the
 * success flag on the main thread.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RemaxElBpModeModelImpl extends RemaxDetailsBpBaseModelImpl implements RemaxElBpModeModel {

    @Override
    public void sendElbpCalibrationModel(byte[] calibrationModel) {
        // The send and its isSuccess check run inside the emitter, on the IO scheduler chosen
        // below; a thrown exception goes to the observer's onError instead of onNext.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean isSu = getUteBleConnectionRk().sendElbsCalibrationModel(calibrationModel).isSuccess();
            emitter.onNext(isSu);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RemaxBaseDisposableObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean isSu) {
                        UteLog.d("发送血压模型 result = " + isSu);
                    }
                });
    }
}
