/*
 * Callback contract for the blood-oxygen details screen. It receives the selected date, dates with
 * data, integer upper limit, lower limit and average values, and RemaxOxygenInfo records for the
 * chart. It has no list callback.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.RemaxOxygenInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsOxygenView extends BaseView {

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
     *
     * @param topLimit
     * @param minLimit
     * @param average
     */
    void showOxygenMaxMin(int topLimit, int minLimit, int average);

    /**
     *
     * @param bpLists
     */
    void showOxygenChart(List<RemaxOxygenInfo> bpLists);
}
