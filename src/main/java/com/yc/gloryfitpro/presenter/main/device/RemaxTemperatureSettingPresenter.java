/*
 * Presenter for the temperature settings that sends no requests of its own. It only hands the
 * model and view to the base presenter and clears the shared disposable on unSubscribe.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.RemaxTemperatureSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.TemperatureSettingView;

public class RemaxTemperatureSettingPresenter extends RemaxBasePresenter<RemaxTemperatureSettingModel, TemperatureSettingView> {
    public RemaxTemperatureSettingPresenter(RemaxTemperatureSettingModel model, TemperatureSettingView view) {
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
