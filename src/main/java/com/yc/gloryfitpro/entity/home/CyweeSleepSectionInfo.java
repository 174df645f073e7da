package com.yc.gloryfitpro.entity.home;

/**
 * One nap of a day, paired from its fall-asleep (type 7) and wake-up (type 8) records: start and
 * end in seconds since 1970, sleepTotalTime their difference in seconds.
 */
public class CyweeSleepSectionInfo {
    private String calendar;
    private int startTime;
    private int endTime;
    private int sleepTotalTime;

    public CyweeSleepSectionInfo() {
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSleepTotalTime() {
        return sleepTotalTime;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        this.sleepTotalTime = sleepTotalTime;
    }
}
