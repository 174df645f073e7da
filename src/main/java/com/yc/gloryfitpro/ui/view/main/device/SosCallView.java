package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * SOS contacts screen: the loading indicator and the result text come through BaseView.
 */
public interface SosCallView extends BaseView {
}
