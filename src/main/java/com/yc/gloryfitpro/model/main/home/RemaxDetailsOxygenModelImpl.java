/*
 * Maps stored oxygen rows into RemaxOxygenInfo entries for one day or all days, forwards test
 * start and stop to the SDK, and stores one SDK reading as a single-row save. Both queries pass 2
 * as their second argument and return an empty list rather than null when nothing is found.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.entity.home.RemaxOxygenInfo;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.utesdk.bean.OxygenInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsOxygenModelImpl extends BaseModel implements RemaxDetailsOxygenModel {

    @Override
    public List<RemaxOxygenInfo> getOxygenDataByDay(String calendar) {
        List<RemaxOxygenInfo> list = new ArrayList<>();
        List<OxygenInfoDao> mListNormal = getDaoHelper().queryOxygenInfoByCal(calendar, 2);
        if(mListNormal != null && mListNormal.size() > 0) {
            for (OxygenInfoDao data : mListNormal) {
                RemaxOxygenInfo info = new RemaxOxygenInfo();
                info.setCalendar(data.getCalendar());
                info.setTime(data.getTime());
                info.setStartDate(data.getCalendarTime());
                info.setOxygenValue(data.getOxygenValue());
                list.add(info);
            }
        }

        return list;
    }

    @Override
    public List<RemaxOxygenInfo> getOxygenDataAll() {
        List<RemaxOxygenInfo> list = new ArrayList<>();
        List<OxygenInfoDao> mListNormal = getDaoHelper().queryAllOxygenInfoDao(2);
        if(mListNormal != null && mListNormal.size() > 0) {
            for (OxygenInfoDao data : mListNormal) {
                RemaxOxygenInfo info = new RemaxOxygenInfo();
                info.setCalendar(data.getCalendar());
                info.setTime(data.getTime());
                info.setStartDate(data.getCalendarTime());
                info.setOxygenValue(data.getOxygenValue());
                list.add(info);
            }
        }

        return list;
    }

    @Override
    public void startTestOxygen(boolean isOpen) {
        // Unlike the mood and pressure models, the on or off flag goes straight to one SDK call
        // instead of choosing between start and stop methods.
        getUteBleConnectionUteSdk().startTestOxygen(isOpen);
    }

    /**
     * Saves nothing for null input; otherwise stores the reading without any range check, with its
     * calendar time run through RemaxCalendarUtil.setCalendarTime before saving.
     */
    @Override
    public void saveOxygen(OxygenInfo info) {
        if(info != null) {
            // Wrapped in a one-element list because the DAO save takes a list.
            List<OxygenInfoDao> temList = new ArrayList<>();

            OxygenInfoDao dao = new OxygenInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setOxygenValue(info.getOxygen());
            dao.setTime(info.getTime());
            dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(info.getCalendarTime()));
            temList.add(dao);

            getDaoHelper().saveOxygenInfo(temList);
        }
    }
}
