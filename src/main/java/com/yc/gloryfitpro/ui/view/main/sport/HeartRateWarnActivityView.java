package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The heart-rate warning screen of the workouts without GPS; the presenter only sends the warning
 * to the watch and reports nothing back.
 */
public interface HeartRateWarnActivityView extends BaseView {
}
