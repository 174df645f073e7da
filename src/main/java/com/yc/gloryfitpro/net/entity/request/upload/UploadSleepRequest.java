/*
 * Builds the JSON body for sleep: identity strings, then one DatasBean per night with summary ints
 * and a list of SleepArrayBean segments. toString serializes the tree with Gson, so every int
 * summary appears even when left at 0, while null strings and lists are left out. The summary
 * fields and the segment list are set independently. Nothing here checks that the segments add up
 * to s_sum or to the deep and light totals.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

import java.util.List;

/**
 * Sleep per day (totals and the single records) for the cloud.
 */
public class UploadSleepRequest {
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
         * Underscore names such as s_type are sent unchanged as keys, because Gson uses field
         * names as they are by default.
         */
        private int s_type;
        private int s_algo;
        private int s_sum;
        /**
         * s_start_time and s_end_time are ints, while the segments hold String times next to int
         * timestamps, so the night summary and the segments carry time in different forms.
         */
        private int s_start_time;
        private int s_end_time;
        private int s_active_time;
        private int s_deep;
        private int s_light;
        /**
         * The upper-case REM also becomes a key exactly as written, so the JSON has "REM" beside
         * the lower-case s_deep and s_light.
         */
        private int REM;
        private List<SleepArrayBean> sleepArray;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setS_type(int s_type) {
            this.s_type = s_type;
        }

        public void setS_algo(int s_algo) {
            this.s_algo = s_algo;
        }

        public void setS_sum(int s_sum) {
            this.s_sum = s_sum;
        }

        public void setS_start_time(int s_start_time) {
            this.s_start_time = s_start_time;
        }

        public void setS_end_time(int s_end_time) {
            this.s_end_time = s_end_time;
        }

        public void setS_active_time(int s_active_time) {
            this.s_active_time = s_active_time;
        }

        public void setS_deep(int s_deep) {
            this.s_deep = s_deep;
        }

        public void setS_light(int s_light) {
            this.s_light = s_light;
        }

        public void setREM(int REM) {
            this.REM = REM;
        }

        public void setSleepArray(List<SleepArrayBean> sleepArray) {
            this.sleepArray = sleepArray;
        }

        /**
         * One sleep segment. Its text times and int timestamps are set by separate setters, and
         * nothing keeps the two forms consistent.
         */
        public static class SleepArrayBean {
            private String calendarTime;
            private String startTime;
            private String endTime;
            private int startTimestamp;
            private int endTimestamp;
            private int sleepType;
            /**
             * A boolean, so an unset snooze goes out as false, never as absent.
             */
            private boolean snooze;

            public void setCalendarTime(String calendarTime) {
                this.calendarTime = calendarTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStartTimestamp(int startTimestamp) {
                this.startTimestamp = startTimestamp;
            }

            public void setEndTimestamp(int endTimestamp) {
                this.endTimestamp = endTimestamp;
            }

            public void setSleepType(int sleepType) {
                this.sleepType = sleepType;
            }

            public void setSnooze(boolean snooze) {
                this.snooze = snooze;
            }
        }
    }
}
