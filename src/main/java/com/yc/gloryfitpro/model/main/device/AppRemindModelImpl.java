/*
 * Keeps the reminder apps the user added as one list in SPDao settings, with one entry per package
 * name. Each write reads or builds the whole list and stores it back whole, so adding or deleting
 * one app costs a full read and write.
 */
package com.yc.gloryfitpro.model.main.device;

import android.text.TextUtils;

import com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The added reminder apps, kept in the app's settings (label and package of each, by package).
 */
public class AppRemindModelImpl extends BaseModel implements AppRemindModel {

    @Override
    public List<OtherRemindAppInfo> queryOtherRemindAppInfoDao() {
        return SPDao.getInstance().getOtherRemindAppList();
    }

    @Override
    public void saveOtherRemindAppInfoDao(List<OtherRemindAppInfo> list) {
        // One entry per package; the last one given wins, entries without a package are dropped.
        Map<String, OtherRemindAppInfo> byPackage = new LinkedHashMap<>();
        // A null list stores an empty one, which clears every app.
        if (list != null) {
            for (OtherRemindAppInfo info : list) {
                if (info != null && !TextUtils.isEmpty(info.getPackageName())) {
                    // Re-putting a key keeps its first position but takes the new value. Example:
                    // [A pkg x, B pkg y, C pkg x] becomes [C, B].
                    byPackage.put(info.getPackageName(), info);
                }
            }
        }
        SPDao.getInstance().setOtherRemindAppList(new ArrayList<>(byPackage.values()));
    }

    @Override
    public void saveOtherRemindAppInfoDao(OtherRemindAppInfo otherRemindAppInfo) {
        // An app without a package is ignored without notice.
        if (otherRemindAppInfo == null || TextUtils.isEmpty(otherRemindAppInfo.getPackageName())) {
            return;
        }
        List<OtherRemindAppInfo> list = queryOtherRemindAppInfoDao();
        boolean replaced = false;
        for (int i = 0; i < list.size(); i++) {
            // A match is replaced in place, so it keeps its position in the list.
            if (otherRemindAppInfo.getPackageName().equals(list.get(i).getPackageName())) {
                list.set(i, otherRemindAppInfo);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            list.add(otherRemindAppInfo);
        }
        SPDao.getInstance().setOtherRemindAppList(list);
    }

    @Override
    public void deleteOtherRemindAppInfoDao(String pkgName) {
        List<OtherRemindAppInfo> list = queryOtherRemindAppInfoDao();
        List<OtherRemindAppInfo> kept = new ArrayList<>();
        for (OtherRemindAppInfo info : list) {
            // TextUtils.equals accepts nulls, so a null pkgName removes only entries whose package
            // is null.
            if (!TextUtils.equals(pkgName, info.getPackageName())) {
                kept.add(info);
            }
        }
        // The list is written back even when nothing matched.
        SPDao.getInstance().setOtherRemindAppList(kept);
    }
}
