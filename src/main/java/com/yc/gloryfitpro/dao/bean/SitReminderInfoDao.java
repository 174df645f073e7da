/*
 * Keeps the sedentary-reminder settings as a bean whose field initializers hold the starting
 * values, so a new object already describes a full schedule: reminders off, active from 09:00 to
 * 18:00 every 60 minutes, and a 12:00 to 14:00 lunch quiet period that is itself off.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * Sit (sedentary) reminder settings of the watch (one record).
 */
public class SitReminderInfoDao {
    private Long id;
    /**
     * Starts false even though the time fields start with usable values.
     */
    private boolean enable;
    /**
     * Hours and minutes are kept apart: a start of 9:30 is fromTimeHour 9 and fromTimeMinute 30.
     * The setters take any int, so neither a 0..23 hour range nor a 0..59 minute range is checked
     * here.
     */
    private int fromTimeHour = 9;
    private int fromTimeMinute;
    private int toTimeHour = 18;
    private int toTimeMinute;
    /**
     * Not checked against the window. With the defaults, 09:00 to 18:00 spans 540 minutes, which
     * is room for 9 intervals of 60.
     */
    private int remindInterval = 60; // minutes
    /**
     * Starts false, so the 12:00 to 14:00 fields below are only preset values until this is turned
     * on.
     */
    private boolean lunchNotDisturb;
    private int notDisturbFromTimeHour = 12;
    private int notDisturbFromTimeMinute;
    private int notDisturbToTimeHour = 14;
    private int notDisturbToTimeMinute;

    public SitReminderInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getFromTimeHour() {
        return fromTimeHour;
    }

    public void setFromTimeHour(int fromTimeHour) {
        this.fromTimeHour = fromTimeHour;
    }

    public int getFromTimeMinute() {
        return fromTimeMinute;
    }

    public void setFromTimeMinute(int fromTimeMinute) {
        this.fromTimeMinute = fromTimeMinute;
    }

    public int getToTimeHour() {
        return toTimeHour;
    }

    public void setToTimeHour(int toTimeHour) {
        this.toTimeHour = toTimeHour;
    }

    public int getToTimeMinute() {
        return toTimeMinute;
    }

    public void setToTimeMinute(int toTimeMinute) {
        this.toTimeMinute = toTimeMinute;
    }

    public int getRemindInterval() {
        return remindInterval;
    }

    public void setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
    }

    public boolean getLunchNotDisturb() {
        return lunchNotDisturb;
    }

    public void setLunchNotDisturb(boolean lunchNotDisturb) {
        this.lunchNotDisturb = lunchNotDisturb;
    }

    public int getNotDisturbFromTimeHour() {
        return notDisturbFromTimeHour;
    }

    public void setNotDisturbFromTimeHour(int notDisturbFromTimeHour) {
        this.notDisturbFromTimeHour = notDisturbFromTimeHour;
    }

    public int getNotDisturbFromTimeMinute() {
        return notDisturbFromTimeMinute;
    }

    public void setNotDisturbFromTimeMinute(int notDisturbFromTimeMinute) {
        this.notDisturbFromTimeMinute = notDisturbFromTimeMinute;
    }

    public int getNotDisturbToTimeHour() {
        return notDisturbToTimeHour;
    }

    public void setNotDisturbToTimeHour(int notDisturbToTimeHour) {
        this.notDisturbToTimeHour = notDisturbToTimeHour;
    }

    public int getNotDisturbToTimeMinute() {
        return notDisturbToTimeMinute;
    }

    public void setNotDisturbToTimeMinute(int notDisturbToTimeMinute) {
        this.notDisturbToTimeMinute = notDisturbToTimeMinute;
    }
}
