/*
 * Gson fills the inherited status fields and, in data, the computed sbp and dbp with the time span
 * of the measurement. data is null when absent.
 */
package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Reply to bpMeasurement: the blood pressure computed from the pulse wave.
 */
public class MeasurementResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int sbp;
        private int dbp;
        private String begin_time;
        private String end_time;

        public int getSbp() {
            return sbp;
        }

        public int getDbp() {
            return dbp;
        }

        public String getBegin_time() {
            return begin_time;
        }

        /**
         * begin_time and end_time can be overwritten after parsing, so getBegin_time may return
         * the caller's value rather than the server's.
         */
        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
