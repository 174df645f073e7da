/*
 * Gson parses the profile reply into the inherited flag and msg and the ret object. toString
 * writes it back as JSON, and flag and msg are included because Gson walks superclass fields.
 */
package com.yc.gloryfitpro.net.entity.result.login;

import com.google.gson.Gson;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to getUserInfo; ret holds the profile as stored in the cloud.
 */
public class UserInfoResult extends BaseResultBean {
    /**
     * Null when the reply carries no ret object, so check it before reading the profile fields.
     */
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class RetBean {
        private String nick;
        private String sex;
        private String age;
        private String stature;
        /**
         * weight is the only numeric field and reads as 0.0 when missing, while nick, sex, age,
         * stature and headurl read as null.
         */
        private float weight;
        private String headurl;

        public String getNick() {
            return nick;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getStature() {
            return stature;
        }

        public float getWeight() {
            return weight;
        }

        public String getHeadurl() {
            return headurl;
        }
    }
}
