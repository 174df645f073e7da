/*
 * Health monitor settings view; the sit reminder callback does nothing by default, so implementers
 * may leave it out.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxHealthMonitorSettingView extends BaseView {
    default void getSitReminderResult(boolean isResult, SitReminderInfoDao dao) {};
}
