/*
 * Find-password screen view that adds nothing of its own and reuses the RemaxRegisterView captcha
 * callbacks.
 */
package com.yc.gloryfitpro.ui.view.login;

public interface RemaxFindPasswordView extends RemaxRegisterView {

}
