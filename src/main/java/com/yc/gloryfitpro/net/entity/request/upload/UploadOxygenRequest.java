/*
 * Builds the JSON body for blood-oxygen readings: account and device identity strings, then one
 * DatasBean per day with a list of time and value pairs. toString serializes the tree with Gson
 * and leaves out any String or List that is null.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

import java.util.List;

/**
 * SpO2 samples per day for the cloud.
 */
public class UploadOxygenRequest {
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
         * Null when unset, which drops the key from the day entry; an empty list is written as [].
         */
        private List<DataArrayBean> dataArray;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDataArray(List<DataArrayBean> dataArray) {
            this.dataArray = dataArray;
        }

        public static class DataArrayBean {
            private String time;
            /**
             * An int, so a sample whose setValue is never called goes out as 0 rather than being
             * absent. A reading of 97 serializes as {"time":…,"value":97}.
             */
            private int value;

            public void setTime(String time) {
                this.time = time;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
