/*
 * Builds the JSON body for daily steps: identity strings, then one DatasBean per day with the day
 * totals, a goal and a list of hourly StepArrayBean entries. toString serializes the tree with
 * Gson.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

import java.util.List;

/**
 * Steps per day (with the hourly values) for the cloud.
 */
public class UploadStepsRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String mac;
    private String ble_product_name;
    private String os;
    private List<DatasBean> datas;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBle_product_name(String ble_product_name) {
        this.ble_product_name = ble_product_name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DatasBean {
        private String datetime;
        /**
         * The day totals are Strings while the hourly values are ints. A day of 8000 steps goes
         * out as "stepcount":"8000", but an hour of 500 goes out as "hourSteps":500.
         */
        private String stepcount;
        private String distances;
        private String calories;
        /**
         * stepexpected is an int, so it is written as 0 when unset, unlike the String totals,
         * which disappear while null.
         */
        private int stepexpected;
        private List<StepArrayBean> stepArray;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setStepcount(String stepcount) {
            this.stepcount = stepcount;
        }

        public void setDistances(String distances) {
            this.distances = distances;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setStepexpected(int stepexpected) {
            this.stepexpected = stepexpected;
        }

        public void setStepArray(List<StepArrayBean> stepArray) {
            this.stepArray = stepArray;
        }

        /**
         * One hour's values. Nothing here checks that the hourly steps add up to stepcount or how
         * many entries a day holds.
         */
        public static class StepArrayBean {
            private String time;
            private int hourSteps;
            /**
             * Hourly distance and calories are ints and can hold no fraction, unlike the float
             * totals in SportUploadOssRequest.
             */
            private int hourDistances;
            private int hourCalories;

            public void setTime(String time) {
                this.time = time;
            }

            public void setHourSteps(int hourSteps) {
                this.hourSteps = hourSteps;
            }

            public void setHourDistances(int hourDistances) {
                this.hourDistances = hourDistances;
            }

            public void setHourCalories(int hourCalories) {
                this.hourCalories = hourCalories;
            }
        }
    }
}
