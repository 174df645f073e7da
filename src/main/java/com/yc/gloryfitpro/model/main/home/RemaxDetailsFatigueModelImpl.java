/*
 * Serves the fatigue screen from the local database and the UTE SDK. The two read methods query
 * fatigue records and copy the calendar, time, start date and fatigue value into
 * MoodPressureFatigueInfo beans; a null or empty query result gives an empty list, never null.
 * saveTestData splits one device result into as many as three records, pressure, mood and fatigue,
 * and saves each through its own DaoHelper call only when its value is in range.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsFatigueModelImpl extends BaseModel implements RemaxDetailsFatigueModel {

    @Override
    public List<MoodPressureFatigueInfo> getFatigueDataByDay(String day) {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        //疲劳
        List<FatigueInfoDao> daoList = getDaoHelper().queryFatigueInfoByCal(day, 2);
        if (daoList != null && daoList.size() > 0) {
            for (FatigueInfoDao item : daoList) {
                MoodPressureFatigueInfo moodBean = new MoodPressureFatigueInfo();
                moodBean.setCalendar(item.getCalendar());
                moodBean.setTime(item.getTime());
                // The DAO's calendarTime becomes the bean's start date; the fatigue description is
                // not copied.
                moodBean.setStartDate(item.getCalendarTime());
                moodBean.setFatigueValue(item.getFatigueValue());
                list.add(moodBean);
            }
        }
        return list;
    }

    @Override
    public List<MoodPressureFatigueInfo> getFatigueDataAll() {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        //疲劳
        List<FatigueInfoDao> daoList = getDaoHelper().queryAllFatigueInfoDao(2);
        if (daoList != null && daoList.size() > 0) {
            for (FatigueInfoDao item : daoList) {
                MoodPressureFatigueInfo moodBean = new MoodPressureFatigueInfo();
                moodBean.setCalendar(item.getCalendar());
                moodBean.setTime(item.getTime());
                moodBean.setStartDate(item.getCalendarTime());
                moodBean.setFatigueValue(item.getFatigueValue());
                list.add(moodBean);
            }
        }
        return list;
    }

    @Override
    public void startTestRemax(boolean start, String type) {
        if (start) {
            // Stopping takes no type, so only starting needs the measurement type string.
            getUteBleConnectionUteSdk().startTestMoodPressureFatigue(2, type);
        } else {
            getUteBleConnectionUteSdk().stopTestMoodPressureFatigue();
        }

    }

    @Override
    public void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo data) {
        // A null result returns before any of the three range checks.
        if (data == null) return;
        //压力
        if (data.getPressureValue() > 0 && data.getPressureValue() < 255) {
            // Pressure is stored only for values from 1 to 254, so 0 and anything 255 or above are
            // skipped.
            List<PressureInfoDao> tempList = new ArrayList<>();
            //设备时间
            PressureInfoDao bean = new PressureInfoDao();
            bean.setCalendar(data.getCalendar());
            bean.setPressureValue(data.getPressureValue());
            bean.setPressureDes(data.getPressureDes());
            bean.setTime(data.getTime());
            bean.setCalendarTime(RemaxCalendarUtil.setCalendarTime(data.getStartDate()));
            tempList.add(bean);
            //保存
            getDaoHelper().savePressureInfo(tempList);
        }
        //情绪
        if (data.getMoodValue() >= 0 && data.getMoodValue() < 255) {
            // Mood accepts 0, unlike pressure and fatigue: pressure 0, mood 0 and fatigue 40 store
            // mood and fatigue records but no pressure record.
            List<MoodInfoDao> tempList = new ArrayList<>();
            //设备时间
            MoodInfoDao bean = new MoodInfoDao();
            bean.setCalendar(data.getCalendar());
            bean.setMoodValue(data.getMoodValue());
            bean.setMoodDes(data.getMoodDes());
            bean.setTime(data.getTime());
            bean.setCalendarTime(RemaxCalendarUtil.setCalendarTime(data.getStartDate()));
            tempList.add(bean);
            //保存
            getDaoHelper().saveMoodInfo(tempList);
        }
        //疲劳
        if (data.getFatigueValue() > 0 && data.getFatigueValue() < 255) {
            // Fatigue uses the same 1 to 254 range as pressure; the three saves are independent,
            // so one value out of range does not stop the others.
            List<FatigueInfoDao> tempList = new ArrayList<>();
            //设备时间
            FatigueInfoDao bean = new FatigueInfoDao();
            bean.setCalendar(data.getCalendar());
            bean.setFatigueValue(data.getFatigueValue());
            bean.setFatigueDes(data.getFatigueDes());
            bean.setTime(data.getTime());
            bean.setCalendarTime(RemaxCalendarUtil.setCalendarTime(data.getStartDate()));
            tempList.add(bean);
            //保存
            getDaoHelper().saveFatigueInfo(tempList);
        }
    }

}
