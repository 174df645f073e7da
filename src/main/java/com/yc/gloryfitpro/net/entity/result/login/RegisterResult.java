package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to checkEmailCaptcha / checkPhoneCaptcha (also used to register and reset the password): ret is the RSA text of a RegisterRetResult.
 */
public class RegisterResult extends BaseResultBean {
    private String ret;

    public String getRet() {
        return ret;
    }
}
