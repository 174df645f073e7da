package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The menstrual calendar: everything it shows comes from SPDao, so the presenter calls nothing
 * beyond BaseView.
 */
public interface MenstrualView extends BaseView {
}
