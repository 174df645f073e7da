/*
 * Converts stored temperature rows into TemperatureInfo entries carrying body, ambient and body
 * surface temperature with both the time and the second time, and stores one SDK reading after a
 * body temperature check. Both queries pass 2 as their second argument and return an empty list
 * when nothing is found. The test request goes to the SDK as a single start call.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.entity.home.TemperatureInfo;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsTemperatureModelImpl extends BaseModel implements RemaxDetailsTemperatureModel {

    /**
     * Fills calendar, second time, time, start date and the three temperatures for each row of the
     * day.
     */
    @Override
    public List<TemperatureInfo> geTemperatureDataByDay(String calendar) {
        List<TemperatureInfo> list = new ArrayList<>();
        List<TemperatureInfoDao> mListNormal = getDaoHelper().queryTemperatureInfoByCal(calendar, 2);
        if(mListNormal != null && mListNormal.size() > 0) {
            for (TemperatureInfoDao data : mListNormal) {
                TemperatureInfo info = new TemperatureInfo();
                info.setCalendar(data.getCalendar());
                info.setSecondTime(data.getSecondTime());
                info.setTime(data.getTime());
                info.setStartDate(data.getCalendarTime());
                info.setBodyTemperature(data.getBodyTemperature());
                info.setAmbientTemperature(data.getAmbientTemperature());
                info.setBodySurfaceTemperature(data.getBodySurfaceTemperature());
                list.add(info);
            }
        }

        return list;
    }

    @Override
    public List<TemperatureInfo> geTemperatureDataAll() {
        List<TemperatureInfo> list = new ArrayList<>();
        List<TemperatureInfoDao> mListNormal = getDaoHelper().queryAllTemperatureInfoDao(2);
        if(mListNormal != null && mListNormal.size() > 0) {
            for (TemperatureInfoDao data : mListNormal) {
                TemperatureInfo info = new TemperatureInfo();
                info.setCalendar(data.getCalendar());
                info.setSecondTime(data.getSecondTime());
                info.setTime(data.getTime());
                info.setStartDate(data.getCalendarTime());
                info.setBodyTemperature(data.getBodyTemperature());
                info.setAmbientTemperature(data.getAmbientTemperature());
                info.setBodySurfaceTemperature(data.getBodySurfaceTemperature());
                list.add(info);
            }
        }

        return list;
    }

    @Override
    public void startTestTemperature(boolean isOpen) {
        getUteBleConnectionUteSdk().startTestTemperature();
    }

    /**
     * The DAO save runs on every call; when info is null or its body temperature falls outside the
     * range, the list passed is empty.
     */
    @Override
    public void saveTemperature(com.yc.utesdk.bean.TemperatureInfo info) {
        List<TemperatureInfoDao> temList = new ArrayList<>();
        // Body temperature must be above 1 and below 100; for example 36.5 is stored while 0.5 or
        // 100 are not.
        if(info != null && info.getBodyTemperature() > 1f && info.getBodyTemperature() < 100f) {
            TemperatureInfoDao infoDao = new TemperatureInfoDao();
            infoDao.setCalendar(info.getCalendar());
            // Time is the second count divided by 60, so 3600 seconds gives 60.
            infoDao.setTime(info.getSecondTime() / 60);
            infoDao.setSecondTime(info.getSecondTime());
            infoDao.setBodySurfaceTemperature(info.getBodySurfaceTemperature());
            infoDao.setBodyTemperature(info.getBodyTemperature());
            infoDao.setAmbientTemperature(info.getAmbientTemperature());
            // Unlike the query mapping, the save also keeps the reading's type.
            infoDao.setType(info.getType());
            infoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(info.getCalendarTime()));
            temList.add(infoDao);
        }
        getDaoHelper().saveTemperatureInfo(temList);
    }
}
