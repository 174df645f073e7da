/*
 * Collects nine string fields for a login body that also carries profile data, and renders them as
 * JSON through toString. There are only setters, so the values are read back only through the
 * serialized form.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Account of the cuff-style blood-pressure service.
 */
public class BpCsLoginRequest {
    private String appkey;
    /**
     * The key sent is the field name exactly as spelled here, so renaming the field changes the
     * JSON key.
     */
    private String thridloginname;
    private String password;
    private String surname;
    private String firstname;
    /**
     * Sex, height, weight and birthdate are strings, so Gson writes them quoted, for example "170"
     * rather than 170. The caller chooses their format.
     */
    private String sex;
    private String height;
    private String weight;
    private String birthdate;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setThridloginname(String thridloginname) {
        this.thridloginname = thridloginname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
