/*
 * Mood settings callbacks: the auto-measurement toggle result, and query or set results for the
 * test circle, each with a success flag.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxMoodSettingView extends BaseView {
    void setAutoMoodResult(boolean result);
    void queryAutoMoodTestCircleResult(boolean result, int circle);
    void setAutoMoodTestCircleResult(boolean result, int circle);

}
