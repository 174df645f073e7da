package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Tmall Genie link page: the account's key and profile have been fetched.
 */
public interface TmallGenieView extends BaseView {

    void loginSuccess();
}
