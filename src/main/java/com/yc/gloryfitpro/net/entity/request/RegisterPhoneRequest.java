/*
 * Five string fields are turned into a JSON body by toString.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Checks a texted code; with a password it registers the phone account.
 */
public class RegisterPhoneRequest {
    private String appkey;
    private String phonenumber;
    /**
     * nationcode is sent as text, so a leading plus or zero is kept as the caller wrote it.
     */
    private String nationcode;
    private String captcha;
    /**
     * Leaving password null removes the key from the JSON altogether, so the body then holds only
     * the other four fields.
     */
    private String password;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setNationcode(String nationcode) {
        this.nationcode = nationcode;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
