/*
 * Callback contract for a third blood-pressure details screen. It takes calendar dates, the latest
 * RemaxBPVOneDayInfo, and list and chart data. It also has bpMeasurementResult, which reports a
 * success flag and a status string for a measurement.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsElBpView extends BaseView {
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
    void showAdapterList(List<RemaxBPVOneDayInfo> bpvOneDayInfoList);
    /**
     * 显示图表
     */
    void showChart(List<RemaxBPVOneDayInfo> bpvOneDayInfoList);
    /**
     * 测量结果
     */
    void bpMeasurementResult(boolean isSuccess, String status);
}
