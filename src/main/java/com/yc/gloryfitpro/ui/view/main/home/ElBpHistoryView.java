package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * EL blood-pressure calibration history page.
 */
public interface ElBpHistoryView extends BaseView {

    /**
     * 标定历史记录
     */
    void getELBpModelResult(GetModelResult modelResult);
}
