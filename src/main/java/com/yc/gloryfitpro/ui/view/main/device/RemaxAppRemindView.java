/*
 * App reminder screen view that declares nothing beyond the BaseView callbacks.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxAppRemindView extends BaseView {
}
