/*
 * Gson fills this reply from JSON. flag and msg come from BaseResultBean and the firmware details
 * come from the fields below. Every field has a getter only, and any key missing from the reply
 * leaves its field null.
 */
package com.yc.gloryfitpro.net.entity.result;

import java.util.List;

/**
 * Reply to checkBleVersion: flag > 0 means a firmware newer than the watch's exists.
 */
public class CheckBleVersionResult extends BaseResultBean {
    private String btname;
    private String versionname;
    private String description;
    private String pubtime;
    /**
     * forceupdate is text, not a boolean, so callers compare its String value.
     */
    private String forceupdate;
    /**
     * Null when the reply has no fileurl key; each entry holds one download address.
     */
    private List<FileurlBean> fileurl;

    public String getBtname() {
        return btname;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getDescription() {
        return description;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getForceupdate() {
        return forceupdate;
    }

    public List<FileurlBean> getFileurl() {
        return fileurl;
    }

    public static class FileurlBean {
        private String urladdress;

        public String getUrladdress() {
            return urladdress;
        }
    }
}
