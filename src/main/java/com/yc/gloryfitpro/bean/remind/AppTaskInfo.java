package com.yc.gloryfitpro.bean.remind;

import android.graphics.drawable.Drawable;

/**
 * An app installed on the phone, as listed for adding to the notification reminders: package,
 * label, icon, whether it is a user app and whether it is already among the reminder apps.
 */
public class AppTaskInfo {
    private String packname;
    private String appname;
    private Drawable icon;
    private boolean isusertask;
    private boolean ischecked;

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIsusertask(boolean isusertask) {
        this.isusertask = isusertask;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
