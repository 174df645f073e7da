package com.yc.gloryfitpro.entity.login;

/**
 * The JSON QQ hands to the login listener after a granted sign-in.
 */
public class QqAuthorizationBean {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
