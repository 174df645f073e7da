package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Sit-reminder screen: the watch's answers, each with the settings they concern.
 */
public interface SitRemindSettingView extends BaseView {
    void setSitReminderResult(boolean ok, SitReminderInfoDao dao);

    void setSitLunchNotDisturbResult(boolean ok, SitReminderInfoDao dao);

    /** The reminder the watch holds (null when it did not answer). */
    void getSitReminderResult(boolean ok, SitReminderInfoDao dao);
}
