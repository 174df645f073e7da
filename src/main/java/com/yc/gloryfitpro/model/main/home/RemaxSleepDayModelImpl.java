package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.List;

public class RemaxSleepDayModelImpl extends BaseModel implements RemaxSleepDayModel {

    /**
     * In time order, so the stage chart runs from falling asleep to waking and each fall-asleep
     * record comes before the wake-up record it pairs with.
     */
    @Override
    public List<SleepInfoDao> getSleepInfoByCal(String calendar, List<Integer> sleepTypes, boolean isSnooze) {
        return getDaoHelper().querySleepInfoByCal(calendar, sleepTypes, isSnooze, DaoHelper.ORDER_ASC);
    }

    @Override
    public List<SleepInfoDao> getAllSleepInfo() {
        return getDaoHelper().queryAllSleepInfoDao(DaoHelper.ORDER_ASC);
    }
}
