/*
 * Stress settings callbacks: the auto-measurement toggle result, and query or set results for the
 * test circle, each with a success flag.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxPressureSettingView extends BaseView {
    void setAutoStressResult(boolean result);
    void queryAutoStressTestCircleResult(boolean result, int circle);
    void setAutoStressTestCircleResult(boolean result, int circle);

}
