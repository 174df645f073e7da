package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Temperature settings screen (nothing is reported to it yet).
 */
public interface TemperatureSettingView extends BaseView {
}
