/*
 * Callback contract for the fatigue details screen. It receives the selected date, dates with
 * data, the day's upper limit, lower limit and average, chart records as MoodPressureFatigueInfo,
 * and a plain int array for the list.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsFatigueView   extends BaseView {
    /**
     * 显示日历
     */
    void showCalendar(String showDate);
    /**
     * 有点数据的月份，开始显示
     *
     * @param dates
     */
    void showCalendarDialogRemax(List<String> dates);
    /**
     * 统计当天数据情况
     * @param topLimit
     * @param minLimit
     * @param average
     */
    void showFatigueMaxMin(int topLimit, int minLimit, int average);

    /**
     * Chart input is a list of records, while the list below takes raw int values.
     */
    void showFatigueChart(List<MoodPressureFatigueInfo> list);

    void showFatigueList( int[]  list);
}
