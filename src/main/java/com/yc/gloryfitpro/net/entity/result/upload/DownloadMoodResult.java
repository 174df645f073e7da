/*
 * Maps the mood download reply in two levels. ret holds a list of days, and each day holds its
 * list of samples. Each sample carries all three measure fields, and its type says which one
 * applies.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * Reply to downloadMoodData: per day (yyyy-MM-dd) the samples; type 1 mood, 2 pressure, 4 fatigue.
 */
public class DownloadMoodResult extends BaseResultBean {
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
            /**
             * The day in yyyy-MM-dd; it groups the samples in dataArray.
             */
            private String datetime;
            private List<DataArrayBean> dataArray;

            public String getDatetime() {
                return datetime;
            }

            public List<DataArrayBean> getDataArray() {
                return dataArray;
            }

            public static class DataArrayBean {
                private String time;
                /**
                 * Picks which of the fields below carries this sample's reading: 1 mood, 2
                 * pressure, 4 fatigue. A sample of type 4, for example, is read through
                 * getFatigue().
                 */
                private int type;
                /**
                 * Mood, pressure and fatigue are plain ints with no range checked here.
                 */
                private int mood;
                private int pressure;
                private int fatigue;

                public String getTime() {
                    return time;
                }

                public int getType() {
                    return type;
                }

                public int getMood() {
                    return mood;
                }

                public int getPressure() {
                    return pressure;
                }

                public int getFatigue() {
                    return fatigue;
                }
            }
        }
    }
}
