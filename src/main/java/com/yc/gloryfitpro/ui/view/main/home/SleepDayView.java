package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.CyweeSleepSectionInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * Daily sleep callbacks. updateSleepChart takes three parallel int arrays, line, position and
 * sleepType, which are presumably read index by index together.
 */
public interface SleepDayView  extends BaseView {
    /**
     * 显示日历
     */
    void showCalendar(String showDate);

    /**
     * 有点数据的月份，开始显示
     * @param dates
     */
    void showCalendarDialogRemax(List<String> dates);

    /**
     * 显示睡眠图表
     * @param calculatePlusSleepTime
     * @param sleeps
     */
    void showCyweeSleep(int calculatePlusSleepTime, List<CyweeSleepSectionInfo> sleeps);

    /**
     * 显示休眠时间
     * @param hour
     * @param miniate
     * @param second
     * @param deepHour
     * @param lightHour
     */
    void showSleepDetailTime(int hour, int miniate, int second, int deepHour, int lightHour);

    /**
     * 睡眠状态详情
     */
    void sleepStatusDetail(int type, int time, int offset, int lightSleep);
    /**
     *  显示总的休眠时间
     */
    void showTotalSleepTime(int total);

    /**显示起始标签和时间
     * @param type
     * @param line
     * @param position
     * @param sleepType
     */
    void updateSleepChart(int type, int[] line, int[] position, int[] sleepType);

    /**显示时间轴
     *
     * @param list
     */
    void updateTotalSleepBar(float[] list);

    /**
     * Deep, light and wake times and remx arrive here as separate ints, apart from the totals
     * passed to showSleepDetailTime.
     */
    void showEachSleepTime(int deepTime, int lightTime, int wakeTime,int remx);
}
