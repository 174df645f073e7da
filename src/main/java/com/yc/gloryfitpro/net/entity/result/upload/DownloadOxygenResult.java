/*
 * Maps the oxygen download reply in the same two-level shape as the mood reply. A list of days
 * each holds its samples, but a sample has one int value instead of a typed set of fields.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * Reply to downloadOxygenData: per day (yyyy-MM-dd) the samples (time yyyy-MM-dd-HH-mm).
 */
public class DownloadOxygenResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {
            private String datetime;
            private List<DataArrayBean> dataArray;

            public String getDatetime() {
                return datetime;
            }

            public List<DataArrayBean> getDataArray() {
                return dataArray;
            }

            public static class DataArrayBean {
                /**
                 * In yyyy-MM-dd-HH-mm, so it repeats the day and adds the minute. A sample can
                 * therefore be placed in time without its parent entry.
                 */
                private String time;
                /**
                 * The oxygen reading as the cloud sends it; no range is checked here.
                 */
                private int value;

                public String getTime() {
                    return time;
                }

                public int getValue() {
                    return value;
                }
            }
        }
    }
}
