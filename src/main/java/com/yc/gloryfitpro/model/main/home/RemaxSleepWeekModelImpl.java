package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.List;

public class RemaxSleepWeekModelImpl extends BaseModel implements RemaxSleepWeekModel {

    /**
     * In time order (night by night, each by its start), so a fall-asleep record comes before the
     * wake-up record it pairs with.
     */
    @Override
    public List<SleepInfoDao> getSleepInfoByWeek(String startDay, String endDay, List<Integer> sleepTypes, boolean isSnooze) {
        return getDaoHelper().querySleepInfoRange(startDay, endDay, sleepTypes, isSnooze, DaoHelper.ORDER_ASC);
    }

    @Override
    public List<SleepInfoDao> getAllSleepInfo() {
        return getDaoHelper().queryAllSleepInfoDao(DaoHelper.ORDER_ASC);
    }
}
