package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * Training plan page: the current week (Sunday to Saturday) and its step totals from the
 * database.
 */
public interface TrainPlanView extends BaseView {

    /** The seven days of the current week as yyyyMMdd, Sunday first. */
    void setTitleResource(List<String> titleDay);

    /** The day at index (0 Sunday) is selected; calendar is that day as yyyyMMdd. */
    void showIndexView(int index, String calendar);

    /** Steps and distance (metres) of the selected day. */
    void showCurrentStep(int currTodayTotalSteps, int currTodayTotalDistances);

    /** Steps of the whole week. */
    void showWeekStep(int stepWeekCount);

    /** Days since the plan started on which the step goal was reached. */
    void showObjectFinish(int objectDayCount);
}
