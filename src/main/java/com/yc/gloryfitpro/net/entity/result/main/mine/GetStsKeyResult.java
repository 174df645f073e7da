/*
 * Holds the reply to the STS key request: the base reply fields plus one encrypted string. The
 * nested bean is the shape that string's JSON is parsed into, which is why only the nested bean
 * has setters.
 */
package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to getStsKey: ret is the RSA text of a JSON object {accessKeyId, accessKeySecret, securityToken}, parsed into RetBean by the caller.
 */
public class GetStsKeyResult extends BaseResultBean {
    /**
     * Kept as the raw encrypted text; nothing in this class decrypts or parses it.
     */
    private String ret;

    public String getRet() {
        return ret;
    }

    /**
     * Filled by the caller after decrypting ret.
     */
    public static class RetBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
