/*
 * Builds the JSON body that lists workout day files already stored on OSS: identity strings, then
 * one DatasBean per day. toString serializes the whole object with Gson.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

import java.util.List;

/**
 * Index of the day files of workouts put on OSS (dataFile = bucket/object key) with the day totals.
 */
public class UploadSportRequest {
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
         * Left out of the JSON while null, so a day entry without its file reference still
         * serializes with the other keys.
         */
        private String dataFile;
        /**
         * steps, distances and calories are Strings, so the caller converts the numbers from
         * SportUploadOssRequest. For example, 8000 steps and a distance of 5.2 become "8000" and
         * "5.2", and a total left unset is omitted rather than sent as 0.
         */
        private String steps;
        private String distances;
        private String calories;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDataFile(String dataFile) {
            this.dataFile = dataFile;
        }

        public void setSteps(String steps) {
            this.steps = steps;
        }

        public void setDistances(String distances) {
            this.distances = distances;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }
    }
}
