package com.yc.gloryfitpro.net.entity.result.login;

/**
 * Reply of the WeChat OAuth token exchange.
 */
public class WechatLoginAccessTokenResult {
    private String openid;
    private String refresh_token;

    public String getOpenid() {
        return openid;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
