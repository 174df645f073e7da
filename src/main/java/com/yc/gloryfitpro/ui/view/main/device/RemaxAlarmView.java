/*
 * Alarm screen callbacks. The get and set results both carry a success flag and the list of
 * AlarmDao entries involved.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface RemaxAlarmView extends BaseView {
    void getAlarmListResult(boolean hasResult, List<AlarmDao> alarmDaoList);
    void setAlarmListResult(boolean isResult, List<AlarmDao> alarmDaoList);
}
