/*
 * Holds one SOS contact's name, number and selection flag as a mutable bean without checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * An SOS contact.
 */
public class SosCallInfoDao {
    private Long id;
    /**
     * A plain int kept apart from the boxed id, so a contact carries two separate identifiers.
     */
    private int sosCallId;
    private String name;
    private String phone;
    /**
     * Defaults to 0, so a newly built contact is not the selected one until set to 1.
     */
    private int selectStatus; // 1 = the selected (first) contact

    public SosCallInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSosCallId() {
        return sosCallId;
    }

    public void setSosCallId(int sosCallId) {
        this.sosCallId = sosCallId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
