package com.yc.gloryfitpro.model.login;

/**
 * The guide uses the shared account calls as they are; setUserInfo adds the appid, openid and
 * token of the current login before signing.
 */
public class UserGuideModelImpl extends BaseUserModelImpl implements UserGuideModel {
}
