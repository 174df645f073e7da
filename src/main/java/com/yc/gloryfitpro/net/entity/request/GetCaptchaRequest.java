/*
 * Four string fields, with email where the phone variant has phonenumber, are turned into JSON by
 * toString.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks the cloud to e-mail a one-time code (type "1").
 */
public class GetCaptchaRequest {
    private String appkey;
    private String email;
    /**
     * Nothing here checks the address format; the string is sent as given.
     */
    private String type;
    private String language;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * type is free text and no setter validates it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        // Each call builds a new Gson and leaves null fields out.
        return new Gson().toJson(this);
    }
}
