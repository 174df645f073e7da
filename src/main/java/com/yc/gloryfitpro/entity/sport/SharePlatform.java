package com.yc.gloryfitpro.entity.sport;

/**
 * One entry of the share row under the custom share card: an installed app (its package and,
 * when the app has one for pictures, the activity to send to), "save to the phone", or "more"
 * (the system chooser, no package).
 */
public class SharePlatform {
    public String packageName;
    public String activityName;
    public String name;
    public int iconRes;
    /** The entry saves the image to the phone's pictures instead of sending it. */
    public boolean isSave;

    /** An app whose own entry for images is chosen by the system (or "more" with no package). */
    public SharePlatform(String packageName, String name, int iconRes) {
        this.packageName = packageName;
        this.name = name;
        this.iconRes = iconRes;
    }

    /** An app, sent straight to the given activity of it. */
    public SharePlatform(String packageName, String activityName, String name, int iconRes) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.name = name;
        this.iconRes = iconRes;
    }

    /** The save entry. */
    public SharePlatform(String name, int iconRes, boolean isSave) {
        this.name = name;
        this.iconRes = iconRes;
        this.isSave = isSave;
    }
}
