/*
 * Blood oxygen settings callbacks: the continuous monitoring result, test circle query and set
 * results, and the alert value, each reported with a success flag.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxOxygenSettingView extends BaseView {
    void setContinuousBloodOxygenResult(boolean result);
    void queryOxygenTestCircleResult(boolean result, int circle);
    void setOxygenTestCircleResult(boolean result, int circle);
    void setBloodOxygenRemindResult(boolean result, int value);

}
