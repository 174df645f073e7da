package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The voice prompt and heart-rate warning settings of the GPS workouts; the presenter only sends
 * the warning to the watch and reports nothing back.
 */
public interface SportSettingActivityView extends BaseView {
}
