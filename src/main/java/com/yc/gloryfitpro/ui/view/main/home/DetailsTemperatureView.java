/*
 * Callback contract for the temperature details screen. Its limits and average are floats, unlike
 * the int-based screens. The chart takes TemperatureInfo records, and the current value comes with
 * a flag saying whether one exists.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.TemperatureInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsTemperatureView extends BaseView {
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
    void showPressureMaxMin(float topLimit, float minLimit, float average);

    void showChart(List<TemperatureInfo> list);

    /**
     * When has is false, temp carries no reading to display.
     */
    void showCurrentValue(boolean has,float temp);

}
