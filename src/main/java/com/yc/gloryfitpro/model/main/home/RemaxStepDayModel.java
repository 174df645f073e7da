package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;

import java.util.List;

/**
 * Step records for the day page: one day's blocks, newest first, and every stored block (for the
 * days the calendar marks).
 */
public interface RemaxStepDayModel {

    List<StepDayListViewInfo> getNormalDayStepInfoByCal(String calendar);

    List<StepDayListViewInfo> getAllNormalDayStepInfo();
}
