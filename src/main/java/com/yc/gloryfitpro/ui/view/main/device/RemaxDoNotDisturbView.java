/*
 * Do-not-disturb screen callbacks. The query and set results both carry a success flag and the
 * DoNotDisturbInfoDao involved.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxDoNotDisturbView extends BaseView {
    void queryDeviceDoNotDisturbResult(boolean isResult, DoNotDisturbInfoDao dao);
    void setDoNotDisturbResult(boolean isResult, DoNotDisturbInfoDao dao);
}
