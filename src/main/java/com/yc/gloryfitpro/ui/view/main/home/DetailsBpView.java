/*
 * Callback contract for a blood-pressure details screen. Through it a caller pushes the selected
 * date, the dates that have data, the latest reading, and the readings for the list and the chart,
 * all as RemaxBPVOneDayInfo records.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsBpView extends BaseView {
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
     */
    void showCurrentValue(RemaxBPVOneDayInfo info);

    /**
     * 显示数据集合
     */
    void showAdapterList(List<RemaxBPVOneDayInfo> bpLists);

    /**
     * 显示图表
     */
    void showChart(List<RemaxBPVOneDayInfo> bpLists);

}
