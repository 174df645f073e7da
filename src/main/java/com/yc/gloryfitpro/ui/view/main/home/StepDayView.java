package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * Daily step callbacks. Steps and calories are ints, distance and duration are floats, and
 * per-period rows use StepDayListViewInfo.
 */
public interface StepDayView extends BaseView {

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
     * 显示累加数据
     * @param totalStep
     * @param totalCal
     * @param totalDis
     * @param totalSecond
     */
    void showSumData(int totalStep, int totalCal, float totalDis, float totalSecond);
    /**
     * 显示每个时间段详情
     *
     * @param list
     */
    void showListView(List<StepDayListViewInfo> list);
}
