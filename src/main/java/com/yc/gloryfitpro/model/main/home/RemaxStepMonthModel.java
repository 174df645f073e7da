package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;

import java.util.List;

/**
 * Step records for the month page: the blocks of the days from startDay to endDay (yyyyMMdd, both
 * included), and every stored block (for the days the calendar marks).
 */
public interface RemaxStepMonthModel {

    List<StepDayListViewInfo> getNormalDayStepInfoByWeek(String startDay, String endDay);

    List<StepDayListViewInfo> getAllNormalDayStepInfo();
}
