package com.yc.gloryfitpro.model.login;

/**
 * The first-run guide's calls: only the profile update (setUserInfo) of the shared account calls,
 * sent when the user is already logged in.
 */
public interface UserGuideModel extends BaseUserModel {
}
