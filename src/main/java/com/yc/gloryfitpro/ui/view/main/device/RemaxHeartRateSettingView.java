/*
 * Heart rate settings callbacks: the continuous monitoring state and its set result, low and high
 * alert thresholds, and test circle query and set results. Every callback except
 * continuousHeartRate carries a success flag.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxHeartRateSettingView extends BaseView {
    void continuousHeartRate(boolean isChecked);
    void setContinuousHeartRate(boolean result, boolean isChecked);
    void setLowestRemindResult(boolean result, int lowest);
    void setHighestRemindResult(boolean result, int high);
    void queryHeartRateTestCircleResult(boolean result, int circle);
    void setHeartRateTestCircleResult(boolean result, int circle);
}
