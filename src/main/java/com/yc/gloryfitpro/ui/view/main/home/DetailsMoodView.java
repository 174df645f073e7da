/*
 * Callback contract for the mood details screen. It receives the selected date, dates with data,
 * the day's upper limit, lower limit and average, chart records as MoodPressureFatigueInfo, and a
 * plain int array for the list.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsMoodView   extends BaseView {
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
    void showMoodMaxMin(int topLimit, int minLimit, int average);

    /**
     * The chart takes records, while showMoodList below takes raw int values.
     */
    void showMoodChart(List<MoodPressureFatigueInfo> list);

    void showMoodList( int[]  list);

}
