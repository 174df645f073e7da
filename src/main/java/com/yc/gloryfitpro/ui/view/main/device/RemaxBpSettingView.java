/*
 * Blood pressure settings callbacks: the auto-measurement toggle result, and query or set results
 * for the test circle, each with a success flag.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxBpSettingView extends BaseView {
    void setAutoBpResult(boolean result);
    void queryAutoBpTestCircleResult(boolean result, int circle);
    void setAutoBpTestCircleResult(boolean result, int circle);

}
