package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Units and time format: whether the watch took each setting, and the value sent.
 */
public interface UnitSetView extends BaseView {
    void setUnitDisplayResult(boolean success, boolean isMetric);

    void setUnitTemperatureResult(boolean success, int temperatureUnitType);

    void setTimeFormatDisplayResult(boolean success, int timeFormatDisplay);

    void setWeightUnitResult(boolean success, int weightUnitType);
}
