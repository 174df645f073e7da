/*
 * User guide screen view that declares nothing beyond the BaseView callbacks.
 */
package com.yc.gloryfitpro.ui.view.login;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxUserGuideView extends BaseView {
}
