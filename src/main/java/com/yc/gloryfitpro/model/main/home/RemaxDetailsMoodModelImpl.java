/*
 * Turns stored mood rows into display entries for one day or for all days, and starts or stops the
 * device's combined mood, pressure and fatigue test. Both queries share one copying pattern: each
 * DAO row becomes a new MoodPressureFatigueInfo holding calendar, time, start date and mood value.
 * saveTestData takes one SDK result and may write up to three separate tables, one per metric,
 * each checked against its own range.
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

public class RemaxDetailsMoodModelImpl extends BaseModel implements RemaxDetailsMoodModel {

    /**
     * Returns an empty list, never null, when the DAO gives null or no rows; the fixed second
     * argument 2 is passed to the day query as it stands.
     */
    @Override
    public List<MoodPressureFatigueInfo> getMoodDataByDay(String calendar) {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        List<MoodInfoDao> mListNormal = getDaoHelper().queryMoodInfoByCal(calendar, 2);
        if(mListNormal != null && mListNormal.size() > 0) {
            for (MoodInfoDao data : mListNormal) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(data.getCalendar());
                info.setTime(data.getTime());
                info.setStartDate(data.getCalendarTime());
                info.setMoodValue(data.getMoodValue());
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Same mapping as the day query but over every stored mood row, again with 2 as the second
     * query argument.
     */
    @Override
    public List<MoodPressureFatigueInfo> getMoodDataAll() {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        List<MoodInfoDao> mListNormal = getDaoHelper().queryAllMoodInfoDao(2);
        if(mListNormal != null && mListNormal.size() > 0) {
            for (MoodInfoDao data : mListNormal) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(data.getCalendar());
                info.setTime(data.getTime());
                info.setStartDate(data.getCalendarTime());
                info.setMoodValue(data.getMoodValue());
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Starting passes test selector 0 and the caller's start date to the SDK, while the pressure
     * model passes 1 to the same call; stopping takes no date.
     */
    @Override
    public void startTestRemax(boolean isOpen, String startTestDate) {
        if (isOpen) {
            getUteBleConnectionUteSdk().startTestMoodPressureFatigue(0, startTestDate);
        } else {
            getUteBleConnectionUteSdk().stopTestMoodPressureFatigue();
        }
    }

    /**
     * Each metric is saved only when its value lies inside its range, so one call may write zero
     * to three tables; for example pressure 0, mood 0 and fatigue 40 saves a mood row and a
     * fatigue row but no pressure row.
     */
    @Override
    public void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo info) {
        if(info == null) return;
        if(info.getPressureValue() > 0 && info.getPressureValue() < 255) {
            List<PressureInfoDao> temList = new ArrayList<>();
            PressureInfoDao dao = new PressureInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setPressureValue(info.getPressureValue());
            dao.setPressureDes(info.getPressureDes());
            dao.setTime(info.getTime());
            dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(info.getStartDate()));
            temList.add(dao);
            getDaoHelper().savePressureInfo(temList);
        }
        // Unlike pressure and fatigue, a mood value of 0 is kept; 255 and above are dropped.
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
