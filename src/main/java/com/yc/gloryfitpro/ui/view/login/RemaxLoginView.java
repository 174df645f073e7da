/*
 * Login screen callbacks for when the email captcha is sent and when login succeeds.
 */
package com.yc.gloryfitpro.ui.view.login;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RemaxLoginView extends BaseView {
    void getEmailCaptchaSuccess();
    void loginSuccess();
}
