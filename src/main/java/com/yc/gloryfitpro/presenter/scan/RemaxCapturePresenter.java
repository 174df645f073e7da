package com.yc.gloryfitpro.presenter.scan;

import com.yc.gloryfitpro.model.scan.RemaxCaptureModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.scan.CaptureView;

/**
 * Presenter of the code-scan screen. The screen decodes and handles codes itself; the presenter
 * only owns the subscriptions, cleared when the screen closes.
 */
public class RemaxCapturePresenter extends RemaxBasePresenter<RemaxCaptureModelImpl, CaptureView> {

    public RemaxCapturePresenter(RemaxCaptureModelImpl model, CaptureView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
