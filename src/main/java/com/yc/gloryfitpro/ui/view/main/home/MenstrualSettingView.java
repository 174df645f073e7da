package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Menstrual settings screen.
 */
public interface MenstrualSettingView extends BaseView {
    /**
     * 显示经期开始日期
     *
     * @param beginDate the start date as displayed (already formatted)
     */
    void showCalendar(String beginDate);
}
