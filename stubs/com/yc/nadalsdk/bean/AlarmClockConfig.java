/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

/**
 * One alarm of the watch: its id, time, repeat days (bit 0 Sunday ... bit 6 Saturday; 0 rings
 * once), whether it is on and its note.
 */
public class AlarmClockConfig {
    private int alarmId;
    private int hour;
    private int minute;
    private int cycle;
    private boolean enable;
    private String label;

    public AlarmClockConfig() {
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
