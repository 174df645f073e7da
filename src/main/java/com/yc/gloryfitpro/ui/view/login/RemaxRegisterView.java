/*
 * Registration callbacks for requesting and checking the email captcha;
 * onlyCheckEmailCaptchaSuccess does nothing by default.
 */
package com.yc.gloryfitpro.ui.view.login;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxRegisterView extends BaseView {
    void getEmailCaptchaSuccess();
    void checkEmailCaptchaSuccess();

    default void onlyCheckEmailCaptchaSuccess() {}
}
