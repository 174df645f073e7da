/*
 * Sends a blood-oxygen time window, made of an on/off flag and start and end times, to the device
 * through the model. A loading indicator is shown while the request runs. The view then gets
 * either a success carrying the sent values or a plain failure.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.RemaxOxygenTimePeriodModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxOxygenTimePeriodView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxOxygenTimePeriodPresenter extends RemaxBasePresenter<RemaxOxygenTimePeriodModel, RemaxOxygenTimePeriodView> {
    private final String TAG = "OxygenTimePeriodPresenter";

    public RemaxOxygenTimePeriodPresenter(RemaxOxygenTimePeriodModel oxygenTimePeriodModel, RemaxOxygenTimePeriodView oxygenTimePeriodView) {
        super(oxygenTimePeriodModel, oxygenTimePeriodView);
    }

    /**
     * Nothing is requested when the screen starts; the window is sent only through
     * oxygenTimePeriod.
     */
    public void subscribe() {
    }

    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void oxygenTimePeriod(final boolean isOpen, final int startTime, final int endTime) {
        // Loading is shown before the request is queued, and both onNext and onError dismiss it,
        // so it never stays up after the request ends.
        mView.showLoadingRemax();
        mModel.oxygenTimePeriod(isOpen, startTime, endTime, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            public void onNext(Boolean aBoolean) {
                mView.dismissLoadingRemax();
                if (aBoolean) {
                    // The success result echoes the requested window rather than values read back
                    // from the device.
                    mView.settingSuccessResult(isOpen, startTime, endTime);
                } else {
                    mView.settingFailedResult();
                }
            }

            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                // An error and a false answer lead to the same settingFailedResult, so the view
                // cannot tell them apart.
                mView.settingFailedResult();
            }
        });
    }
}
