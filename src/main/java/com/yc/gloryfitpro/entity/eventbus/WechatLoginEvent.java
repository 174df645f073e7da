package com.yc.gloryfitpro.entity.eventbus;

/**
 * Posted by the WeChat callback screen (wxapi.WXEntryActivity) when WeChat grants a sign-in:
 * code is the one-time authorization code the login screen exchanges for a token.
 */
public class WechatLoginEvent {
    public final String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }
}
