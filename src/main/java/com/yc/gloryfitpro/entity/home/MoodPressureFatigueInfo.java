package com.yc.gloryfitpro.entity.home;

/**
 * One mood, pressure or fatigue reading as the detail pages show it. Each page fills only its own
 * value; the other two stay 0.
 */
public class MoodPressureFatigueInfo {
    private String calendar;   // yyyyMMdd
    private int time;          // minutes of the day
    private String startDate;  // the stored calendarTime
    private int moodValue;     // 0 negative, 1 neutral, 2 positive
    private int pressureValue; // 1..100
    private int fatigueValue;  // 1..100

    public MoodPressureFatigueInfo() {
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }
}
