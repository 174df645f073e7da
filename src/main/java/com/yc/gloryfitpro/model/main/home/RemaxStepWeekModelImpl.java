/*
 * Serves the step week page from the DAO helper. It reads a date range of blocks and all stored
 * blocks, both oldest first, and converts them through RemaxStepInfoConvert.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.List;

public class RemaxStepWeekModelImpl extends BaseModel implements RemaxStepWeekModel {

    /** Oldest day first; the presenter adds each block to the bar of its day. */
    @Override
    public List<StepDayListViewInfo> getNormalDayStepInfoByWeek(String startDay, String endDay) {
        // The day strings go straight to the DAO range query. A null or empty DAO result becomes
        // an empty list in the converter.
        return RemaxStepInfoConvert.toListViewInfo(getDaoHelper().queryNormalDayStepInfoRange(startDay, endDay, DaoHelper.ORDER_ASC));
    }

    @Override
    public List<StepDayListViewInfo> getAllNormalDayStepInfo() {
        // Ascending like the range query, so every list this model returns runs oldest first.
        return RemaxStepInfoConvert.toListViewInfo(getDaoHelper().queryAllNormalDayStepInfo(DaoHelper.ORDER_ASC));
    }
}
