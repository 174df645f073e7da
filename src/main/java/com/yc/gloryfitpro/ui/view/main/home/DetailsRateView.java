package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.RemaxRateDataInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * Heart rate detail callbacks. showRateMaxMinVer is overloaded, and all arguments are ints. Adding
 * or dropping the leading numRate switches overloads without any compile error.
 */
public interface DetailsRateView extends BaseView {
    /**
     * 显示日历
     */
    void showCalendar(String showDate);

    /**
     * @param dates 有点数据的月份，开始显示
     */
    void showCalendarDialogRemax(List<String> dates);

    /**
     * @param maxRate
     * @param minRate
     */
    void showRateMaxMinVer(int maxRate, int minRate);

    /**
     *  @param numRate
     * @param maxRate
     * @param minRate
     */
    void showRateMaxMinVer(int numRate, int maxRate, int minRate);

    /** 显示图表
     * @param rateLocation
     */
    void showRateChartView(List<RemaxRateDataInfo> rateLocation);
    /**
     * @param heartRateList
     */
    void showAdapterView(List<Integer> heartRateList);

    /**
     * 设置当前心率值
     * @param rate
     * @param type 心率状态
     * @param time 心率时间
     */
    void setCurrentRateValue(int rate,int type,String time);

}
