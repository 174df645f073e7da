/*
 * Sends the heart-rate warning setting to the device through the sport model. The on/off switch
 * comes from the caller, and the upper limit comes from the value stored in SPDao. The model call
 * is tied to mCompositeDisposable, which unSubscribe clears, and the result observer ignores the
 * value it receives.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HeartRateWarnActivityView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.HeartRateZonConfig;

public class RemaxHeartRateWarnActivityPresenter extends RemaxBasePresenter<RemaxSportModelImpl, HeartRateWarnActivityView> {

    private static final String TAG = "HeartRateWarnActivityPresenter--";

    public RemaxHeartRateWarnActivityPresenter(RemaxSportModelImpl mModel, HeartRateWarnActivityView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    /**
     * Each call rereads the stored warn value, so the limit that was saved in SPDao before the
     * call is the one sent, whether open is true or false.
     */
    public void setHeartRateZone(boolean open) {
        int value = SPDao.getInstance().getHeartRateWarnValue();

        HeartRateZonConfig heartRateZonConfig = new HeartRateZonConfig();
        heartRateZonConfig.setRateWarnSwitch(open);
        heartRateZonConfig.setRateWarnMaxRate(value);

        mModel.setHeartRateZone(heartRateZonConfig, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }

}
