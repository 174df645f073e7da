package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Quick-reply screen: whether the watch took the switch, and the state asked for.
 */
public interface SmsReplyView extends BaseView {
    void setSmsReplyEnableResult(boolean success, boolean enable);
}
