package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to getUserKey: ret is the RSA text of a GetUserKeyRetResult.
 */
public class GetUserKeyResult extends BaseResultBean {
    private String ret;

    public String getRet() {
        return ret;
    }
}
