/*
 * Serves the live workout map screen. It forwards device control commands and real-time workout
 * data to the model, saves finished workout records and decides when to announce a high heart
 * rate. The send methods pass the shared mCompositeDisposable so that unSubscribe cancels them,
 * and they ignore the returned results. Heart-rate announcements are rate-limited through the
 * lastTime field.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportMapActivityView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import java.util.List;

public class RemaxSportMapActivityPresenter extends RemaxBasePresenter<RemaxSportModelImpl, SportMapActivityView> {
    private static final String TAG = "SportMapActivityPresenter--";
    /**
     * Time in milliseconds of the last heart-rate announcement; starting at 0 lets the first
     * over-limit reading announce at once.
     */
    private long lastTime;


    public RemaxSportMapActivityPresenter(RemaxSportModelImpl model, SportMapActivityView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
        mModel.setDeviceOperator(deviceOperatorConfig, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
            }
        });
    }

    public void setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        mModel.setWorkoutRealTimeData(workoutRealTimeData, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
            }
        });
    }

    /**
     * Each of the three lists is saved on its own and a null one is skipped, so a workout can be
     * saved without detail or GPS records.
     */
    public void saveSportData(List<SportDataDao> list, List<RecordDetailDataDao> details, List<GPSDataDao> list1) {
        if (list != null) {
            mModel.saveSportData(list);
        }
        if (details != null) {
            mModel.saveRecordDetail(details);
        }
        if (list1 != null) {
            mModel.saveGpsData(list1);
        }
    }


    public void isBroadcastHr(int heartRate) {
        //我们也与此同时做播报心率操作
        long time = System.currentTimeMillis() - lastTime;
        // Readings within 60 seconds of the last announcement are dropped, and lastTime moves only
        // when an announcement fires. E.g. after an announcement at 0 s, a high reading at 30 s is
        // dropped and one at 61 s announces again.
        if (time < 60 * 1000) {
            return;
        }
        UteLog.i(TAG, "isBroadcastHr =" + SPDao.getInstance().getHeartRateWarnSwitch() + ",heartRate = " + heartRate + "," + SPDao.getInstance().getHeartRateWarnValue());
        if (SPDao.getInstance().getHeartRateWarnSwitch()) {
            int hrWarnMaxHr = SPDao.getInstance().getHeartRateWarnValue();
            // The reading must exceed the stored warning value, so an equal reading does not
            // count, and nothing is announced while the warning switch is off.
            if (heartRate > hrWarnMaxHr) {
                lastTime = System.currentTimeMillis();
                mView.doBroadcastHR();
            }
        }
    }

}
