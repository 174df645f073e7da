package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AlarmModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAlarmView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.util.List;

/**
 * Alarms (DEV14): the stored list and the watch's. The screens save to the database first and then
 * push the whole stored list to the watch.
 */
public class RemaxAlarmPresenter extends RemaxBasePresenter<AlarmModel, RemaxAlarmView> {
    private static final String TAG = "RemaxAlarmPresenter";

    public RemaxAlarmPresenter(AlarmModel model, RemaxAlarmView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public List<AlarmDao> queryAlarmDao(int order) {
        return mModel.queryAlarmDao(order);
    }

    /** Stores the alarm; a new one beyond the watch's limit (AlarmModel.MAX_ALARM) is not stored. */
    public void saveAlarmDao(AlarmDao alarmDao) {
        if (!mModel.saveAlarmDao(alarmDao)) {
            UteLog.w(TAG, "alarm not stored: " + new Gson().toJson(alarmDao));
        }
    }

    public void saveAlarmDao(List<AlarmDao> list) {
        mModel.saveAlarmDao(list);
    }

    public void deleteAlarmDao(AlarmDao alarmDao) {
        mModel.deleteAlarmDao(alarmDao);
    }

    public void deleteAllAlarmDao() {
        mModel.deleteAllAlarmDao();
    }

    /**
     * The index (id on the watch) for a new alarm: the smallest of 1..MAX_ALARM no stored alarm
     * uses, or -1 when all are taken.
     */
    public int generateNextIndex() {
        List<AlarmDao> stored = mModel.queryAlarmDao(1);
        for (int index = 1; index <= AlarmModel.MAX_ALARM; index++) {
            boolean used = false;
            for (AlarmDao dao : stored) {
                if (dao.getIndex() == index) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Reads the watch's alarms. Only an answer from the watch reaches the screen (which then
     * replaces the stored list); a failed query leaves the stored alarms as they are.
     */
    public void getAlarmList() {
        mModel.getAlarmList(mCompositeDisposable, new RemaxBaseDisposableObserver<List<AlarmDao>>() {
            @Override
            public void onNext(List<AlarmDao> list) {
                UteLog.d(TAG, "getAlarmList = " + new Gson().toJson(list));
                mView.getAlarmListResult(true, list);
            }

            @Override
            public void onError(Throwable e) {
                UteLog.w(TAG, "getAlarmList failed: " + e);
            }
        });
    }

    /** Sends the whole list to the watch. */
    public void setAlarmList(List<AlarmDao> list) {
        mModel.setAlarmList(list, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mView.setAlarmListResult(result, list);
            }
        });
    }
}
