/*
 * Call reminder settings callbacks. Each reports a success flag together with the call-remind or
 * end-call switch state.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxCallRemindView extends BaseView {
    void setCallRemindEnableResult(boolean result,boolean isCallRemind);
    void setEndCallEnableResult(boolean result,boolean isEndCall);
}
