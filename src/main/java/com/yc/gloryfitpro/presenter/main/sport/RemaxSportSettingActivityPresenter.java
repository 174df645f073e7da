/*
 * Sends the heart-rate warning setting to the device: setHeartRateZone combines the caller's
 * on/off flag with the maximum rate stored in SPDao into one config and sends it through the
 * model, ignoring the result.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportSettingActivityView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.HeartRateZonConfig;

public class RemaxSportSettingActivityPresenter extends RemaxBasePresenter<RemaxSportModelImpl, SportSettingActivityView> {
    private static final String TAG = "SportSettingActivityPresenter--";

    public RemaxSportSettingActivityPresenter(RemaxSportModelImpl model, SportSettingActivityView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    public void setHeartRateZone(boolean isOpen) {
        // The limit is read from storage, not passed in, so a changed limit must be saved before
        // this call for the device to receive it.
        int hrWarnMaxHr = SPDao.getInstance().getHeartRateWarnValue();

        HeartRateZonConfig heartRateZonConfig = new HeartRateZonConfig();
        heartRateZonConfig.setRateWarnSwitch(isOpen);
        heartRateZonConfig.setRateWarnMaxRate(hrWarnMaxHr);
        mModel.setHeartRateZone(heartRateZonConfig, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
            }
        });
    }


}
