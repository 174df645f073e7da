/*
 * Holds the watch battery level as a mutable bean.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * Battery level of the bound watch (one record).
 */
public class BatteryInfoDao {
    private Long id;
    /**
     * The value is stored as given, with no check that it lies between 0 and 100.
     */
    private int percents;

    public BatteryInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPercents() {
        return percents;
    }

    public void setPercents(int percents) {
        this.percents = percents;
    }
}
