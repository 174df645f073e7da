package com.yc.gloryfitpro.net.entity.request;

/**
 * PhoneDeviceParentInfo plus the access token, as sent by uploadPhoneDeviceInfo.
 */
public class PhoneDeviceInfo extends PhoneDeviceParentInfo {
    private String access_token;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
