/*
 * Converts the entered systolic and diastolic strings to integers and sends them to the model's
 * calibration request, along with a calibration type and a temperature list. A loading state is
 * shown while the request runs. The observer hides it on every outcome, then routes the reply to
 * the view's result handler or its error handler. Requests are held in the shared composite
 * disposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxElBpCalibrateModel;
import com.yc.gloryfitpro.net.entity.result.elbp.CalibrateResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ElBpCalibrateView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.util.List;

public class RemaxElBpCalibratePresenter extends RemaxBasePresenter<RemaxElBpCalibrateModel, ElBpCalibrateView> {
    private final String TAG = "ElBpCalibratePresenter";

    public RemaxElBpCalibratePresenter(RemaxElBpCalibrateModel mModel, ElBpCalibrateView mView) {
        super(mModel, mView);
    }

    public void startTestRemax(boolean start) {
        // Only passes the flag on to the model; no view callback follows from this call.
        mModel.startTestRemax(start);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes pending requests but leaves the container usable, so later calls can
        // still add to it.
        mCompositeDisposable.clear();
    }

    /**
     * 血压标定
     */
    public void sendToCalibrate(String sbpTemp, String dbpTemp, int calibrateType, List<Integer> temperatureList) {
        // parseInt throws NumberFormatException for empty or non-numeric text, and this happens
        // before loading is shown, so the fields must be validated first; for example "120" gives
        // 120.
        int sbp = Integer.parseInt(sbpTemp);
        int dbp = Integer.parseInt(dbpTemp);

        mView.showLoadingRemax();
        mModel.bpCalibrate(sbp, dbp, calibrateType, temperatureList, mCompositeDisposable, new RemaxBaseDisposableObserver<CalibrateResult>() {
            @Override
            public void onNext(CalibrateResult calibrateResult) {
                UteLog.e("标定返回结果 成功success = " + new Gson().toJson(calibrateResult));
                mView.dismissLoadingRemax();
                // A reply can arrive normally yet report failure through its status flag; in that
                // case its error_message goes to the error handler instead of the result.
                if (calibrateResult.isStatus()) {
                    mView.calibrateResult(calibrateResult);
                } else {
                    mView.calibrateError(calibrateResult.getError_message());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.calibrateError(e.getMessage());
                mView.dismissLoadingRemax();
            }
        });
    }
}
