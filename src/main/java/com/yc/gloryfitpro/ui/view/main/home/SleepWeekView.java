package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepWeekPanelBarView;

import java.util.List;

/**
 * Weekly sleep callbacks. They match SleepMonthView except that chart bars use
 * RemaxDaySleepWeekPanelBarView.SleepItem, so neither type can be swapped for the other.
 */
public interface SleepWeekView  extends BaseView {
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
     * 选择一天睡眠数据
     *
     * @param year
     * @param month
     * @param day
     */
    void updateSleepDay(int year, int month, int day);
    /**
     * 更新睡眠图表
     * @param list
     */
    void updateWeekChart(RemaxDaySleepWeekPanelBarView.SleepItem[] list);
    /*
     * 设置睡眠时间区域
     * @param startHour hour
     * @param startMinAbsolute minute
     * @param endHour hour
     * @param endMinAbsolute minute
     */
    public void showSleepTimeLimit(int startHour , int startMinAbsolute,int endHour,int endMinAbsolute);

    void showSleepDetailTime(int totalSleepHour,int totalSleepMin , int snoozeHour , int snoozeMin,int wakeCount);

    void showTotalSleepTime(int hour,int min,int wakeCount,int totalSleep);

    void showSnoozeTime(int totalTime);
}
