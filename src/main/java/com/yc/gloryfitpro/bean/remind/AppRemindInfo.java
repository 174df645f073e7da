package com.yc.gloryfitpro.bean.remind;

/**
 * One app of the notification-reminder list: its shown name (also the key its switch is stored
 * under, see RemaxAppRemindUtils.setAllAppRemindSwitch), its icon and whether its notifications
 * go to the watch.
 */
public class AppRemindInfo {
    private String appName;
    private int appIcon;
    private boolean open;

    public AppRemindInfo(String appName, int appIcon, boolean open) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.open = open;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
