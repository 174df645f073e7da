/*
 * Reports a saved oxygen time window as start and end minutes, or reports that saving failed.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxOxygenTimePeriodView extends BaseView {
    void settingSuccessResult(boolean result, int startMin, int endMin);
    void settingFailedResult();
}
