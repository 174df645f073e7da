package com.yc.gloryfitpro.bean.remind;

import android.graphics.drawable.Drawable;

/**
 * An app the user added to the notification reminders ("other apps"): its label and package are
 * stored; the icon is looked up from the package each time the list is shown and never stored.
 */
public class OtherRemindAppInfo {
    private String appName;
    private String packageName;
    private transient Drawable icon;

    public OtherRemindAppInfo() {
    }

    public OtherRemindAppInfo(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
