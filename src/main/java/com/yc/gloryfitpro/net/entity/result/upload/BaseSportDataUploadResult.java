package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to the health-data uploads and last-upload queries: ret.lastdate is the newest day the cloud holds.
 */
public class BaseSportDataUploadResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private String lastdate;

        public String getLastdate() {
            return lastdate;
        }
    }
}
