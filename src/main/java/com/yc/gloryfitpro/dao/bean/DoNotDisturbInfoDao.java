/*
 * Holds the watch's do-not-disturb settings as a mutable bean whose setters store values without
 * checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * Do-not-disturb settings of the watch (one record).
 */
public class DoNotDisturbInfoDao {
    private Long id;
    /**
     * Both modes default to false, so a new record is inactive even though it carries a time
     * window, and nothing here prevents both modes from being true at once.
     */
    private boolean allDayEnable;
    private boolean timingEnable;
    /**
     * The defaults give a 22:00 to 07:00 window; because the start hour is later than the end
     * hour, the window crosses midnight and spans 9 hours.
     */
    private int fromTimeHour = 22;
    private int fromTimeMinute;
    /**
     * Hours and minutes are not range-checked, so values outside 0 to 23 and 0 to 59 are stored as
     * given.
     */
    private int toTimeHour = 7;
    private int toTimeMinute;

    public DoNotDisturbInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getAllDayEnable() {
        return allDayEnable;
    }

    public void setAllDayEnable(boolean allDayEnable) {
        this.allDayEnable = allDayEnable;
    }

    public boolean getTimingEnable() {
        return timingEnable;
    }

    public void setTimingEnable(boolean timingEnable) {
        this.timingEnable = timingEnable;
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
}
