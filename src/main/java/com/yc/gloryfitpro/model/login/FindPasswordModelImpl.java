package com.yc.gloryfitpro.model.login;

/**
 * Password reset. The cloud treats e-mail + code + password on an existing account as a new
 * password, so the calls are those of registration: checkAccountIsExist, getEmailCaptcha and
 * register (register(email, code, code) only checks the code).
 */
public class FindPasswordModelImpl extends RegisterModelImpl {
}
