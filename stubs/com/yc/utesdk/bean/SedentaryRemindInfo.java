/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class SedentaryRemindInfo {
    private int remindSwitch;
    private int fromTimeHour;
    private int fromTimeMinute;
    private int toTimeHour;
    private int toTimeMinute;
    private int lunchBreakNoRemind;
    private int noRemindFromTimeHour;
    private int noRemindFromTimeMinute;
    private int noRemindToTimeHour;
    private int noRemindToTimeMinute;

    public SedentaryRemindInfo() {
    }

    public int getRemindSwitch() {
        return remindSwitch;
    }

    public void setRemindSwitch(int remindSwitch) {
        this.remindSwitch = remindSwitch;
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

    public int getLunchBreakNoRemind() {
        return lunchBreakNoRemind;
    }

    public void setLunchBreakNoRemind(int lunchBreakNoRemind) {
        this.lunchBreakNoRemind = lunchBreakNoRemind;
    }

    public int getNoRemindFromTimeHour() {
        return noRemindFromTimeHour;
    }

    public void setNoRemindFromTimeHour(int noRemindFromTimeHour) {
        this.noRemindFromTimeHour = noRemindFromTimeHour;
    }

    public int getNoRemindFromTimeMinute() {
        return noRemindFromTimeMinute;
    }

    public void setNoRemindFromTimeMinute(int noRemindFromTimeMinute) {
        this.noRemindFromTimeMinute = noRemindFromTimeMinute;
    }

    public int getNoRemindToTimeHour() {
        return noRemindToTimeHour;
    }

    public void setNoRemindToTimeHour(int noRemindToTimeHour) {
        this.noRemindToTimeHour = noRemindToTimeHour;
    }

    public int getNoRemindToTimeMinute() {
        return noRemindToTimeMinute;
    }

    public void setNoRemindToTimeMinute(int noRemindToTimeMinute) {
        this.noRemindToTimeMinute = noRemindToTimeMinute;
    }
}
