/*
 * Same structure as the mood model, but its queries read the pressure table and copy the pressure
 * value into each MoodPressureFatigueInfo entry. Queries pass 2 and return an empty list instead
 * of null when nothing is stored. The test starts with selector 1, and saveTestData writes
 * pressure, mood and fatigue rows independently, each filtered by its own range.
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

public class RemaxDetailsPressureModelImpl extends BaseModel implements RemaxDetailsPressureModel {

    /**
     * Only calendar, time, start date and pressure value are filled; the mood and fatigue fields
     * of each entry are left unset by this method.
     */
    @Override
    public List<MoodPressureFatigueInfo> getPressureDataByDay(String calendar) {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        List<PressureInfoDao> mListNormal = getDaoHelper().queryPressureInfoByCal(calendar, 2);
        if(mListNormal != null && mListNormal.size() > 0) {
            for (PressureInfoDao data : mListNormal) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(data.getCalendar());
                info.setTime(data.getTime());
                info.setStartDate(data.getCalendarTime());
                info.setPressureValue(data.getPressureValue());
                list.add(info);
            }
        }

        return list;
    }

    /**
     * Walks every stored pressure row in the order the DAO returns them, filling the same four
     * fields as the day query.
     */
    @Override
    public List<MoodPressureFatigueInfo> getPressureDataAll() {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        List<PressureInfoDao> mListNormal = getDaoHelper().queryAllPressureInfoDao(2);
        if(mListNormal != null && mListNormal.size() > 0) {
            for (PressureInfoDao data : mListNormal) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(data.getCalendar());
                info.setTime(data.getTime());
                info.setStartDate(data.getCalendarTime());
                info.setPressureValue(data.getPressureValue());
                list.add(info);
            }
        }

        return list;
    }

    /**
     * Passes selector 1 with the start date; the mood model calls the same SDK method with 0.
     * Stopping needs no selector.
     */
    @Override
    public void startTestRemax(boolean isOpen, String startTestDate) {
        if (isOpen) {
            getUteBleConnectionUteSdk().startTestMoodPressureFatigue(1, startTestDate);
        } else {
            getUteBleConnectionUteSdk().stopTestMoodPressureFatigue();
        }
    }

    /**
     * Null input returns at once; otherwise each of the three blocks runs on its own, so a
     * rejected value in one never stops the others.
     */
    @Override
    public void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo info) {
        if(info == null) return;
        // Pressure must be above 0 and below 255, so for example 0 and 255 are both dropped while
        // 120 is saved.
        if(info.getPressureValue() > 0 && info.getPressureValue() < 255) {
            List<PressureInfoDao> temList = new ArrayList<>();
            PressureInfoDao dao = new PressureInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setPressureValue(info.getPressureValue());
            dao.setPressureDes(info.getPressureDes());
            dao.setTime(info.getTime());
            // The stored calendar time is derived from the SDK start date via RemaxCalendarUtil;
            // each of the three rows gets the same conversion.
            dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(info.getStartDate()));
            temList.add(dao);
            getDaoHelper().savePressureInfo(temList);
        }
        // Mood allows 0, unlike the other two metrics, so a mood reading of 0 is still written.
        if(info.getMoodValue() >= 0 && info.getMoodValue() < 255) {
            List<MoodInfoDao> temList = new ArrayList<>();
            MoodInfoDao dao = new MoodInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setMoodValue(info.getMoodValue());
            dao.setMoodDes(info.getMoodDes());
            dao.setTime(info.getTime());
            dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(info.getStartDate()));
            temList.add(dao);
            getDaoHelper().saveMoodInfo(temList);
        }
        if(info.getFatigueValue() > 0 && info.getFatigueValue() < 255) {
            List<FatigueInfoDao> temList = new ArrayList<>();
            FatigueInfoDao dao = new FatigueInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setFatigueValue(info.getFatigueValue());
            dao.setFatigueDes(info.getFatigueDes());
            dao.setTime(info.getTime());
            dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(info.getStartDate()));
            temList.add(dao);
            getDaoHelper().saveFatigueInfo(temList);
        }
    }
}
