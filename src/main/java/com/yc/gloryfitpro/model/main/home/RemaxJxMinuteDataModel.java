/*
 * Declares saving of per-minute device data: two entry points that take an SDK object plus the
 * shared view model, and five overloads each storing one kind of DAO row.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.nadalsdk.bean.MotionCurrentMinute;
import com.yc.nadalsdk.bean.StressData;

public interface RemaxJxMinuteDataModel {
    void saveMotionCurrentMinute(MotionCurrentMinute data, AppCommonViewModel appCommonViewModel);
    void saveMotionCurrentMinute(StressData data, AppCommonViewModel appCommonViewModel);

    /**
     * Overloads are chosen at compile time by the DAO type of the argument.
     */
    void saveMinuteData(StepNormalDayDao data);
    void saveMinuteData(OxygenInfoDao data);
    void saveMinuteData(BloodPressureInfoDao data);
    void saveMinuteData(MoodInfoDao data);
    void saveMinuteData(HeartRateInfoDao data);
}
