/*
 * Callback contract for a second blood-pressure details screen. It takes the selected date, the
 * dates that have data for the calendar dialog, the latest RemaxBPVOneDayInfo, and the list and
 * chart data. It adds nothing beyond BaseView.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsCsBpView extends BaseView {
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
     * 显示最新的数据
     *
     * @param info
     */
    void showCurrentValue(RemaxBPVOneDayInfo info);

    /**
     * 显示数据集合
     */
    void showAdapterList(List<RemaxBPVOneDayInfo> list);

    /**
     * 显示图表
     *
     * @param bpLists
     */
    void showChart(List<RemaxBPVOneDayInfo> bpLists);
}
