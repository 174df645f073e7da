/*
 * Maps the sport download reply as nested beans. ret holds a list with one entry per day, and each
 * entry carries a single string.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * Reply to downloadSportData: one OSS object key (bucket/key) per day.
 */
public class DownloadSportResult extends BaseResultBean {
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
             * Per the class note, this is the day's storage object key; the sport records
             * themselves are not in this reply.
             */
            private String dataFile;

            public String getDataFile() {
                return dataFile;
            }
        }
    }
}
