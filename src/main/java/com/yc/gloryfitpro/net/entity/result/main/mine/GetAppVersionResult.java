package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to getAppUpdate: flag > 0 means a newer app version exists; url is where it is downloaded.
 */
public class GetAppVersionResult extends BaseResultBean {
    private String versionname;
    private String description;
    private String url;

    public String getVersionname() {
        return versionname;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
