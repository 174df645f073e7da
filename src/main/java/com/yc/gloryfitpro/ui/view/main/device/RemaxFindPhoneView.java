/*
 * Reports a success flag and the find-phone state after the device switch is changed.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxFindPhoneView extends BaseView {
    void openDeviceFindPhoneResult(boolean isResult, boolean isFindPhone);
}
