/*
 * Callback contract for the monthly sleep screen. It receives the selected date, dates with data,
 * a chosen day as year, month and day, and bar items for the chart. It also receives the sleep
 * window as start and end hour and minute, totals in hours and minutes with a wake count, and a
 * snooze total.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepMonthPanelBarView;

import java.util.List;

public interface SleepMonthView   extends BaseView {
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
     * 显示选择的那一天
     *
     * @param y
     * @param m
     * @param d
     */
    void updateSleepDay(int y, int m, int d);

    /**
     * 更新睡眠图表
     *
     * @param sleepItems
     */
    void updateWeekChart(RemaxDaySleepMonthPanelBarView.SleepItem[] sleepItems);

    /**
     * The sleep window is given as start hour and minute plus end hour and minute.
     */
    void showSleepTimeLimit(int startHour , int startMinAbsolute,int endHour,int endMinAbsolute);


    /**
     * Total sleep and snooze are passed already split into hours and minutes, together with the
     * number of wakings.
     */
    void showSleepDetailTime(int totalSleepHour,int totalSleepMin , int snoozeHour , int snoozeMin,int wakeCount);
    void showTotalSleepTime(int hour,int min,int wakeCount,int totalSleep);
    void showSnoozeTime(int totalTime);
}
