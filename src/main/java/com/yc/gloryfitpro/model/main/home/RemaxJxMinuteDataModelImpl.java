package com.yc.gloryfitpro.model.main.home;

import android.os.Looper;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.nadalsdk.bean.MotionCurrentMinute;
import com.yc.nadalsdk.bean.StressData;

import java.util.Calendar;
import java.util.Collections;

/**
 * Stores the health data a JX watch reports for the current minute (notify 611 and 628), so the
 * home screen shows it without waiting for the next sync. Each value the watch measured becomes one
 * record of its kind for that minute, and the home tile of that kind is told to redraw
 * (AppCommonViewModel.syncDataUpdate: 0 steps, 1 heart rate, 3 blood pressure, 4 SpO2, 7 stress).
 */
public class RemaxJxMinuteDataModelImpl extends BaseModel implements RemaxJxMinuteDataModel {

    private static final String TAG = "JxMinuteData";

    private static final int ITEM_STEP = 0;
    private static final int ITEM_HEART_RATE = 1;
    private static final int ITEM_BLOOD_PRESSURE = 3;
    private static final int ITEM_OXYGEN = 4;
    private static final int ITEM_PRESSURE = 7;

    /** The minute a record belongs to: yyyyMMdd, "yyyy-MM-dd HH:mm" and minutes of the day. */
    private static final class Minute {
        final int startSeconds;
        final String calendar;
        final String calendarTime;
        final int minuteOfDay;

        Minute(int epochSeconds) {
            // A report without a time is taken as the minute it arrived in.
            long millis = epochSeconds > 0 ? epochSeconds * 1000L : System.currentTimeMillis();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            startSeconds = (int) (c.getTimeInMillis() / 1000L);
            calendar = RemaxCalendarUtil.timesStampToDate(startSeconds, "yyyyMMdd");
            calendarTime = RemaxCalendarUtil.timesStampToDate(startSeconds, "yyyy-MM-dd HH:mm");
            minuteOfDay = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        }
    }

    @Override
    public void saveMotionCurrentMinute(MotionCurrentMinute data, AppCommonViewModel appCommonViewModel) {
        if (data == null) {
            return;
        }
        Minute minute = new Minute(data.getTimestamp());
        UteLog.d(TAG, "minute " + minute.calendarTime + " step=" + data.getStep() + " hr=" + data.getHeartRate()
                + " spo2=" + data.getBloodOxygen() + " bp=" + data.getSystolicPressure() + "/" + data.getDiastolicPressure());
        if (data.getStep() > 0 || data.getDistance() > 0 || data.getCalories() > 0) {
            StepNormalDayDao step = new StepNormalDayDao();
            step.setCalendar(minute.calendar);
            step.setCalendarTime(minute.calendarTime);
            step.setTime(minute.minuteOfDay);
            step.setStartTime(minute.startSeconds);
            step.setEndTime(minute.startSeconds + 60);
            step.setStep(data.getStep());
            step.setDistance(data.getDistance());
            step.setCalories(data.getCalories());
            step.setType(0);
            saveMinuteData(step);
            notifyItem(appCommonViewModel, ITEM_STEP);
        }
        if (data.getHeartRate() > 0) {
            HeartRateInfoDao rate = new HeartRateInfoDao();
            rate.setCalendar(minute.calendar);
            rate.setCalendarTime(minute.calendarTime);
            rate.setTime(minute.minuteOfDay);
            rate.setStartTime(minute.startSeconds);
            rate.setRate(data.getHeartRate());
            saveMinuteData(rate);
            notifyItem(appCommonViewModel, ITEM_HEART_RATE);
        }
        if (data.getBloodOxygen() > 0) {
            OxygenInfoDao oxygen = new OxygenInfoDao();
            oxygen.setCalendar(minute.calendar);
            oxygen.setCalendarTime(minute.calendarTime);
            oxygen.setTime(minute.minuteOfDay);
            oxygen.setOxygenValue(data.getBloodOxygen());
            saveMinuteData(oxygen);
            notifyItem(appCommonViewModel, ITEM_OXYGEN);
        }
        if (data.getSystolicPressure() > 0 && data.getDiastolicPressure() > 0) {
            BloodPressureInfoDao bp = new BloodPressureInfoDao();
            bp.setCalendar(minute.calendar);
            bp.setCalendarTime(minute.calendarTime);
            bp.setTime(minute.minuteOfDay);
            bp.setBPV_H(data.getSystolicPressure());
            bp.setBPV_L(data.getDiastolicPressure());
            saveMinuteData(bp);
            notifyItem(appCommonViewModel, ITEM_BLOOD_PRESSURE);
        }
    }

    @Override
    public void saveMotionCurrentMinute(StressData data, AppCommonViewModel appCommonViewModel) {
        // 255 and above is the watch's "no value", as for the other stress readings.
        if (data == null || data.getStress() <= 0 || data.getStress() >= 255) {
            return;
        }
        Minute minute = new Minute(data.getTimestamp());
        PressureInfoDao pressure = new PressureInfoDao();
        pressure.setCalendar(minute.calendar);
        pressure.setCalendarTime(minute.calendarTime);
        pressure.setTime(minute.minuteOfDay);
        pressure.setPressureValue(data.getStress());
        getDaoHelper().savePressureInfo(Collections.singletonList(pressure));
        notifyItem(appCommonViewModel, ITEM_PRESSURE);
    }

    @Override
    public void saveMinuteData(StepNormalDayDao data) {
        getDaoHelper().saveNormalDayStepInfo(Collections.singletonList(data));
    }

    @Override
    public void saveMinuteData(OxygenInfoDao data) {
        getDaoHelper().saveOxygenInfo(Collections.singletonList(data));
    }

    @Override
    public void saveMinuteData(BloodPressureInfoDao data) {
        getDaoHelper().saveBloodPressureInfo(data);
    }

    @Override
    public void saveMinuteData(MoodInfoDao data) {
        getDaoHelper().saveMoodInfo(Collections.singletonList(data));
    }

    @Override
    public void saveMinuteData(HeartRateInfoDao data) {
        getDaoHelper().saveRateInfo(Collections.singletonList(data));
    }

    /**
     * On the main thread each tile is set at once (several in one report each get through);
     * elsewhere it is posted, where only the last of a burst arrives.
     */
    private static void notifyItem(AppCommonViewModel viewModel, int item) {
        if (viewModel == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewModel.syncDataUpdate.setValue(item);
        } else {
            viewModel.syncDataUpdate.postValue(item);
        }
    }
}
