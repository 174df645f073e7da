package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo;

import java.util.List;

/**
 * The apps the user added to the notification reminders ("other apps"), one entry per package.
 */
public interface AppRemindModel {
    List<OtherRemindAppInfo> queryOtherRemindAppInfoDao();

    /** Replaces the stored apps with the list. */
    void saveOtherRemindAppInfoDao(List<OtherRemindAppInfo> list);

    /** Adds the app, or renames it when its package is stored already. */
    void saveOtherRemindAppInfoDao(OtherRemindAppInfo otherRemindAppInfo);

    void deleteOtherRemindAppInfoDao(String pkgName);
}
