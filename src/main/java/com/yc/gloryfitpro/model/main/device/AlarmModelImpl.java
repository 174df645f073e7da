/*
 * Keeps alarms in the database and moves them to and from the watch. saveAlarmDao caps the stored
 * count at MAX_ALARM. getAlarmList reads the watch's list through the nadal SDK and maps each
 * entry to an AlarmDao, and setAlarmList maps the other way, choosing on RK watches between
 * labelled and plain alarm types. Both watch calls run deferred on the io thread, deliver on the
 * main thread and are added to the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.AlarmClockConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.utils.open.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Alarms in the database and on the watch: the nadal SDK's alarm list, or on an RK watch the
 * labelled alarms (function_8 8192) or the plain ones.
 */
public class AlarmModelImpl extends BaseModel implements AlarmModel {
    private static final String TAG = "AlarmModelImpl";

    @Override
    public List<AlarmDao> queryAlarmDao(int order) {
        return getDaoHelper().queryAlarmDao(order);
    }

    @Override
    public boolean saveAlarmDao(AlarmDao alarmDao) {
        // Only the count and the indexes matter here, so the order asked for makes no difference.
        List<AlarmDao> stored = queryAlarmDao(1);
        boolean known = false;
        for (AlarmDao dao : stored) {
            // Matching is by index, so an existing alarm can still be edited when the cap is
            // reached.
            if (dao.getIndex() == alarmDao.getIndex()) {
                known = true;
                break;
            }
        }
        // Example: five alarms stored with indexes 0 to 4. Saving index 2 replaces it and returns
        // true; saving index 7 returns false and leaves the database untouched.
        if (!known && stored.size() >= MAX_ALARM) {
            UteLog.w(TAG, "alarm refused, " + stored.size() + " stored already");
            return false;
        }
        getDaoHelper().saveAlarmDao(alarmDao);
        return true;
    }

    @Override
    public void saveAlarmDao(List<AlarmDao> list) {
        getDaoHelper().saveAlarmDao(list);
    }

    @Override
    public void deleteAlarmDao(AlarmDao alarmDao) {
        getDaoHelper().deleteAlarmDao(alarmDao);
    }

    @Override
    public void deleteAllAlarmDao() {
        getDaoHelper().deleteAllAlarmDao();
    }

    @Override
    public void getAlarmList(CompositeDisposable compositeDisposable, DisposableObserver<List<AlarmDao>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // The RK connection offers no alarm query; its watches are only written to.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // The caller gets onError rather than an empty list, so it must handle that case
                // itself.
                return Observable.<List<AlarmDao>>error(new UnsupportedOperationException("no alarm query on this watch"));
            }
            Response<List<AlarmClockConfig>> response = getUteBleConnection().queryAlarmClock();
            if (!response.isSuccess()) {
                // A failed query also ends in onError, with the watch's error code in the message.
                return Observable.<List<AlarmDao>>error(new IllegalStateException("alarm query failed: " + response.getErrorCode()));
            }
            List<AlarmDao> list = new ArrayList<>();
            for (AlarmClockConfig config : response.getData()) {
                AlarmDao dao = new AlarmDao();
                dao.setIndex(config.getAlarmId());
                dao.setHour(config.getHour());
                dao.setMinute(config.getMinute());
                dao.setCycle(config.getCycle());
                // The repeat choice is derived from the cycle so the screen shows the matching
                // option; for example, cycle 62 gives 1.
                dao.setAlarmCycleStatus(cycleStatus(config.getCycle()));
                dao.setEnable(config.getEnable());
                // A missing label becomes an empty name, so the stored name is never null from
                // this path.
                dao.setName(config.getLabel() == null ? "" : config.getLabel());
                list.add(dao);
            }
            return Observable.just(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** The repeat choice a cycle stands for: 0 once, 1 weekdays (62), 2 daily (127), 3 custom. */
    private static int cycleStatus(int cycle) {
        // Any cycle not listed, such as 1, falls to 3 (custom).
        switch (cycle) {
            case 0:
                return 0;
            case 62:
                return 1;
            case 127:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public void setAlarmList(List<AlarmDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            // RK watches go through setRkAlarmList; the others get one AlarmClockConfig per
            // AlarmDao through the nadal SDK.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = setRkAlarmList(list);
            } else {
                List<AlarmClockConfig> configs = new ArrayList<>();
                for (AlarmDao dao : list) {
                    AlarmClockConfig config = new AlarmClockConfig();
                    config.setAlarmId(dao.getIndex());
                    config.setHour(dao.getHour());
                    config.setMinute(dao.getMinute());
                    config.setCycle(dao.getCycle());
                    config.setEnable(dao.getEnable());
                    config.setLabel(dao.getName());
                    configs.add(config);
                }
                response = getUteBleConnection().setAlarmClock(configs);
            }
            // Logs the whole list as JSON with the answer code, which helps trace what the watch
            // was sent.
            UteLog.d(TAG, "setAlarmList " + new Gson().toJson(list) + " response = " + response.getErrorCode());
            // A refusal reaches the observer as false, not as an error; only an exception thrown
            // in the body goes to onError.
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** Labelled alarms (with their note) when the watch reports function_8 8192, plain ones otherwise. */
    private Response<?> setRkAlarmList(List<AlarmDao> list) {
        // The watch reports whether it supports labelled alarms through this function flag, and
        // that flag alone picks the type of alarm sent.
        if (DeviceMode.isHasFunction_8(8192)) {
            List<LabelAlarmClockInfo> infos = new ArrayList<>();
            for (AlarmDao dao : list) {
                LabelAlarmClockInfo info = new LabelAlarmClockInfo();
                info.setAlarmId(dao.getIndex());
                // The stored boolean enable becomes 1 or 0 for the RK status field.
                info.setAlarmStatus(dao.getEnable() ? 1 : 0);
                info.setAlarmHour(dao.getHour());
                info.setAlarmMinute(dao.getMinute());
                info.setAlarmCycle(dao.getCycle());
                info.setAlarmDescription(dao.getName());
                // Each labelled alarm is stamped with CalendarUtils.getTimeStamp() at the time it
                // is sent.
                info.setAlarmTimeStamp(CalendarUtils.getTimeStamp());
                info.setShakeLevel(3);
                info.setAlarmLabelType(0);
                infos.add(info);
            }
            return getUteBleConnectionRk().setDeviceLabelAlarmClock(infos);
        }
        // Plain alarms have no description field, so the alarm names are not sent to these
        // watches.
        List<AlarmClockInfo> infos = new ArrayList<>();
        for (AlarmDao dao : list) {
            AlarmClockInfo info = new AlarmClockInfo();
            info.setAlarmId(dao.getIndex());
            info.setAlarmStatus(dao.getEnable() ? 1 : 0);
            info.setAlarmHour(dao.getHour());
            info.setAlarmMinute(dao.getMinute());
            info.setAlarmCycle(dao.getCycle());
            infos.add(info);
        }
        return getUteBleConnectionRk().setDeviceAlarmClock(infos);
    }
}
