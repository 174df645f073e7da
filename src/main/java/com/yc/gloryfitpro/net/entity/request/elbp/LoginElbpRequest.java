/*
 * Holds login credentials and profile data in a mix of string and int fields and renders them as
 * JSON through toString.
 */
package com.yc.gloryfitpro.net.entity.request.elbp;

import com.google.gson.Gson;

/**
 * Login (and profile) at the cuffless blood-pressure service; sent as a raw JSON body.
 */
public class LoginElbpRequest {
    private String app_key;
    private String account;
    private String passwd;
    /**
     * account_type, gender, height and weight are primitives. Gson always writes them, and an
     * unset one goes out as 0 rather than being omitted like a null string.
     */
    private int account_type;
    private String name;
    private int gender;
    /**
     * birthday is a String, so its format is whatever the caller supplies.
     */
    private String birthday;
    private int height;
    private int weight;
    private String description;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Keys keep the underscores of the field names, for example app_key and account_type.
        return new Gson().toJson(this);
    }
}
