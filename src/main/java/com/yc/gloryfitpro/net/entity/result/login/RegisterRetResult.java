package com.yc.gloryfitpro.net.entity.result.login;

/**
 * Decrypted ret of a captcha check / registration reply.
 */
public class RegisterRetResult {
    private String access_token;
    private String openid;
    private String userid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUserid() {
        return userid;
    }
}
