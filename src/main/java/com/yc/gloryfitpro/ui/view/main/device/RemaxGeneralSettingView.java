/*
 * General settings callbacks: the do-not-disturb query result, and screen-on duration,
 * auto-brightness state and current language as raw SDK Response objects. It also receives the
 * find-wear command result with its state.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;

public interface RemaxGeneralSettingView extends BaseView {
    void queryDeviceDoNotDisturbResult(boolean isResult, DoNotDisturbInfoDao dao);
    void queryScreenOnDurationResult(Response<?> response);
    void getScreenAutoLightStateResult(Response<?> response);
    void queryDeviceCurrentLanguageResult(Response<?> response);
    void setFindWearCmdResult(boolean result, int state);
}
