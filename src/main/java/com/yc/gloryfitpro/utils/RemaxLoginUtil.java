/*
 * Derives login identifiers from a numeric login type code, either read from SPDao's stored login
 * status or passed in by the caller. getOpenId builds a Sha1 hash of the account plus a fixed
 * suffix, adding the static region code in front only for type 4. getAppID picks a fixed
 * identifier string per type, and getSurName picks a display label. Codes that are not matched
 * give an empty string, or the default label "QQ".
 */
package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.entity.utils.Sha1;

public class RemaxLoginUtil {

    /**
     * Public and mutable, so changing it changes the openId that every later type-4 call produces.
     */
    public static String region =  "86";

    public static String getOpenId(String account) {
        String openId = "";
        // The result follows whatever login status SPDao last stored, so calling this before the
        // status is saved can select the wrong branch.
        int loginType = SPDao.getInstance().getLoginStatus();
        // Type 6 hashes the bare account and type 4 puts region first, so account "123" hashes
        // "86123" plus the suffix; any other type returns "" without hashing.
        if (loginType == 6){
            openId = Sha1.shaEncrypt((account) + "YOUR_OPENID_SALT");
        } else if (loginType == 4){
            openId = Sha1.shaEncrypt((region+ account) + "YOUR_OPENID_SALT");
        }
        return openId;
    }

    /**
     * Same mapping as the overload above, but it uses the caller's type instead of the stored
     * status.
     */
    public static String getOpenId(String account,int loginType) {
        String openId = "";
        if (loginType == 6){
            openId = Sha1.shaEncrypt((account) + "YOUR_OPENID_SALT");
        } else if (loginType == 4){
            openId = Sha1.shaEncrypt((region+ account) + "YOUR_OPENID_SALT");
        }
        return openId;
    }

    public static String getAppID() {
        String appID = "";
        int loginType = SPDao.getInstance().getLoginStatus();
        if(loginType == 0) {
            appID = "YOUR_QQ_APP_ID";
        }else if(loginType == 1) {
            appID = "YOUR_WECHAT_APP_ID";
        }else if(loginType == 3) {
            appID = "YOUR_TWITTER_CONSUMER_KEY";
        }else if(loginType == 5) {
            appID = "YOUR_FACEBOOK_APP_ID";
        }else if(loginType == 4 || loginType == 6) {
            appID = "localhost";
        }else if(loginType == 7) {
            appID = "YOUR_GOOGLE_CLIENT_ID";
        }
        return appID;
    }

    public static String getAppID(int loginType) {
        String appID = "";
        if(loginType == 0) {
            appID = "YOUR_QQ_APP_ID";
        }else if(loginType == 1) {
            appID = "YOUR_WECHAT_APP_ID";
        }else if(loginType == 3) {
            appID = "YOUR_TWITTER_CONSUMER_KEY";
        }else if(loginType == 5) {
            appID = "YOUR_FACEBOOK_APP_ID";
        }else if(loginType == 4 || loginType == 6) {
            appID = "localhost";
        }else if(loginType == 7) {
            appID = "YOUR_GOOGLE_CLIENT_ID";
        }
        return appID;
    }

    public static String getSurName() {
        // The default stays in place for any code without a case, such as 2 or 7, so those codes
        // get the same label as code 0.
        String loginSurName = "QQ";
        int loginType = SPDao.getInstance().getLoginStatus();
        switch (loginType) {
            case 0:
                loginSurName = "QQ";
                break;
            case 1:
                loginSurName = "Wechat";
                break;
            case 3:
                loginSurName = "Twitter";
                break;
            case 4:
                loginSurName = "Phone";
                break;
            case 5:
                loginSurName = "Facebook";
                break;
            case 6:
                loginSurName = "Email";
                break;
        }
        return loginSurName;
    }
}
