package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The workout goal screen.
 */
public interface SportTargetSetActivityView extends BaseView {

    /**
     * The watch's answer whether it runs a workout already (true); only then no new one starts.
     */
    void onDeviceOperatorState(boolean isOperator);
}
