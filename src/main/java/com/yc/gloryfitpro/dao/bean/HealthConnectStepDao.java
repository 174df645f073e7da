/*
 * Holds one Health Connect bookkeeping record as a mutable bean.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * Health Connect bookkeeping: one record per data type and deleted flag.
 */
public class HealthConnectStepDao {
    private Long id;
    private int type;
    /**
     * Kept as an int rather than a boolean, so the setter accepts any value as given.
     */
    private int deleted;

    public HealthConnectStepDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
