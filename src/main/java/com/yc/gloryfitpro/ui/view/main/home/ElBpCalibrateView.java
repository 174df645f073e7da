package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.net.entity.result.elbp.CalibrateResult;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * EL blood-pressure calibration page: the stored calibration, or the reason it failed.
 */
public interface ElBpCalibrateView extends BaseView {

    /**
     * 标定成功
     */
    void calibrateResult(CalibrateResult calibrateResult);

    /**
     * 标定失败
     *
     * @param error the service's message, or the transport error's; may be empty
     */
    void calibrateError(String error);
}
