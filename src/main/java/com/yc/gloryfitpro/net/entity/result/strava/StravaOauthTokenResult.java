package com.yc.gloryfitpro.net.entity.result.strava;

/**
 * Reply of the Strava OAuth endpoints (token, refresh, deauthorize, activity and upload calls).
 */
public class StravaOauthTokenResult {
    private String token_type;
    private String access_token;
    private String refresh_token;

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
