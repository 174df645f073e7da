package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The Health Connect screen; its state comes from RemaxHealthConnectUtils' permission callbacks,
 * so nothing beyond BaseView is asked of it.
 */
public interface HealthConnectView extends BaseView {
}
