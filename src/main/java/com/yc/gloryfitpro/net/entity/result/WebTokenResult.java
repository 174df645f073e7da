package com.yc.gloryfitpro.net.entity.result;

/**
 * Reply to getWebToken: the token the weekly-report web page is opened with.
 */
public class WebTokenResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private String web_token;

        public String getWeb_token() {
            return web_token;
        }
    }
}
