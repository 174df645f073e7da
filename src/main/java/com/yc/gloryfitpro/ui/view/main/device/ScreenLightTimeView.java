package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

/**
 * Screen-on time screen: the result of a change (with the seconds asked for), the watch's current
 * time (raw Response holding an Integer) and the times it offers.
 */
public interface ScreenLightTimeView extends BaseView {
    void setScreenOnDurationResult(boolean result, int time);

    void queryScreenOnDurationResult(Response<?> response);

    void queryScreenOnDurationListResult(List<Integer> supportList);
}
