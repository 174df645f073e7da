package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to loginWithPassword: ret is the RSA text (decrypted with RemaxRSAUtils.decryptByPublicKeyForSplit) of a GetUserKeyRetResult.
 */
public class LoginPswResult extends BaseResultBean {
    private String ret;

    public String getRet() {
        return ret;
    }
}
