/*
 * Holds one blood-pressure reading: a calendar string, a time value and a high and a low value.
 * compareTo orders readings by calendar in descending string order.
 */
package com.yc.gloryfitpro.entity.home;

/**
 * this is blood pressure information in home page, ordered by calendar with the most recent first
 *
 */
public class RemaxBPVOneDayInfo implements Comparable<RemaxBPVOneDayInfo>{
    private String calendar;
    private int time;
    private int BPV_H;
    private int BPV_L;

    /**
     * Leaves calendar null, so such an object cannot take part in compareTo until setCalendar is
     * called.
     */
    public RemaxBPVOneDayInfo(){}
    /**
     * Sets no calendar, so compareTo on objects built this way throws a NullPointerException.
     */
    public RemaxBPVOneDayInfo(int time,int BPV_H,int BPV_L){
        this.setTime(time);
        this.setBPV_H(BPV_H);
        this.setBPV_L(BPV_L);
    }
    public RemaxBPVOneDayInfo(String calendar, int time, int BPV_H, int BPV_L){
        this.setCalendar(calendar);
        this.setTime(time);
        this.setBPV_H(BPV_H);
        this.setBPV_L(BPV_L);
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

    public int getBPV_H() {
        return BPV_H;
    }

    public void setBPV_H(int BPV_H) {
        this.BPV_H = BPV_H;
    }

    public int getBPV_L() {
        return BPV_L;
    }

    public void setBPV_L(int BPV_L) {
        this.BPV_L = BPV_L;
    }

    /**
     * Compares the argument's calendar to this one's, which reverses natural String order. For
     * example, if this has "20" and the other has "19", "19".compareTo("20") is negative, so this
     * sorts first. Ordering is lexicographic, so strings of unequal length or format may not sort
     * by value.
     */
    @Override
    public int compareTo(RemaxBPVOneDayInfo info) {
        return info.getCalendar().compareTo(getCalendar());
    }
}
