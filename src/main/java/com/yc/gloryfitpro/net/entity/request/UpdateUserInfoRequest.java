/*
 * Holds the account triple plus six profile fields, all strings, and serializes them with Gson in
 * toString.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Changes the profile; fields left null are not sent and stay as they are.
 */
public class UpdateUserInfoRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String nick;
    private String sex;
    /**
     * age, stature, weight and target_steps are strings, so numbers are sent quoted, for example
     * "10000" for a step target.
     */
    private String age;
    private String stature;
    private String weight;
    private String target_steps;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setTarget_steps(String target_steps) {
        this.target_steps = target_steps;
    }

    @Override
    public String toString() {
        // Gson skips null fields, so a request that sets only the triple and nick yields exactly
        // those four keys; this is how untouched fields stay out of the body.
        return new Gson().toJson(this);
    }
}
