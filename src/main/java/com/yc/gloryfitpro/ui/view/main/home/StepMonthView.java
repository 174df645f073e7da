package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * Monthly step callbacks. Steps and calories are ints, while distance and duration are floats.
 */
public interface StepMonthView  extends BaseView {
    /**
     * 显示日历
     */
    void showCalendar(String showDate);
    /**
     * 有点数据的月份，开始显示
     */
    void showCalendarDialogRemax(List<String> dates);
    /**
     * 现实数据变化图表
     * @param stepChange
     */
    void showStepChart(int[] stepChange);
    /**
     * 显示合计数据
     * @param totalStep
     * @param totalCal
     * @param totalDis
     * @param totalSecond
     */
    void showDetailView(int totalStep, int totalCal, float totalDis, float totalSecond);
}
