package com.yc.gloryfitpro.net.entity.result.login;

/**
 * Decrypted ret of a login / getUserKey reply.
 */
public class GetUserKeyRetResult {
    private String id;
    private String userkey;

    public String getId() {
        return id;
    }

    public String getUserkey() {
        return userkey;
    }
}
