package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Sport tab: only the loading and error callbacks every screen has.
 */
public interface MainSportView extends BaseView {
}
