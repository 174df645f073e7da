/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class ContactsInfo {
    private String name;
    private String phone;

    public ContactsInfo() {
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
}
