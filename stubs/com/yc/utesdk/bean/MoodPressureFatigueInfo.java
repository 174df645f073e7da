/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class MoodPressureFatigueInfo {
    private String calendar;
    private int time;
    private String startDate;
    private int pressureValue;
    private String pressureDes;
    private int moodValue;
    private String moodDes;
    private int fatigueValue;
    private String fatigueDes;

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

    public int getPressureValue() {
        return pressureValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public String getPressureDes() {
        return pressureDes;
    }

    public void setPressureDes(String pressureDes) {
        this.pressureDes = pressureDes;
    }

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public String getMoodDes() {
        return moodDes;
    }

    public void setMoodDes(String moodDes) {
        this.moodDes = moodDes;
    }

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }

    public String getFatigueDes() {
        return fatigueDes;
    }

    public void setFatigueDes(String fatigueDes) {
        this.fatigueDes = fatigueDes;
    }
}
