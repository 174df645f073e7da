/*
 * Holds one phone contact picked for the watch as a mutable bean.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A phone contact chosen for the watch.
 */
public class ContactsInfoDao {
    private Long id;
    private String name;
    private String phone;
    /**
     * A separate string from name that is not derived from it here, so a caller that renames a
     * contact must also update this field.
     */
    private String pinYin;
    /**
     * Defaults to false, so a new contact starts out unchosen.
     */
    private boolean checked;

    public ContactsInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
