package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;

/**
 * Raise-to-wake screen: the result of a switch (with the state asked for) and the watch's state
 * (the raw Response holding a ScreenAutoLightSwitch).
 */
public interface ScreenAutoLightView extends BaseView {
    void setScreenAutoLightResult(boolean result, boolean isOpen);

    void getScreenAutoLightStateResult(Response<?> response);
}
