/*
 * Wraps a list of heart-rate records under the single key value and serializes it with Gson in
 * toString. ValueBean holds each record: date and time as strings and six int measurements.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

import java.util.List;

/**
 * Content of one heart-rate day file on OSS: {"value":[...]}.
 */
public class HeartRateOssData {
    /**
     * If the list is never set it stays null and toString gives {}; an empty list gives
     * {"value":[]}.
     */
    private List<ValueBean> value;

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Declared static, so a record can be created on its own and added to the list without an
     * outer instance.
     */
    public static class ValueBean {
        private String heartDate;
        private String heartTime;
        /**
         * The six int fields are always serialized, with 0 for any field not set, so a missing
         * reading and a real 0 look the same in the JSON.
         */
        private int heartCount;
        private int restingHeartRate;
        private int dynamicHeartRate;
        private int heartRateAvg;
        private int heartRateMax;
        private int heartRateMin;

        public void setHeartDate(String heartDate) {
            this.heartDate = heartDate;
        }

        public void setHeartTime(String heartTime) {
            this.heartTime = heartTime;
        }

        public void setHeartCount(int heartCount) {
            this.heartCount = heartCount;
        }

        public void setRestingHeartRate(int restingHeartRate) {
            this.restingHeartRate = restingHeartRate;
        }

        public void setDynamicHeartRate(int dynamicHeartRate) {
            this.dynamicHeartRate = dynamicHeartRate;
        }

        public void setHeartRateAvg(int heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public void setHeartRateMax(int heartRateMax) {
            this.heartRateMax = heartRateMax;
        }

        public void setHeartRateMin(int heartRateMin) {
            this.heartRateMin = heartRateMin;
        }
    }
}
