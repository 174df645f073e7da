package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * System settings: the cloud has deleted the account (or no longer knows its session).
 */
public interface SystemSettingView extends BaseView {

    void deleteAccountSuccess();
}
