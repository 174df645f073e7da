/*
 * Sends a camera status code to the device through CameraModel. When the device accepts the code,
 * it updates the can-finish flag on RemaxCameraBugUtil.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.CameraModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxCameraView;
import com.yc.gloryfitpro.utils.RemaxCameraBugUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxCameraPresenter extends RemaxBasePresenter<CameraModel, RemaxCameraView> {
    public RemaxCameraPresenter(CameraModel model, RemaxCameraView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setCameraStatus(final int cameraStatus) {
        UteLog.d("setCameraStatus cameraStatus = "+ cameraStatus);
        mModel.setCameraStatus(cameraStatus, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("setCameraStatus 得到数据 为 = " + new Gson().toJson(result));
                // The flag changes only on a true result: status 2 sets canFinish to false and any
                // other status sets it to true. A false result leaves it unchanged, and so does an
                // error, since no onError is defined.
                if (result) {
                    if (cameraStatus == 2) {
                        RemaxCameraBugUtil.getInstance().setCanFinish(false);
                    } else {
                        RemaxCameraBugUtil.getInstance().setCanFinish(true);
                    }
                }
            }
        });
    }
}
