package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Reply to elBpLogin: data.token is the service's session token.
 */
public class LoginElBpResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
